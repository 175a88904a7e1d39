/*
 * Shows a paged community feed in a RecyclerView with pull-to-refresh and load-more, optionally
 * topped by a horizontal strip of theme topics. The arguments written by newInstance are copied
 * into CommunityDataViewModel in initVariable. Its selectType and labelType decide whether the
 * topic header appears and which activity-scoped CommunityThemeViewModel instance is used. Each
 * feed page emitted by the view model goes through setUpRecommendList, which picks an item view
 * type per post and then replaces or appends adapter data by page number. Video playback is paused
 * or released on scroll, pause, hide and destroy. A broadcast receiver forwards community entry
 * updates to the adapter until onDestroy unregisters it.
 */
package com.ixdelix.communitymodule.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseListFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.adapter.RecommendMultiAdapter
import com.ixdelix.communitymodule.databinding.CommunityRecyclerBinding
import com.ixdelix.communitymodule.recommend.RecommendEntity
import com.ixdelix.communitymodule.ui.fragment.communityData.CommunityThemeViewModel
import com.ixdelix.communitymodule.ui.fragment.communitylist.ThemeTopicAdapter
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEntry
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResRecommendList
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.dratavan.android.lib.extension.colorFrom
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zrq.divider.Divider

@Route(path = "/CommunityModule/`COMMUNITY_DATA_FRAGMENT`")
class CommunityDataFragment : BaseListFragment<CommunityRecyclerBinding>() {


    val communityViewModel: CommunityDataViewModel by lazy { this.getViewModel(CommunityDataViewModel::class.java) }

    val mRecommendAdapter: RecommendMultiAdapter by lazy {

        RecommendMultiAdapter()
    }
    /**
     * Resolved again on every access: the instance is scoped to the activity and keyed by
     * currentListType(), so fragments with the same list type share theme data, e.g. selectType 6
     * gives key "CommunityThemeViewModel2". Changing selectType silently switches to another
     * instance, and activity!! throws if the fragment is detached.
     */
    val themeModel: CommunityThemeViewModel
        get() = ViewModelProviders.of(activity!!).get("CommunityThemeViewModel" + currentListType(), CommunityThemeViewModel::class.java)
    /**
     * Maps the feed selection to a list type. selectType 1 with any labelType except 1 gives 0, 2
     * gives 1 and 6 gives 2. Every other case, including selectType 1 with labelType 1, also falls
     * back to 0.
     */
    private fun currentListType(): Int {
        return when {
            (communityViewModel.selectType == 1
                    && communityViewModel.labelType != 1) -> 0
            communityViewModel.selectType == 2 -> 1
            communityViewModel.selectType == 6 -> 2
            else -> 0
        }
    }

    private val themeAdapter: ThemeTopicAdapter by lazy {
        ThemeTopicAdapter()
    }

    var page = 1


    override fun setUpBinding(binding: CommunityRecyclerBinding?) {
        super.setUpBinding(binding)
        binding?.lifecycleOwner = this
    }

    companion object {

        /**
         * Keys and defaults here must match the ones read back in initVariable.
         */
        fun newInstance(selectType: Int, labelType: Int = 0, tabId: Int = 0, diaryType: Int = -1) =
                CommunityDataFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putInt("selectType", selectType)
                                putInt("tabId", tabId)
                                putInt("labelType", labelType)
                                putInt("diaryType", diaryType)
                            }
                        }
    }


    override fun getViewModel() = communityViewModel

    /**
     * True for exactly the three selections that currentListType maps by an explicit branch rather
     * than its else branch.
     */
    private fun hasThemeTopic(): Boolean {
        return communityViewModel.selectType == 2
                || (communityViewModel.selectType == 1 && communityViewModel.labelType != 1)
                || communityViewModel.selectType == 6
    }

    private fun initHeader() {
        // Existing headers are cleared first, so calling this again from refreshSelectType does
        // not stack topic strips.
        mRecommendAdapter.removeAllHeaderView()

        if (hasThemeTopic()) {
            val headerView = layoutInflater.inflate(
                    R.layout.community_topic_theme_recycler,
                    null
            )
            val themeListView = headerView.findViewById<RecyclerView>(R.id.recycler_topic)
            mRecommendAdapter.addHeaderView(headerView)
            themeListView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            themeListView.adapter = themeAdapter
            // A showType 2 topic opens a diary list with selectType 7, labelType 3 and the current
            // list type as diaryType, titled by that list type. Any other topic with a non-empty
            // urlPath goes to the provider, and showType 1 also logs an analytics event.
            themeAdapter.setItemClick {
                if (it.showType == 2) {
                    val selectType = 7
                    val labelType = 3
                    val listType = currentListType()
                    val title = when (listType) {
                        0 -> "减脂日记"
                        1 -> "抗衰日记"
                        else -> "糖友日记"
                    }
                    BRouters.CommunityListFragment.navigationWrapActivity(
                            hashMapOf(
                                    "selectType" to selectType,
                                    "labelType" to labelType,
                                    "diaryType" to listType
                            ),
                            activityTitle = title
                    )
                } else {
                    if (it.urlPath.isNullOrEmpty().not()) {
                        if (it.showType == 1) {
                            MobclickBean.sendEvent("find_more_topics")
                        }
                        ProviderManager.getIxdelixProvider()?.setCurrentChat(it.urlPath)
                    }
                }
            }
        }

    }

    private fun initRecommendAdapter() {
        binding.recycler.addItemDecoration(
            Divider.newBuilder()
                .apply {
                    color(
                        this@CommunityDataFragment.activity!!.colorFrom(R.color.bg_cupertino_gray)
                    )
                    dividerHeight(CommonUtils.dpToPx(10))
                    footerCount(1)
                }.build()
        )
        // A non-refresh fetch. Its page arrives through communityDataList and is appended in
        // setUpRecommendList.
        mRecommendAdapter.setOnLoadMoreListener(
            {
                communityViewModel.fetchData(false)
            }, binding.recycler
        )
        mRecommendAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Items or their recommend payload may be null, in which case the click does
                // nothing. topicType 4 opens a weight history page by user id, and every other
                // type opens the topic page by id.
                val item = mRecommendAdapter.getItem(position)
                item?.recommend?.let {
                    if (it.topicType == 4) {
                        startWebActivity(WebUrls.weightHistoryUrl(it.userId))
                    } else {
                        startWebActivity(WebUrls.topicSourceUrl(it.id.toString()))
                    }
                }

            }

        }
        mRecommendAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                mRecommendAdapter.getItem(position)?.recommend?.let {
                    communityViewModel.dealCommunityItemChildClick(it, view)
                }
            }

        }
    }


    /**
     * Lets a host switch the feed in place. Observers are removed before the state changes because
     * themeModel resolves to a different keyed instance afterwards. Clearing mFirstLazyLoad stops
     * lazyLoad from fetching a second time.
     */
    fun refreshSelectType(selectType: Int, labelType: Int, tabId: Int = 0, diaryType: Int = -1) {
        GSYVideoManager.onPause()
        themeModel.themeData.removeObservers(this)
        communityViewModel.labelType = labelType
        communityViewModel.selectType = selectType
        communityViewModel.tabId = tabId
        communityViewModel.diaryType = diaryType
        initHeader()
        themeModel.themeData.observe(this, Observer {
            if (it != null) {
                themeAdapter.setData(it)
            }
        })
        // Themes are requested only when the header is shown and the shared model has no list yet,
        // so a cached list is reused.
        if (hasThemeTopic() && themeModel.themeData.value?.list.isNullOrEmpty()) {
            themeModel.getHomeThemes(currentListType())
        }
        communityViewModel.fetchData(true, true)
        mFirstLazyLoad = false
    }

    /**
     * The pair's second value is a list style that overrides per-post layout for every topic type
     * except 1.
     */
    private fun setUpRecommendList(it: Pair<ResRecommendList, Int>) {
        it.first.pageResBean.let { bean ->
            val recommendList = bean.list
            val tmpList = ArrayList<RecommendEntity>(recommendList.size)
            recommendList.forEach { oBean ->
                oBean.showZan = true
                // Item view type chosen from the topic kind, the list style and the images
                val itemType = when {
                    // topicType 1 is checked before the list style. It gives 9 when canShow is 1,
                    // diaryUserTag is 2 and the blood list is non-empty. It gives 11 when canShow
                    // is 1, diaryUserTag is 0 and reduceDetail.now exists. Otherwise it gives 10.
                    oBean.topicType == 1 -> {
                        val lists = oBean.bloodTangDetail?.list
                        when {
                            oBean.canShow == 1 && oBean.diaryUserTag == 2 && !lists.isNullOrEmpty() -> {
                                9
                            }
                            (oBean.canShow == 1 && oBean.diaryUserTag == 0) -> {
                                if (oBean.reduceDetail?.now != null) {
                                    11
                                } else {
                                    10
                                }
                            }
                            else -> 10
                        }
                    }
                    (it.second == 1) -> 5
                    (it.second == 2) && (oBean.imgList.size >= 2) -> 1
                    (it.second == 2) && oBean.imgList.size <= 1 -> 0

                    (oBean.topicType == 6) && (oBean.isMixed == 2) -> {
                        // Reached only when the list style is neither 1 nor 2. For example, a
                        // topicType 6 post with three images and isMixed 1 skips this branch and
                        // gets 6, while with one image it gets 4.
                        5
                    }
                    (oBean.topicType == 6) && (oBean.imgList.size > 1) -> {
                        6
                    }
                    (oBean.topicType == 6) && (oBean.imgList.size <= 1) -> {
                        4
                    }
                    (oBean.isMixed == 2) -> {
                        // Other topic types: mixed posts get 2, zero or one image gets 0, and two
                        // or more images get 1.
                        2
                    }
                    (oBean.imgList.size < 2) && (oBean.imgList.size <= 1) -> {
                        0
                    }
                    else -> 1
                }
                tmpList.add(RecommendEntity(itemType, oBean))
            }
            // Page 1 replaces everything and installs the empty view. Later pages append and close
            // the pending load-more.
            if (bean.page == 1) {
                mRecommendAdapter.setNewData(tmpList)
                mRecommendAdapter.setEmptyView(View.inflate(activity, R.layout.common_page_default_empty, null))
            } else {
                mRecommendAdapter.addData(tmpList)
                mRecommendAdapter.loadMoreComplete()
            }
            // Load-more stops on an empty page or when the page number reaches totalPage, e.g.
            // page 3 of 3.
            if (it.first.pageResBean.list.isEmpty() || (it.first.pageResBean.totalPage == bean.page)) {
                mRecommendAdapter.loadMoreEnd()
            }
        }

    }


    override fun loadingStatusChange(loading: Boolean) {
        // The swipe spinner mirrors the base class loading state.
        binding.refresh.isRefreshing = loading
    }

    private fun startWebActivity(url: String) {
        // When the provider is null the URL is dropped without any feedback.
        ProviderManager.getIxdelixProvider()?.setCurrentChat(url)
    }

    override fun isNavigationBack(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.community_recycler
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)

        // A missing key yields the default passed to getInt. A null arguments bundle gives null,
        // which goes to getIntOrDefault with the same default.
        communityViewModel.selectType = arguments?.getInt("selectType", -1).getIntOrDefault(-1)
        communityViewModel.labelType = arguments?.getInt("labelType", 0).getIntOrDefault(0)
        communityViewModel.tabId = arguments?.getInt("tabId", 0).getIntOrDefault()
        communityViewModel.diaryType = arguments?.getInt("diaryType", -1).getIntOrDefault(-1)

    }

    override fun initView() {
        super.initView()
        initHeader()
        mRecommendAdapter.bindToRecyclerView(binding.recycler)
        // Pull-to-refresh reloads the themes, when shown, along with the feed from its first page.
        binding.refresh.setOnRefreshListener {
            if (hasThemeTopic()) {
                themeModel.getHomeThemes(currentListType())
            }
            communityViewModel.fetchData(true, false)
        }
        // Spinner is shown at once so the first load appears in progress before
        // loadingStatusChange runs.
        binding.refresh.isRefreshing = true
        // Feeds with a non-zero selectType draw the spinner between 30dp and 80dp from the top.
        if (communityViewModel.selectType != 0) {
            binding.refresh.setProgressViewOffset(
                    false,
                    CommonUtils.dpToPx(30),
                    CommonUtils.dpToPx(80)
            )
        }
        initRecommendAdapter()
        // Registered under this class and action name, and onDestroy unregisters with the same
        // pair. Each broadcast is parsed as a CommunityEntry and applied by the adapter.
        BroadcastManager.registerJsonReceiver(javaClass, requireContext(),
                "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE", object : BroadcastManager.JsonBroadcastReceiver() {
            override fun onReceiveJson(context: Context?, stringJson: String) {
                mRecommendAdapter.handleCommunityEntry(
                        Gson().fromJson(stringJson, CommunityEntry::class.java)
                )
            }
        })
        // The scroll listener reads positions from this same manager instance, so replacing the
        // layout manager elsewhere would break its visibility check.
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recycler.layoutManager = linearLayoutManager
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastVisibleItem = 0
            private var firstVisibleItem = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // Releases a video tagged "CommunityListAdapter" once its position leaves the
                // visible range, unless it is fullscreen. For example, playing position 3 with
                // items 5 to 9 visible is released, and the adapter rebinds so players reset.
                if (GSYVideoManager.instance().playPosition >= 0) {
                    val postion = GSYVideoManager.instance().playPosition
                    if (GSYVideoManager.instance().playTag == "CommunityListAdapter") {
                        if ((postion < firstVisibleItem || postion > lastVisibleItem) && !GSYVideoManager.isFullState(activity)) {
                            GSYVideoManager.releaseAllVideos()
                            mRecommendAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

        })
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        communityViewModel.communityDataList.observe(this, Observer {
            it?.apply {
                setUpRecommendList(it)
            }
        })
        communityViewModel.loadMoreFaild.observe(this, Observer {
            // A failure is reported only while a load-more is in flight, so a failed refresh does
            // not mark the footer as failed.
            if (it == true && mRecommendAdapter.isLoading) {
                mRecommendAdapter.loadMoreFail()
            }
        })
        // Bound to the instance for the initial list type. refreshSelectType swaps this observer
        // when the type changes.
        themeModel.themeData.observe(this, Observer {
            if (it != null) {
                themeAdapter.setData(it)
            }
        })
    }

    override fun initRecycler() {

    }


    override fun lazyLoad() {
        super.lazyLoad()
        // Only the first lazy load fetches. Later visibility changes keep the current data.
        if (mFirstLazyLoad) {
            communityViewModel.fetchData(true, true)
            if (hasThemeTopic()) {
                if (themeModel.themeData.value?.list.isNullOrEmpty()) {
                    themeModel.getHomeThemes(currentListType())
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the fragment pauses, becomes invisible or is hidden.
        GSYVideoManager.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            GSYVideoManager.onPause()
        }
    }

    override fun onBackPressed(): Boolean {
        // An open image viewer consumes back presses before the base fragment sees them.
        return if (mRecommendAdapter.imageWatcherHelper?.handleBackPressed() == true) {
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            GSYVideoManager.onPause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        // The receiver and all videos are released before the base teardown runs.
        BroadcastManager.unregisterReceiver(javaClass, context, "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE")
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()

    }

}

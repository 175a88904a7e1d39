/*
 * Shows a paged list of community recommendations in a pull-to-refresh RecyclerView and tags its
 * view model with selectType 5. The first load, pull-to-refresh and load-more all call
 * viewModel.fetchData. Each result arrives on communityDataList as a (ResRecommendList, Int) pair,
 * and setUpRecommendList gives every item a view type before it replaces or appends the adapter
 * data. A broadcast receiver sends community-state JSON to the adapter between initView and
 * onDestroy. A scroll listener and the visibility callbacks pause or release the shared
 * GSYVideoManager player.
 */
package com.ixdelix.communitymodule.ui.fragment.slimKnowledge

import android.content.Context
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.commonlibrary.base.base.BaseListFragment
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.adapter.RecommendMultiAdapter
import com.ixdelix.communitymodule.databinding.CommunityRecyclerBinding
import com.ixdelix.communitymodule.recommend.RecommendEntity
import com.ixdelix.communitymodule.ui.fragment.CommunityDataViewModel
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEntry
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResRecommendList
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager

import kotlin.Pair

@Route(path = "/CommunityModule/COMMUNITY_SLIM_KNOWLEDGE_FRAGMENT")
class CommunitySlimKnowledgeFragment() : BaseListFragment<CommunityRecyclerBinding>()  {
    @get:JvmName("getDataViewModel")
    val viewModel: CommunityDataViewModel by lazy { getViewModel(CommunityDataViewModel::class.java) }

    override fun getViewModel() = viewModel
    val mRecommendAdapter by lazy { RecommendMultiAdapter() }
    override fun getLayoutResId() = R.layout.community_recycler
    var page:Int = 1

    override fun getHeaderTitle(): String? {
        return "百科知识"
    }

    override fun initView() {
        super.initView()
        // This is assigned before the refresh and load-more listeners below are attached, and
        // those listeners are what call fetchData.
        viewModel.selectType = 5

        mRecommendAdapter.bindToRecyclerView(binding.recycler)

        binding.refresh.setOnRefreshListener {
            viewModel.fetchData(true, false)
        }
        initRecommendAdapter()

        // The receiver is keyed by this class and the action string, and onDestroy unregisters it
        // with the same pair. Each JSON payload is parsed into a CommunityEntry and passed to the
        // adapter to update matching rows.
        BroadcastManager.registerJsonReceiver(CommunitySlimKnowledgeFragment::class.java, requireContext(), "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE", object : BroadcastManager.JsonBroadcastReceiver() {
            override fun onReceiveJson(context: Context?, stringJson: String) {
                val entity = Gson().fromJson(stringJson, CommunityEntry::class.java)
                mRecommendAdapter.handleCommunityEntry(entity)

            }

        })

        // The manager is kept in a local so the scroll listener can read the visible range from
        // it.
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recycler.layoutManager = linearLayoutManager
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var firstVisibleItem: Int = 0
            var lastVisibleItem: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //这里的逻辑是如果列表上下滑动期间，如果视频滑出界面了，则回收视频
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                //大于等于0说明有播放
                if (GSYVideoManager.instance().playPosition >= 0) {
                    val position = GSYVideoManager.instance().playPosition
                    //当前播放的位置
                    if (GSYVideoManager.instance().playTag == "CommunityListAdapter" && (position < firstVisibleItem || position > lastVisibleItem)) {
                        if (!GSYVideoManager.isFullState(activity)) {
                            GSYVideoManager.releaseAllVideos()
                            mRecommendAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    private fun initRecommendAdapter() {
        // Load-more fires once the list is scrolled within two items of its end, and it asks for
        // the next page with fetchData(false).
        mRecommendAdapter.setPreLoadNumber(2)
        mRecommendAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            viewModel.fetchData(false)
        }, binding.recycler)


        // For topicType 4, the weight-history page for the author's userId opens. Every other
        // topic opens its source page by id. Rows with no recommend ignore the tap.
        mRecommendAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item = mRecommendAdapter.getItem(position)
            item?.recommend?.let {
                if (item.recommend?.topicType == 4) {
                    val literalContentLink = WebUrls.weightHistoryUrl(item.recommend!!.userId)
                    startWebActivity(literalContentLink)
                } else {
                    val shortUrl = WebUrls.topicSourceUrl(item.recommend!!.id.toString())
                    startWebActivity(shortUrl)
                }
            }
        }
        mRecommendAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
            val item = mRecommendAdapter.getItem(position)
            item?.recommend?.let {
                viewModel.dealCommunityItemChildClick(it, view)
            }
        }
    }

    /**
     * This is left empty because the layout manager and scroll listener are set up in initView
     * instead.
     */
    override fun initRecycler() {
    }

    /**
     * The link is handed to setCurrentChat on the provider. If ixdelixProvider is null, nothing
     * happens.
     */
    private fun startWebActivity(literalContentLink: String) {
        ProviderManager.ixdelixProvider?.setCurrentChat(literalContentLink)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        viewModel.communityDataList.observe(this, Observer {
            it?.let(::setUpRecommendList)
        })
        viewModel.loadMoreFaild.observe(this, Observer {
            // loadMoreFail is only called while the adapter is in its loading state, so a late
            // failure flag cannot change a finished list.
            if (it == true && mRecommendAdapter.isLoading) mRecommendAdapter. loadMoreFail()
        })
    }

    /**
     * The view type is chosen in this order. A second value of 1 makes every item type 5. A value
     * of 2 gives 1 for two or more images, otherwise 0. Next, topicType 6 gives 5 if isMixed is 2,
     * 6 for more than one image, otherwise 4. All remaining items give 2 if isMixed is 2, then 1
     * or 0 by image count. Example: second 3, topicType 6, isMixed 1, three images gives 6.
     * showZan is set on each source bean as it is mapped.
     */
    private fun setUpRecommendList(pair: Pair<ResRecommendList, Int>) {
        val data = pair.first.pageResBean
        val list = data.list.map {
            it.showZan = true
            RecommendEntity(when {
                pair.second == 1 -> 5
                pair.second == 2 && it.imgList.size >= 2 -> 1
                pair.second == 2 && it.imgList.size <= 1 -> 0
                it.isMixed == 2 && it.topicType == 6 -> 5 //混排
                it.imgList.size > 1 && it.topicType == 6 -> 6
                it.imgList.size <= 1 && it.topicType == 6 -> 4
                else -> when (it.isMixed) {
                    2 -> 2 //混排
                    else ->  when {
                        it.imgList.size >= 2 -> 1
                        it.imgList.size <= 1 ->  0
                        else -> 1
                    }
                }
            }, it)
        }
        // Page 1 replaces the list and installs the empty view. Later pages end load-more when
        // they come back empty, and are appended otherwise.
        if (data.page == 1) {
            mRecommendAdapter.setNewData(list)
            mRecommendAdapter.emptyView = View.inflate(activity, R.layout.common_page_default_empty, null)
        } else {
            if (pair.first.pageResBean.list.isEmpty()) {
                mRecommendAdapter.loadMoreEnd()
            } else {
                mRecommendAdapter.addData(list)
                mRecommendAdapter.loadMoreComplete()
            }
        }
        // This also runs on page 1. With totalPage 1 and page 1, load-more is switched off right
        // after the first load.
        if (pair.first.pageResBean.totalPage == data.page) mRecommendAdapter.loadMoreEnd()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Only the fetch is guarded by mFirstLazyLoad, because the if has no braces.
        if (mFirstLazyLoad)
        viewModel.fetchData(false, true)
    }

    override fun loadingStatusChange(isReload: Boolean) {
        binding.refresh.isRefreshing = isReload
    }

    /**
     * Playback is paused whenever the fragment stops being visible, whether by this hint, onPause
     * or being hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            GSYVideoManager.onPause()
        }
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            GSYVideoManager.onPause()
        }
    }

    /**
     * The receiver is unregistered and all videos are released before the base class is destroyed.
     */
    override fun onDestroy() {
        BroadcastManager.unregisterReceiver(CommunitySlimKnowledgeFragment::class.java, context, "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE")
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun setUpBinding(binding: CommunityRecyclerBinding?) {
        super.setUpBinding(binding)
        // A lifecycle owner lets LiveData expressions in the layout update the binding.
        binding?.lifecycleOwner = this
    }

}

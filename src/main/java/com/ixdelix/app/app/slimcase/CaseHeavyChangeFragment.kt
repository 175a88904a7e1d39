/*
 * Shows a list of weight-change stories from a shared HeavyChangeViewModel, either as a full paged
 * screen or, when a non-zero size argument is given, as a fixed-length embedded block.
 * initVariable reads the arguments into type and the ViewModel, and loadData asks the ViewModel
 * for a page. The resultLiveData observer then fills the adapter, the banner and the no-more
 * footer. The refresh and load-more listeners change page before calling the ViewModel and lock
 * the opposite gesture until setRefreshState unlocks it on the next result, while isError shows a
 * retry that reloads the current page.
 */
package com.ixdelix.app.app.slimcase

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.viewmodel.HeavyChangeViewModel
import com.ixdelix.app.databinding.FragmentHeavyChangeBinding
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.BannerInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.ResHeavyChangeBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.bumptech.glide.Glide
import com.dratavan.android.lib.extension.safeBoolean
import com.dratavan.android.lib.extension.safeInt
import com.dratavan.android.lib.extension.safeList
import com.dratavan.android.lib.extension.safeString
import kotlinx.android.synthetic.main.fragment_heavy_change.*

class CaseHeavyChangeFragment : MBaseFragment<FragmentHeavyChangeBinding>() {
    // Zero means the paged, titled screen; any other value is sent as the item count of a single
    // request and switches off refresh, load more, the title and the short-page footer.
    var type: Int = 0
        private set
    private val adapter = FatReducingFriendsAdapter()

    // Page of the current request, starting at 1; pull-to-refresh resets it, load more advances
    // it, and the result observer checks it to choose between replacing and appending data.
    private var page = 1
    private val pageSize = 20

    // Built on first use from binding.root, so it must not be touched before the binding exists;
    // type is read at that moment, and a non-zero type moves the loading view 250 dp down.
    private val pageWrapper: PageWrapper by lazy {
        val pageWrapper = PageWrapper.with(binding.root).build()
        if (type != 0) {
            pageWrapper.setStateOffset(PageWrapper.State.LOADING_TYPE, CommonUtils.dpToPx(250))
        }
        pageWrapper
    }

    private fun initEvent() {
        binding.refreshLayout.setOnRefreshListener {
            // Refresh restarts at page 1 and disables load more until setRefreshState runs, so the
            // two requests do not overlap.
            page = 1
            heavyChangeViewModel.loadHeavyChangePage(page, pageSize)
            binding.refreshLayout.setEnableLoadMore(false)
            // The no-more footer from an earlier short page is dropped; it is added again if the
            // new result is short.
            adapter.removeAllFooterView()
        }
        if (type == 0) {
            binding.refreshLayout.setOnLoadMoreListener {
                page += 1
                heavyChangeViewModel.loadHeavyChangePage(page, pageSize)
                // Refresh stays off while the next page loads; setRefreshState turns it back on.
                binding.refreshLayout.setEnableRefresh(false)
                adapter.removeAllFooterView()
            }
        } else {
            // A fixed-size block offers neither gesture.
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setEnableLoadMore(false)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val slimFriendsBean: SlimFriendsBean = adapter.data[position] as SlimFriendsBean
            MobclickBean.onEvent("Case400_change")
            FullScreenWebActivity.start(activity, WebUrls.weightHistoryUrl(slimFriendsBean.userId))
            // report the opened story, flagged by whether images are shown
            if (heavyChangeViewModel.loadingLiveData.value == true)
                IxdelixApi.NetApi.Factory.getApi().mokUserStory(slimFriendsBean.userId, 1).observeSafely().abortExceptionSubscribe()
            else {
                IxdelixApi.NetApi.Factory.getApi().mokUserStory(slimFriendsBean.userId, 0).observeSafely().abortExceptionSubscribe()
            }

        }
    }

    // Only the paged screen turns both gestures back on and ends their animations; for a non-zero
    // type they stay off as set in initEvent.
    private fun setRefreshState() {
        if (type == 0) {
            binding.refreshLayout.setEnableLoadMore(true)
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun getHeaderTitle(): String? {
        // The host shows a title only for the full screen; an embedded block returns null.
        return if (type == 0) "重量级改变" else null
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_heavy_change
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // Missing arguments fall back to type 0, images shown and the default list title; the two
        // LiveData values go into the shared ViewModel, where setUpBinding exposes them to the
        // layout.
        type = arguments?.getInt(argLimitSizeKey, 0).safeInt(0)
        heavyChangeViewModel.loadingLiveData.value = arguments?.getBoolean(argImgShowKey, true).safeBoolean(true)
        heavyChangeViewModel.messageLiveData.value = arguments?.getString(argListTitleKey).safeString("节目优秀学员")
    }

    override fun initView() {
        super.initView()
        binding.caseRv.layoutManager = LinearLayoutManager(activity)
        binding.caseRv.adapter = adapter
        // More pages load only through the explicit load-more gesture, not automatically at the
        // list end.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        initEvent()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Example with pageSize 20: a page-2 result of 12 players on the paged screen ends load
        // more, adds the footer and appends the 12 items; a null result ends load more with the
        // footer for any type and leaves the list unchanged.
        heavyChangeViewModel.resultLiveData.observe(this, Observer { bean: ResHeavyChangeBean? ->
            pageWrapper.showContent()
            if (bean != null) {
                // fewer players than a full page: nothing more to load
                if (bean.players?.size.safeInt() < pageSize && type == 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    val footer = LayoutInflater.from(context)
                        .inflate(R.layout.load_more_no, refresh_container, false)
                    adapter.addFooterView(footer)
                }
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                val footer = LayoutInflater.from(context)
                    .inflate(R.layout.load_more_no, refresh_container, false)
                adapter.addFooterView(footer)
            }

            bean?.let {
                // Page 1 replaces the list and sets the banner; later pages append without
                // touching the banner.
                if (page != 1) {
                    adapter.addData(bean.players?.map { SlimFriendsBean.fromPlayerItem(it) }.safeList())
                    setRefreshState()
                } else {
                    adapter.setNewData(bean.players?.map { SlimFriendsBean.fromPlayerItem(it) }.safeList())
                    showBanner(bean.bannerInfo)
                    setRefreshState()
                }
            }

        })
        heavyChangeViewModel.isError.observe(this, Observer {
            // The retry shows the loading view and reloads with the current page value.
            pageWrapper.showError({
                pageWrapper.showLoading()
                loadData(false)
            }, "加载数据出错")
        })
    }

    // refresh true skips the full-page loading view. For a non-zero type that value is sent as the
    // page size, so type 3 asks for page 1 with 3 items.
    override fun loadData(refresh: Boolean) {
        if (!refresh)
            pageWrapper.showLoading()
        heavyChangeViewModel.loadHeavyChangePage(page, if (type == 0) pageSize else type)
    }

    override fun setUpBinding(binding: FragmentHeavyChangeBinding?) {
        super.setUpBinding(binding)
        // The lifecycle owner lets LiveData expressions in the layout update, and viewModel is the
        // same activity-scoped instance the fragment uses.
        binding?.lifecycleOwner = this
        binding?.viewModel = heavyChangeViewModel

    }

    private fun showBanner(banner: BannerInfo) {
        // Each call replaces the click listener, so the image opens the latest banner's bannerUrl.
        top_iv.setOnClickListener {
            FullScreenWebActivity.start(activity, banner.bannerUrl)
        }
        // One drawable serves as both placeholder and error image; dontAnimate skips the fade to
        // the loaded banner.
        val options = RequestOptions().placeholder(com.hyphenate.easeui.R.drawable.common_icon_slogan_translate_bg).error(com.hyphenate.easeui.R.drawable.common_icon_slogan_translate_bg).centerCrop().dontAnimate()
        Glide.with(top_iv).load(banner.bannerImage).apply(options).into(top_iv)
    }

    // Scoped to the host activity under a fixed key, so fragments of this class in one activity
    // share one instance and the values written in initVariable; requireActivity means first
    // access must happen while attached.
    private val heavyChangeViewModel: HeavyChangeViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get("HeavyChangeViewModel", HeavyChangeViewModel::class.java)
    }

    companion object {

        /**
         * Bundle keys read in initVariable for type, the image flag and the list title.
         */
        private var argLimitSizeKey = "ARG_LIMIT_SIZE"

        private var argImgShowKey = "ARG_IMG_SHOW"

        private var argListTitleKey = "ARG_LIST_TITLE"

        /**
         * This call passes no argument bundle, so initVariable's defaults give the paged screen.
         */
        fun start(activity: Activity) {
            BLBaseActivity.startTargetActivity(activity, CaseHeavyChangeFragment::class.java, IxdelixCupertinoTitleActivity::class.java)
        }

    }
}

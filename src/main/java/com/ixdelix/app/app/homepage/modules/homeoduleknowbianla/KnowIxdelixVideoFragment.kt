/*
 * Shows a list of home videos in a RecyclerView and plays them inline through the shared
 * GSYVideoManager. Data comes from the activity-scoped HomeVideoViewModel, which initNet asks to
 * fetch only after a network check or a Wi-Fi warning dialog, and which hands the list back
 * through the videoList observer to showVideos. On the first list, showVideos scrolls to the video
 * whose topicId matches the argument and starts it. A scroll listener hands playback to a newly
 * visible item or releases it when the playing item leaves the screen. The lifecycle overrides
 * pause or release the player so it never outlives the visible page.
 */
package com.ixdelix.app.app.homepage.modules.homeoduleknowbianla

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.app.R
import com.ixdelix.app.databinding.VideoListRecyclerBinding
import com.ixdelix.commonlibrary.base.base.BaseListFragment
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.WifiWarningDialog
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.app.LBaseFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.zrq.divider.Divider

class KnowIxdelixVideoFragment : BaseListFragment<VideoListRecyclerBinding>() {

    companion object {
        val ARG_TOPIC_ID: String = "ARG_TOPIC_ID"
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; the first
     * access throws if the fragment is not attached.
     */
    val viewModel by lazy { ViewModelProviders.of(activity!!).get(HomeVideoViewModel::class.java) }
    val mAdapter by lazy { HomeVideoListAdapter() }
    // 定位后刷新时，只需要跳转一次
    private var needsScrollToTopic = true
    /**
     * showVideos treats 1 as the first page, replacing the adapter data instead of appending to
     * it.
     */
    private var pageIndex = 1
    /**
     * Topic to scroll to and auto-play; stays 0 unless the argument parses as an integer.
     */
    private var topicId: Int = 0

    override fun getLayoutResId() = R.layout.video_list_recycler

    override fun initRecycler() = Unit

    override fun customHeaderType(): LBaseFragment.CustomHeader = LBaseFragment.CustomHeader.LINEAR

    override fun getHeaderTitle(): String = "了解变啦"

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // A missing or non-numeric argument gives null from toIntOrNull, and the current topicId
        // is passed as the fallback.
        topicId = arguments?.getString(ARG_TOPIC_ID)?.toIntOrNull().getIntOrDefault(topicId)
    }

    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)
        // Bound before initNet so data delivered by the fetch has an adapter to fill.
        mAdapter.bindToRecyclerView(binding.recycler)
        initNet()
        initRecommendAdapter()

        // Kept in a local so the scroll listener can query visible positions without casting.
        val layoutManager = LinearLayoutManager(activity)
        with(binding.recycler) {
            setLayoutManager(layoutManager)
            addItemDecoration(
                Divider.newBuilder().apply {
                    color(activity.getColorCompat(R.color.bg_cupertino_gray))
                    dividerHeight(CommonUtils.dpToPx(10))
                }.build()
            )
        }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the dy of the most recent onScrolled call; only its sign is used, to tell
            // downward from upward scrolling.
            private var scrollDelta = 0
            private var firstVisiblePos: Int = 0
            private var lastVisiblePos: Int = 0

            // 滚动状态（静止、滚动中、手指拖动中）变化时回调
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Playback is only reconsidered once scrolling stops, not on every frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // state为静止时，找出中间靠下位置的position
                firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                val visibleRect = Rect()
                val playPosition = GSYVideoManager.instance().playPosition

                // True when more than 80% of the item's height is on screen; a 500px item needs
                // over 400px visible, so exactly 400px fails. An item with no laid-out view also
                // gives false.
                val checkPosition = { position: Int ->
                    var result = false
                    layoutManager.findViewByPosition(position)?.let { view ->
                        view.getLocalVisibleRect(visibleRect)
                        result = visibleRect.height() > view.measuredHeight * 0.8
                    }
                    result
                }

                // 原播放位置还可见，不切换
                if (checkPosition(playPosition)) {
                    return
                }
                // -1 means no candidate; a scrollDelta of 0 picks none.
                var newPosition = -1
                when {
                    // Scrolling down picks the item just below the first visible one, and
                    // scrolling up the one just above the last visible one.
                    scrollDelta > 0 -> {
                        if (checkPosition(firstVisiblePos + 1)) newPosition = firstVisiblePos + 1
                    }
                    scrollDelta < 0 -> {
                        if (checkPosition(lastVisiblePos - 1)) newPosition = lastVisiblePos - 1
                    }
                }
                // Never switches while a video is full screen, or when the candidate is already
                // playing.
                if (newPosition >= 0 && newPosition != playPosition && !GSYVideoManager.isFullState(
                        activity
                    )
                ) {
                    // Releasing and rebinding every item resets the old player views; the post
                    // lets the rebind lay out before startPlayback looks up the new holder.
                    GSYVideoManager.releaseAllVideos()
                    mAdapter.notifyDataSetChanged()
                    binding.recycler.post {
                        (binding.recycler.findViewHolderForLayoutPosition(newPosition) as HomeVideoListAdapter.ViewHolder?)?.startPlayback()
                    }
                }
            }

            // 滚动中回调，刷新范围变化
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDelta = dy
                firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                /**
                 * 当前播放视频不可见时，停止播放
                 */
                GSYVideoManager.instance().apply {
                    // A negative playPosition skips the check.
                    if (playPosition >= 0) {
                        val playPos = playPosition

                        // The tag check limits this to videos started by HomeVideoListAdapter, so
                        // players from other lists are left alone.
                        if (playTag == "HomeVideoListAdapter" && (playPos < firstVisiblePos || playPos > lastVisiblePos) && !GSYVideoManager.isFullState(activity)) {
                            GSYVideoManager.releaseAllVideos()
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        )
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // A null value is ignored, so the adapter keeps its current data.
        viewModel.videoList.observe(this, Observer<List<HomeVideoBean>> { list ->
            if (list != null) {
                showVideos(list)
            }
        })
    }

    override fun getViewModel(): BaseViewModel? = viewModel

    override fun onPause() {
        super.onPause()
        // Pausing here and in the two visibility callbacks below stops sound when the page leaves
        // the screen.
        GSYVideoManager.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            GSYVideoManager.onPause()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            GSYVideoManager.onPause()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("firstLazyLoad", false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregisters the receiver and releases every video before the base teardown runs.
        BroadcastManager.instance.unregisterReceiver(KnowIxdelixVideoFragment::class.java, activity, "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE")
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    //设置返回按键功能
    override fun onBackPressed(): Boolean {
        // While a video is full screen, Back only leaves full screen and is reported as handled.
        if (GSYVideoManager.backFromWindowFull(activity)) {
            return true
        }
        return super.onBackPressed()
    }

    override fun setUpBinding(binding: VideoListRecyclerBinding?) {
        super.setUpBinding(binding)
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding?.lifecycleOwner = this
    }

    fun initNet() {
        // With no network only a toast is shown and nothing is fetched. Wi-Fi fetches at once. Any
        // other connection asks first.
        if (!NetworkUtils2.isNetworkConnected(activity)) {
            ToastUtils.showToast("暂未连接网络，请检查网络！")
        } else if (NetworkUtils2.isWifiConnected(activity)) {
            viewModel.fetchData(false)
        } else {
            // 非WiFi网络时弹窗提示，拒绝则关闭页面
            val communityIsNoWifiWaringDialog = WifiWarningDialog(activity!!, callback = {
                if (!it) {
                    activity?.finish()
                } else {
                    viewModel.fetchData(false)
                }
            })
            if (!communityIsNoWifiWaringDialog.isShowing)
                communityIsNoWifiWaringDialog.show()
        }
    }

    private fun initRecommendAdapter() {
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.let {
                // Tapping a row passes the topic video URL for that item's topicId to
                // startWebActivity.
                startWebActivity(WebUrls.topicVideoUrl(it.topicId.toString(), 1))
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            mAdapter.getItem(position)?.let {
                when (view.id) {
                    // Only the share button is handled among the child views.
                    R.id.tv_share -> {
                        viewModel.shareClick(activity!!, it)
                    }
                }
            }
        }
    }

    private fun startWebActivity(url: String) {
        // Passes the URL to the provider's setCurrentChat. Nothing happens when no provider is
        // returned.
        ProviderManager.getIxdelixProvider()?.setCurrentChat(url)
    }

    private fun showVideos(videos: List<HomeVideoBean>) {
        if (pageIndex == 1) {
            mAdapter.setNewData(videos)
            if (needsScrollToTopic) {
                // Scrolls to the first video with a matching topicId and starts it after layout.
                // indexOfFirst returns -1 when none match, and takeIf drops it.
                videos.indexOfFirst { it.topicId == topicId }.takeIf { it >= 0 }?.let {
                    binding.recycler.scrollToPosition(it)
                    binding.recycler.post {
                        (binding.recycler.findViewHolderForLayoutPosition(it) as HomeVideoListAdapter.ViewHolder?)?.startPlayback()
                    }
                }
                // Cleared even when no video matched, so later refreshes never jump or auto-play.
                needsScrollToTopic = false
            }
            // Shown by the adapter when the new data is empty.
            mAdapter.emptyView = View.inflate(activity, R.layout.common_page_default_empty, null)
        } else {
            // An empty later page ends load-more. Otherwise the page is appended and loading is
            // marked done.
            if (videos.isEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.addData(videos)
                mAdapter.loadMoreComplete()
            }
        }
    }
}

/*
 * Binds a list of video items into RecyclerView rows, each holding a cover video player set up
 * through a GSY option builder. convert puts the item on the row's data binding, configures the
 * player and registers the share button as a child click. The player callback chains playback:
 * when a video completes, it leaves window fullscreen if active, scrolls to the next row and
 * starts that row's player through its ViewHolder. The player's tag records the layout position it
 * was last configured for, so a repeat bind at that position skips setup.
 */
package com.ixdelix.app.app.homepage.modules.homeoduleknowbianla

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.ixdelix.app.R
import com.ixdelix.app.databinding.HomeRecyclerItemKnowIxdelixVideoBinding
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.commonlibrary.widget.GSYCoverVideo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.android.lib.ktx.hide
import com.dratavan.android.lib.utils.UrlUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeVideoListAdapter :
    BaseQuickAdapter<HomeVideoBean, HomeVideoListAdapter.ViewHolder>(R.layout.home_recycler_item_know_ixdelix_video) {
    /**
     * Uses the custom ViewHolder so each row's data binding is created in its init block from the
     * inflated layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(getItemView(mLayoutResId, parent))
    }


    override fun convert(helper: ViewHolder?, item: HomeVideoBean?) {
        if (helper == null || item == null) return
        helper.binding.bean = item
        // The cast assumes the layout's communityCoverVideo view is a GSYCoverVideo and throws
        // otherwise.
        val coverVideo = helper.binding.communityCoverVideo as GSYCoverVideo
        initVideo(item, helper, coverVideo)
        // Share taps go to the adapter's child click listener rather than being handled here.
        helper.addOnClickListener(helper.binding.tvShare.id)

    }

    private fun startPlayerFullscreen(
        context: Context,
        coverVideo: StandardGSYVideoPlayer
    ) {
        coverVideo.startWindowFullscreen(
            context,
            false,
            false
        )
    }

    private fun initVideo(
        item: HomeVideoBean,
        holder: ViewHolder,
        player: GSYCoverVideo
    ) {
        val videoCallBack = object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                // When a video finishes, scroll to the next item and start it
                val nextPosition = holder.layoutPosition + 1
                // A normal completion waits 200 ms before scrolling; when the player was in
                // fullscreen it first backs out and waits 1500 ms instead.
                var delayTime = 200L
                if (GSYVideoManager.isFullState(mContext as Activity)) {
                    delayTime = 1500L
                    GSYVideoManager.backFromWindowFull(mContext)
                }
                // On the last row nothing chains, e.g. with 5 items the holder at position 4 gives
                // nextPosition 5, which is not below 5.
                if (nextPosition < itemCount) {
                    GlobalScope.launch {
                        kotlinx.coroutines.delay(delayTime)
                        withContext(Dispatchers.Main) {
                            recyclerView.smoothScrollToPosition(nextPosition)
                        }
                        // Waits 300 ms after starting the scroll before looking up the next row;
                        // if that row is not laid out yet the lookup gives null and no playback
                        // starts.
                        kotlinx.coroutines.delay(300)
                        val nextHolder =
                            recyclerView.findViewHolderForLayoutPosition(nextPosition) as ViewHolder?

                        withContext(Dispatchers.Main) {
                            nextHolder?.startPlayback()
                        }
                    }
                }
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                super.onEnterFullscreen(url, *objects)
                // The title appears only in fullscreen, since it is hidden for the list row below.
                player.titleTextView.text = item.title

            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                // The play count label is hidden once the video is prepared.
                holder.binding.tvPlayCount.hide()
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                super.onClickStartIcon(url, *objects)
                // Sends an analytics event each time the start icon is tapped.
                MobclickBean.sendEvent("find_video_play")
            }
        }
        // A tag equal to the current position means this player was already configured for it, so
        // the rebuild is skipped.
        if (player.tag == holder.layoutPosition) return
        player.titleTextView.visibility = View.GONE
        holder.getView<View>(R.id.rlImg)?.visibility = View.VISIBLE
        // The play tag and play position passed here identify this player among the list's players
        // inside the GSY manager.
        GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setUrl(item.link)
            .setSetUpLazy(true)
            .setVideoTitle("")
            .setCacheWithPlay(true)
            .setPlayTag("HomeVideoListAdapter")
            .setRotateViewAuto(true)
            .setShowFullAnimation(true)
            .setLockLand(true)
            .setNeedLockFull(true)
            .setPlayPosition(holder.layoutPosition)
            .setCacheWithPlay(false)
            .setVideoAllCallBack(videoCallBack)
            .build(player)
        player.backButton.visibility = View.GONE
        // Replaces the default fullscreen button behaviour with this adapter's window fullscreen
        // call.
        player.fullscreenButton.setOnClickListener { startPlayerFullscreen(player.context, player) }
        player.loadCover(UrlUtils.append(item.thumbUrl), R.drawable.bg_eee)
        // Stores the position read by the early-return check above.
        player.tag = holder.layoutPosition
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Stays uninitialized if binding fails in init, so any later access throws.
         */
        lateinit var binding: HomeRecyclerItemKnowIxdelixVideoBinding

        init {
            // Binding stays uninitialized if the view cannot be bound
            try {
                binding = view.bindDataBinding<HomeRecyclerItemKnowIxdelixVideoBinding>()
            } catch (e: Exception) {
            }
        }

        /**
         * Called on the next row's holder when the previous video completes.
         */
        fun startPlayback() {
            binding.communityCoverVideo.startPlayLogic()
        }
    }
}

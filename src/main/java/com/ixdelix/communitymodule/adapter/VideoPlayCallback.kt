/*
 * Player callback for one feed video row, built by bindVideo. It logs find_video_play when the
 * start icon is tapped, shows the bean's content as the title in fullscreen, and hides the row's
 * play-count label once the video is prepared. Each override calls super first, so
 * GSYSampleCallBack's behaviour is kept.
 */
package com.ixdelix.communitymodule.adapter

import android.view.View
import com.ixdelix.commonlibrary.widget.GSYCoverVideo
import com.ixdelix.communitymodule.R
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class VideoPlayCallback(private val holder: RecommendMultiAdapter.ViewHolder, val video: GSYCoverVideo, private val bean: HomeRecommendBean): GSYSampleCallBack() {

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        super.onClickStartIcon(url, *objects)
        MobclickBean.onEvent("find_video_play")
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
        super.onEnterFullscreen(url, *objects)
        video.titleTextView.text=bean.content
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        holder.getView<View>(R.id.tv_play_count)?.visibility = View.GONE
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)

    }
}

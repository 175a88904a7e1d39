/*
 * Click handler for a cover video's fullscreen button. It opens that video in a fullscreen window,
 * using the context of the clicked view.
 */
package com.ixdelix.communitymodule.adapter

import android.view.View
import com.ixdelix.commonlibrary.widget.GSYCoverVideo
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean

class FullscreenClickListener(val video: GSYCoverVideo,private val community:RecommendMultiAdapter, bean: HomeRecommendBean): View.OnClickListener {

    override fun onClick(view: View) {
        video.startWindowFullscreen(view.context,true,true)
    }
}

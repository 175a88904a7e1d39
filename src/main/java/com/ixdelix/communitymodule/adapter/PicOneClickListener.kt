/*
 * Click handler for the first picture of a feed item. It passes the clicked view to the shared
 * image-viewer callback, then records a topic click for the item's recommend id.
 */
package com.ixdelix.communitymodule.adapter

import android.view.View
import android.widget.ImageView
import com.ixdelix.communitymodule.network.TopicClickReporter
import com.ixdelix.communitymodule.recommend.RecommendEntity

class PicOneClickListener(val click:(imageView:ImageView)->Unit,private val community:RecommendMultiAdapter,private val entity:RecommendEntity,private val holder: RecommendMultiAdapter.ViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast means the listener must be attached to an ImageView.
        click(v as ImageView)
        //记录图片点击
        TopicClickReporter.recordTopicClick(entity.recommend?.id, "")
    }
}

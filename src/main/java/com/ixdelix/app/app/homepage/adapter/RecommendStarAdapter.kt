/*
 * Fills one recommended-star card in the home list with the dealer's name, the total-reduction
 * text and two images. It registers child clicks on four views, so the list's item-child listener
 * can tell the star, chat and theme areas apart.
 */
package com.ixdelix.app.app.homepage.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixdelix.app.R
import com.ixdelix.app.app.bean.RecommendStars

/**
 * 首页推荐明星：管理师卡片和减脂故事卡片
 */
class RecommendStarAdapter : BaseQuickAdapter<RecommendStars, BaseViewHolder>(R.layout.home_recycler_item_slim_star) {

    override fun convert(helper: BaseViewHolder, item: RecommendStars) {
        helper.setText(R.id.textView149, item.dealerName)
            .setText(R.id.tv_title, item.getTotalReduceText())
            .addOnClickListener(R.id.layout_chat_star).addOnClickListener(R.id.starImage)
        helper.addOnClickListener(R.id.textView149).addOnClickListener(R.id.layout_chat_theme)
        // Both loads are tied to the item view, and each targets its own ImageView, so when a
        // holder is recycled Glide replaces the request that ImageView had before.
        Glide.with(helper.itemView).load(item.dealerImageUrl).into(helper.getView<ImageView>(R.id.starImage))
        Glide.with(helper.itemView).load(item.newSurfacePic).into(helper.getView<ImageView>(R.id.iv_theme))
    }
}

/*
 * Builds and fills one page view for the banner carousel. createView inflates the item layout into
 * a RelativeLayout and keeps a reference to its image view. updateUI then uses Glide to load the
 * bean's url into that view, centre-cropped.
 */
package com.ixdelix.communitymodule.ui.fragment.bannerfragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ixdelix.commonlibrary.widget.convenientbanner.holder.Holder
import com.ixdelix.communitymodule.R
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EncyclopediaBannerBean
import com.bumptech.glide.Glide

class ToolHeaderBannerHolderView : Holder<EncyclopediaBannerBean> {
    /**
     * Set in createView, so createView must run before updateUI or this access throws.
     */
    private lateinit var imageView: ImageView
    override fun createView(context: Context?): View {
        val relativeLayout= RelativeLayout(context)
        LayoutInflater.from(context).inflate(R.layout.community_item_banner,relativeLayout,true)
        imageView = relativeLayout.findViewById(R.id.iv)
        relativeLayout.clipChildren = false
        return relativeLayout
    }

    override fun updateUI(context: Context?, position: Int, data: EncyclopediaBannerBean?) {
        data?.let {
            Glide.with(imageView).load(it.url).centerCrop().into(imageView)
        }
    }
}

/*
 * Supplies banner pages: createView builds a RelativeLayout wrapping the inflated image item and
 * keeps its ImageView, and updateUI loads the bean's url into it with Glide, center-cropped.
 */
package com.ixdelix.app.app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.widget.convenientbanner.holder.Holder
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BannerBean
import com.bumptech.glide.Glide

class BannerImageHolder: Holder<BannerBean> {

    private lateinit var imageView: ImageView

    /**
     * Needs createView to have run first, since imageView is lateinit; a null bean leaves the
     * current image.
     */
    override fun updateUI(context: Context?, position: Int, bean: BannerBean?) {
        bean?.let { it ->
            Glide.with(imageView).load(it.url).centerCrop().into(imageView)
        }
    }

    override fun createView(context: Context?): View {
        val view= RelativeLayout(context)
        LayoutInflater.from(context).inflate(R.layout.layout_item_image, view, true)
        imageView = view.findViewById(R.id.iv)
        view.clipChildren = false
        return view
    }
}

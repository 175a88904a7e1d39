/*
 * Data-binding adapters for community layouts: one loads a remote image into an
 * AutoWidthImageView, and one styles a follow toggle. Because requireAll defaults to true,
 * setImage applies only when a layout sets both image_url and radio.
 */
package com.ixdelix.communitymodule.ui

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.ui.view.AutoWidthImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object ImageBindingAdapters {

    @BindingAdapter(value = ["app:image_url", "app:radio"])
    @JvmStatic
    fun setImage(view: AutoWidthImageView, url: String?, radio: Float) {
        // The default image is shown first, so a recycled view does not keep its previous picture
        // while the new one loads.
        view.setImageResource(R.drawable.community_default_image)
        Glide.with(view.context).load(url).into(object : CustomTarget<Drawable>() {

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // radio is applied only when the image arrives, together with the drawable, so the
                // view sizes itself from the real image.
                view.radio = radio
                view.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

        })

    }

    @BindingAdapter(value = ["app:isFollow"])
    @JvmStatic
    fun setFollow(view: TextView, follow: Boolean) {
        // The selected state drives the selector color list set below, so selection and color stay
        // in step; the label switches between the followed and follow texts.
        view.isSelected = follow
        view.text = if (follow) "已关注" else "关注"
        view.setTextColor(view.context.resources.getColorStateList(R.color.common_gray_green_text_selector))
    }


}

package com.dratavan.android.lib.databinding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.dratavan.android.lib.widget.roundview.RoundDelegateView

object TextColorBindingAdapter {
    /** Fill colour of a round view's background, or the plain background colour. */
    @JvmStatic
    @BindingAdapter("backgroundColor")
    fun setBackgroundColor(view: View, @ColorInt color: Int) {
        if (view is RoundDelegateView) view.delegate.backgroundColor = color else view.setBackgroundColor(color)
    }

    @JvmStatic
    @BindingAdapter("textColor")
    fun setTextColor(view: TextView, @ColorInt color: Int) {
        view.setTextColor(color)
    }

    /** Outline colour of a round view, or the text colour of another text view. */
    @JvmStatic
    @BindingAdapter("bindColor")
    fun bindColor(view: TextView, @ColorInt color: Int) {
        if (view is RoundDelegateView) view.delegate.strokeColor = color else view.setTextColor(color)
    }
}

object ImageViewBindingAdapter {
    @JvmStatic
    @BindingAdapter("imageTint")
    fun setImageTint(view: ImageView, @ColorInt color: Int) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }
}

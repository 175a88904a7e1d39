/*
 * Binding adapters that set a round view's fill colour and bottom corner radii through its
 * delegate, and a FunctionTextView's drawable and its size. A view that is not a RoundDelegateView
 * gets a plain background colour for the fill, and the radius adapters leave it unchanged.
 */
@file:JvmName("RoundViewBinding")

package com.dratavan.android.lib.databinding

import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.dratavan.android.lib.widget.FunctionTextView
import com.dratavan.android.lib.widget.roundview.RoundDelegateView

/* Binding adapters of the round views and of FunctionTextView. */

@BindingAdapter("roundBackgroundColor")
fun View.setRoundBackgroundColor(@ColorInt color: Int) {
    // A round view's fill goes to its delegate; setting the plain background would replace the
    // drawable that draws the rounded shape.
    if (this is RoundDelegateView) delegate.backgroundColor = color else setBackgroundColor(color)
}

@BindingAdapter("bottomLeftRadius")
fun View.setBottomLeftRadius(radius: Int) {
    (this as? RoundDelegateView)?.delegate?.setBottomLeftRadius(radius)
}

@BindingAdapter("bottomRightRadius")
fun View.setBottomRightRadius(radius: Int) {
    (this as? RoundDelegateView)?.delegate?.setBottomRightRadius(radius)
}

@BindingAdapter("drawableWidth")
fun FunctionTextView.setDrawableWidth(dp: Int) {
    // Rounds dp to pixels: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.0, so 23 px.
    drawableWidth = (dp * resources.displayMetrics.density + 0.5f).toInt()
}

@BindingAdapter("drawableHeight")
fun FunctionTextView.setDrawableHeight(dp: Int) {
    drawableHeight = (dp * resources.displayMetrics.density + 0.5f).toInt()
}

@BindingAdapter("drawableRes")
fun FunctionTextView.setDrawableRes(res: Int) {
    // Resource id 0 clears the drawable instead of looking it up.
    drawable = if (res == 0) null else androidx.core.content.ContextCompat.getDrawable(context, res)
}

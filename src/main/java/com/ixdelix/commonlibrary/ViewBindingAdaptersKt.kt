/*
 * Data-binding adapters that turn a boolean into View visibility. The JvmName annotations give
 * Java callers distinct method names. isVisible and isGone hide with GONE, while isInvisible hides
 * with INVISIBLE and keeps the layout space. setVisible and setShown both delegate to isVisible.
 */
@file:JvmName("ViewBindingAdaptersKt")

package com.ixdelix.commonlibrary

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("app:isVisible")
@JvmName("setViewVisible")
fun View.isVisible(isVisible:Boolean){
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("app:isInvisible")
@JvmName("setViewInvisible")
fun View.isInvisible(isInvisible:Boolean){
    // INVISIBLE keeps the view's space in the layout, unlike GONE used by the other two adapters.
    visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("app:isGone")
@JvmName("setViewGone")
fun View.isGone(isGone:Boolean){
    visibility = if (isGone) View.GONE else View.VISIBLE
}

fun setVisible(view: View, isVisible: Boolean) = view.isVisible(isVisible)

fun setShown(view: View, isShown: Boolean) = view.isVisible(isShown)

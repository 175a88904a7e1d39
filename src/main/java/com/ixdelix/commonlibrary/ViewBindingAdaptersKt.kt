package com.ixdelix.commonlibrary

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("app:isVisible")
fun View.isVisible(isVisible:Boolean){
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("app:isInvisible")
fun View.isInvisible(isInvisible:Boolean){
    visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("app:isGone")
fun View.isGone(isGone:Boolean){
    visibility = if (isGone) View.GONE else View.VISIBLE
}

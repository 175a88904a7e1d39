/*
 * Data-binding helpers that bind an existing view, inflate a layout with a binding, or snapshot a
 * view as a bitmap.
 */
package com.ixdelix.commonlibrary.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A null from DataBindingUtil.bind becomes a NullPointerException through !!.
 */
fun <T: ViewDataBinding>View.dataBind(): T{
    return DataBindingUtil.bind<T>(this)!!
}

inline fun <reified T: ViewDataBinding> inflateDataBinding(
    layoutId: Int,
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
) : T?{
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}

fun <T : ViewDataBinding> View.bindDataBinding(): T = dataBind()

/**
 * Renamed for the JVM because this and the View extension above would both compile to
 * bindDataBinding(View).
 */
@JvmName("bindDataBindingOf")
fun <T : ViewDataBinding> bindDataBinding(view: View): T = view.dataBind()

/** 视图当前样子的截图；尚未布局（宽或高为 0）时为 null */
fun View.toBitmap(): android.graphics.Bitmap? = BitmapSaver.captureView(this, width, height)

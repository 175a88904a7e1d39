package com.dratavan.android.lib.ktx

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

/** Hides the view but keeps its space. */
fun View.hideView() {
    visibility = View.INVISIBLE
}

fun View.setHeight(height: Int) {
    layoutParams?.let {
        it.height = height
        layoutParams = it
    }
}

fun View.setViewHeight(height: Int) = setHeight(height)

/** Left margin in pixels (0 when the view has no margins). */
var View.leftMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    set(value) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = value
            layoutParams = it
        }
    }

/** Runs [block] on the main thread after [delay] ms. */
fun Activity.delayed(delay: Long = 1000L, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delay)
}

/** Runs [block] in a fragment transaction of this activity and commits it. */
inline fun FragmentActivity.inTransaction(block: FragmentTransaction.() -> Unit) {
    supportFragmentManager.beginTransaction().apply(block).commitAllowingStateLoss()
}

package com.dratavan.android.lib.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.util.WeakHashMap

/** The activity a context belongs to, unwrapping context wrappers. */
internal tailrec fun Context?.unwrapActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.unwrapActivity()
    else -> null
}

/** The activity showing this view. */
fun View?.findActivity(): Activity? = this?.context.unwrapActivity()

fun View?.find(): Activity? = findActivity()

fun View?.toActivity(): Activity? = findActivity()

fun View?.activity(): Activity? = findActivity()

val View?.activity: Activity?
    get() = findActivity()

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

private val lastClickTimes = WeakHashMap<View, Long>()

/** Click listener that drops clicks coming within [time] ms of the last accepted one. */
fun <T : View> T.clickWithTrigger(time: Long = 600L, block: (T) -> Unit) {
    setOnClickListener { trigger(time, block) }
}

private fun <T : View> T.trigger(time: Long, block: (T) -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTimes[this]
    if (last == null || now - last >= time) {
        lastClickTimes[this] = now
        block(this)
    }
}

/** For a click being handled now: runs [block] unless a click on this view was accepted within the last 600 ms. */
fun <T : View> T.clicks(block: (T) -> Unit) = trigger(600L, block)

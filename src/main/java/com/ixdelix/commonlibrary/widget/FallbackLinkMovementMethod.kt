package com.ixdelix.commonlibrary.widget

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

/**
 * Falls back to [clickAction], or to a click on the parent view, when no link handles the tap.
 */
class FallbackLinkMovementMethod : LinkMovementMethod() {

    var clickAction: (() -> Unit)? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val handle = super.onTouchEvent(widget, buffer, event)
        if (!handle && event.action == MotionEvent.ACTION_UP) {
            val action = clickAction
            if (action == null) {
                val parent = widget.parent
                if (parent is ViewGroup) {
                    return parent.performClick()
                }
            } else {
                action.invoke()
            }
        }

        return handle
    }

    companion object
}

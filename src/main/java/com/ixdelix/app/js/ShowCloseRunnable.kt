/*
 * Turns the activity's ivClose view, if present, into a back-styled button that finishes the
 * activity; if there is no such view, nothing happens.
 */
package com.ixdelix.app.js

import android.view.View

import com.hyphenate.easeui.R

internal class ShowCloseRunnable(private val owner: JS2Android) : Runnable {
    override fun run() {
        owner.mActivity.findViewById<View>(R.id.ivClose)?.let {
            it.setBackgroundResource(R.drawable.btn_back_selector)
            it.setOnClickListener { owner.mActivity.finish() }
        }
    }
}

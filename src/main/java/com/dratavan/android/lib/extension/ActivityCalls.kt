/*
 * Plain-function forms of the activity lookups, plus a call that hides the soft keyboard.
 */
package com.dratavan.android.lib.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun findActivity(view: View?): Activity? = view.findActivity()

fun getActivity(context: Context?): Activity? = context.unwrapActivity()

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Nothing happens when the service is not an InputMethodManager; flag 0 sets no hide flags.
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

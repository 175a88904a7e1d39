/*
 * getActivity extensions that forward to findActivity for views and to unwrapActivity for
 * contexts.
 */
package com.dratavan.android.lib.extension

import android.app.Activity
import android.content.Context
import android.view.View

fun View?.getActivity(): Activity? = findActivity()

fun Context?.getActivity(): Activity? = unwrapActivity()

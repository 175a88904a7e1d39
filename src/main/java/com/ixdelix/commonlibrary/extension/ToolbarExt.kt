/*
 * Sets a toolbar's navigation icon, from a resource id or a drawable, and makes tapping it call
 * the given activity's onBackPressed.
 */
package com.ixdelix.commonlibrary.extension

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar

fun Toolbar.initNav(activity: Activity, res: Int) {
    setNavigationIcon(res)
    setNavigationOnClickListener {
        activity.onBackPressed()
    }
}

fun Toolbar.initNav(activity: Activity, drawable: Drawable?) {
    setNavigationIcon(drawable)
    setNavigationOnClickListener {
        activity.onBackPressed()
    }
}

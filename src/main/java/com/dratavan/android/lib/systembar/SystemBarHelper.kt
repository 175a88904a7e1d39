package com.dratavan.android.lib.systembar

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.view.View
import android.view.Window
import android.view.WindowManager

/** Content drawn under a translucent status bar, and views padded below it. */
object SystemBarHelper {
    /** Lets the window draw under the status bar, tinted black at [alpha] (0 transparent, 1 opaque). */
    fun immersiveStatusBar(window: Window?, alpha: Float) {
        window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0)
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Adds the status bar height to [view]'s top padding (once), growing a fixed height with it. */
    fun adaptStatusBar(activity: Activity?, view: View?) {
        view ?: return
        if (view.getTag(R_TAG) == true) return
        view.setTag(R_TAG, true)
        val height = statusBarHeight(activity ?: view.context)
        view.layoutParams?.let { lp ->
            if (lp.height > 0) {
                lp.height += height
                view.layoutParams = lp
            }
        }
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    fun statusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    private val R_TAG = com.dratavan.android.lib.widget.R.id.systembar_padded
}

object SystemBarUtils {
    fun setStatusBarAlpha(activity: Activity?, alpha: Float) = SystemBarHelper.immersiveStatusBar(activity?.window, alpha)

    fun setStatusBarPadding(activity: Activity?, view: View?) = SystemBarHelper.adaptStatusBar(activity, view)

    fun fitStatusBarPadding(activity: Activity?, view: View?) = SystemBarHelper.adaptStatusBar(activity, view)

    /** Dark status bar icons, for light pages. */
    fun applyStatusBarStyle(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

object ProcessUtil {
    /** Name of the process this code runs in. */
    fun getProcessName(context: Context): String? {
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}

/*
 * On each broadcast this reads the pending tag from PushManager. When a tag exists, the app is in
 * the foreground and VieForOddActivity is not already on top, it opens that activity from the
 * current top activity, carrying the tag and an order-unexpired type.
 */
package com.ixdelix.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixdelix.app.activity.VieForOddActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.manager.PushManager

class UnLockScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val data = PushManager.getTag()
        if (data != null) {
            if (!App.getInstance().isForeground) return
            // The check compares simple class names, so a VieForOddActivity that is already
            // showing is not stacked again.
            if (App.getInstance().topActivity.javaClass.simpleName != VieForOddActivity::class.java.simpleName) {
                val vieIntent = Intent(context, VieForOddActivity::class.java)
                vieIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                vieIntent.putExtra("VIE_FOR_ODD_DATA", data)
                vieIntent.putExtra("VIE_FOR_ODD_TYPE", "VIE_FOR_ODD_TYPE_ORDER_UNEXPIRED")
                vieIntent.setClass(context, VieForOddActivity::class.java)
                App.getInstance().topActivity?.startActivity(vieIntent)
            }

        }
    }
}

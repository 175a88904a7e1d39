/*
 * No-argument callback that opens wireless settings through WirelessUtils, using the Activity
 * given at construction.
 */
package com.ixdelix.app.activity

import android.app.Activity
import com.ixdelix.commonlibrary.util.WirelessUtils

internal class NetLostWirelessAction(private val currentActivity: Activity) : Function0<Unit> {
    override fun invoke() {
        WirelessUtils.openWirelessSettings(currentActivity)
    }
}

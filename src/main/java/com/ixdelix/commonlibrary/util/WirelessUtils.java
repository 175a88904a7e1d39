/*
 * Launches the system wireless and network settings screen as a new activity started from the
 * caller's activity.
 */
package com.ixdelix.commonlibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class WirelessUtils {


    public static void openWirelessSettings(Activity ctx) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        ctx.startActivity(intent);

    }
}

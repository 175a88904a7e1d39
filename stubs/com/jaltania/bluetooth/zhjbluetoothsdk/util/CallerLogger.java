// Stand-in for the wristband SDK's CallerLogger (not in the tree): writes the SDK's trace lines to the system log.
package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import android.util.Log;

public class CallerLogger {
    public static void log(String message) {
        Log.d("zhjbluetoothsdk", String.valueOf(message));
    }
}

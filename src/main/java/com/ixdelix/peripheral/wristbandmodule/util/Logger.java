/*
 * Logging helpers that add a fixed module prefix to each tag and are gated by the enabled flag.
 * logError writes at error level under the prefix plus type, and logMessage writes under the bare
 * prefix.
 */
package com.ixdelix.peripheral.wristbandmodule.util;

import android.util.Log;

public class Logger {
    private static boolean enabled = true;

    public static void debug(String type, String s) {
        if (enabled) {
            String TAG = "手环║" + type;
        }
    }

    public static void logError(String type, String s) {
        if (enabled) {
            String TAG = "手环║" + type;
            Log.e(TAG, s);
        }
    }

    public static void verbose(String type, String s) {
        if (enabled) {
            String TAG = "手环║" + type;
        }
    }

    public static void logMessage(String s) {
        if (enabled) {
            String TAG = "手环║";
            Log.e(TAG, s);
        }
    }
}

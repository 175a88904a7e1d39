package com.ixdelix.bleoperator.connect.fastble.utils;

import android.util.Log;

// Only error messages reach the system log; the other levels are silent.
public final class BleLog {

    public static boolean enabled = true;

    private static String tag = "FastBle";

    public static void i(String text) {
    }

    public static void v(String text) {
    }

    public static void e(String text) {
        if (enabled && text != null) {
            Log.e(tag, text);
        }
    }

    public static void d(String text) {
    }
}

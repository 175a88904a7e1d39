// Stand-in for the wristband SDK's StringFormat (not in the tree): String.format with digits that do not follow the locale.
package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import java.util.Locale;

public class StringFormat {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}

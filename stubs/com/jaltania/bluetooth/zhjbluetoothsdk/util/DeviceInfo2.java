// Stand-in for the wristband SDK's DeviceInfo2 (not in the tree): the phone's brand and model.
package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import android.os.Build;

public class DeviceInfo2 {
    public static String getBrand() {
        return String.valueOf(Build.BRAND);
    }

    public static String getModel() {
        return String.valueOf(Build.MODEL);
    }
}

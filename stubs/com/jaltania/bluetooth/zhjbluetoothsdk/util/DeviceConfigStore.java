// Stand-in for the wristband SDK's DeviceConfigStore (not in the tree): the bound band as kept in the SDK's preferences.
package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;

public class DeviceConfigStore {
    public static BLEDevice loadDeviceConfig(Context context) {
        if (context == null) {
            return null;
        }
        String address = (String) PrefsHelper.get(context, "mDeviceAddress", "");
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        BLEDevice device = new BLEDevice();
        device.mDeviceAddress = address;
        device.mDeviceName = (String) PrefsHelper.get(context, "mDeviceName", "");
        return device;
    }
}

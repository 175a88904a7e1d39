/*
 * Gates writes on connection state: a frame goes out only when the Bluetooth adapter is enabled
 * and BleConnectionManager reports a connection; otherwise the callback, if any, receives -4 with
 * null. appContext is set by BleScanner.attachContext and passed by hasDeviceInfo, so
 * attachContext has to run first.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.content.Context;

import com.jaltania.bluetooth.zhjbluetoothsdk.util.DeviceConfigStore;

import java.util.UUID;

public class BleHelper {
    public static Context appContext;
    private static final UUID SERVICE_UUID = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");

    private static boolean ensureConnected(WriteCallback callback) {
        if (isConnected()) {
            return true;
        }
        if (callback != null) {
            callback.onResult(-4, null);
        }
        Logger.log("未连接....不发送数据");
        return false;
    }
    public static boolean isConnected() {
        if (!BleScanner.getInstance().isBluetoothEnabled()) {
            return false;
        }
        return BleConnectionManager.getInstance().isConnected();
    }
    /**
     * Sends the 12-byte frame from buildTimeFrame, stamped with the phone's local time.
     */
    public static void syncTime(WriteCallback callback) {
        if (!ensureConnected(callback)) {
            return;
        }
        byte[] frame = BleCommandBuilder.buildTimeFrame();
        BleConnectionManager.getInstance().write(frame, callback);
    }
    public static boolean hasDeviceInfo() {
        return DeviceConfigStore.loadDeviceConfig(appContext) != null;
    }
}

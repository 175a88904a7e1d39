/*
 * Listener for device discovery and GATT connection events, which passes the found device, the
 * BluetoothGatt with its new state, or the device address.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.bluetooth.BluetoothGatt;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;

public interface BleCallback {
    void onConnectTimeout();
    void onDeviceReady();
    void onDeviceFound(BLEDevice device);
    void onGattConnected(BluetoothGatt gatt);
    void onGattStateChanged(BluetoothGatt gatt, int state);
    void onConnecting(String address);
    void onDisconnected(String address);
}

package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.bluetooth.BluetoothGatt;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;

public interface BleCallback {
    void onConnected();
    void onDisconnected();
    void onDeviceFound(BLEDevice device);
    void onGattConnected(BluetoothGatt gatt);
    void onGattStateChanged(BluetoothGatt gatt, int state);
    void onError(String message);
    void onDataReceived(String data);
}

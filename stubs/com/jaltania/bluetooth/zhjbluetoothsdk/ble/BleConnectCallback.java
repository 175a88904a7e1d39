// Stand-in for the wristband SDK's BleConnectCallback (not in the tree): link events to the hooks subclasses override.
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.bluetooth.BluetoothGatt;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;

public abstract class BleConnectCallback implements BleCallback {

    public void onSuccess(BluetoothGatt gatt) {
    }

    public void onConnSuccess() {
    }

    public void onConnFailed(String throwable) {
    }

    public void onConnTimeOut() {
    }

    @Override
    public void onGattConnected(BluetoothGatt gatt) {
        onSuccess(gatt);
    }

    @Override
    public void onDeviceReady() {
        onConnSuccess();
    }

    @Override
    public void onDisconnected(String address) {
        onConnFailed(address);
    }

    @Override
    public void onConnectTimeout() {
        onConnTimeOut();
    }

    @Override
    public void onConnecting(String address) {
    }

    @Override
    public void onDeviceFound(BLEDevice device) {
    }

    @Override
    public void onGattStateChanged(BluetoothGatt gatt, int state) {
    }
}

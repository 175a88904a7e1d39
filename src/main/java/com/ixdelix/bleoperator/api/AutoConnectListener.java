/*
 * Connection callback that records the connected device in the shared MeasureManager on success,
 * then passes every event on unchanged to manager.bleCallback.
 */
package com.ixdelix.bleoperator.api;

import android.bluetooth.BluetoothGatt;

import com.ixdelix.bleoperator.api.beans.BluetoothDeviceBean;
import com.ixdelix.bleoperator.connect.fastble.callback.BleStateCallback;
import com.ixdelix.bleoperator.connect.fastble.data.BleDevice;

/**
 * 按地址连接：连上后记下设备（优先用扫描到的那条），其余交给 bleCallback
 */
class AutoConnectListener implements BleStateCallback {

    final MeasureManager manager;

    AutoConnectListener(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStartConnect() {
        manager.bleCallback.onStartConnect();
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, String reason) {
        manager.bleCallback.onConnectFail(bleDevice, reason);
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        manager.lastScanResult = bleDevice;
        // This is the default when the device is not in the scan list; it is replaced below if an
        // address matches.
        manager.currentDevice = new BluetoothDeviceBean(bleDevice);
        // There is no break, so if addresses repeat, the last matching scanned bean wins.
        for (BluetoothDeviceBean bean : manager.searchDeviceList) {
            if (bean.getAddress().equals(bleDevice.getAddress())) {
                manager.currentDevice = bean;
            }
        }
        // This is forwarded only after currentDevice and lastScanResult are set, so the next
        // callback can read them.
        manager.bleCallback.onConnectSuccess(bleDevice, gatt, status);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        manager.bleCallback.onDisConnected(isActiveDisConnected, bleDevice, gatt, status);
    }
}

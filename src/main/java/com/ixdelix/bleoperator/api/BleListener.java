/*
 * Maps connection events onto MeasureManager state. It updates the connected flag and reports a
 * BleDeviceState. On success it also switches the protocol by device type and queues message 5,
 * which sets up notification.
 */
package com.ixdelix.bleoperator.api;

import android.bluetooth.BluetoothGatt;

import com.ixdelix.bleoperator.connect.enums.BleDeviceState;
import com.ixdelix.bleoperator.connect.fastble.callback.BleStateCallback;
import com.ixdelix.bleoperator.connect.fastble.data.BleDevice;
import com.ixdelix.bleoperator.util.Logger;

/**
 * 连接状态：连接成功后按设备类型切换通讯协议并打开通知
 */
class BleListener implements BleStateCallback {

    final MeasureManager manager;

    BleListener(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStartConnect() {
        MeasureManager.accessHandleState(manager, BleDeviceState.Ble_Connect_Starting);
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, String reason) {
        Logger.logError("MeasureManager", "连接失败 " + reason);
        // Clearing this makes DeviceListener.sendCmd refuse writes after a failed connect.
        manager.connected = false;
        MeasureManager.accessHandleState(manager, BleDeviceState.Ble_Connect_Faile);
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        manager.connected = true;
        MeasureManager.accessHandleState(manager, BleDeviceState.Ble_Connect_Success);
        // Reads currentDevice, which must already be set; AutoConnectListener sets it before it
        // forwards success.
        MeasureManager.accessSwitchDeviceType(manager, manager.currentDevice.getType());
        //通知设备连接成功
        MeasureManager.accessSendMessage(manager, 5, manager.currentDevice);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        manager.connected = false;
        manager.releaseDevice();
        // An active disconnect reports Ble_DisConnected; any other loss reports Ble_Connect_Lost.
        MeasureManager.accessHandleState(manager, isActiveDisConnected ? BleDeviceState.Ble_DisConnected : BleDeviceState.Ble_Connect_Lost);
    }
}

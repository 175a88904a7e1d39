/*
 * Handles notification setup and incoming data. Success starts the measurement timeout, failure is
 * reported as a failed connection, and each change goes to the current device protocol.
 */
package com.ixdelix.bleoperator.api;

import com.ixdelix.bleoperator.connect.enums.BleDeviceState;
import com.ixdelix.bleoperator.connect.fastble.callback.BleResultCallback;
import com.ixdelix.bleoperator.util.Logger;

/**
 * 通知：打开后开始计测量超时，收到的数据交给当前设备协议解析
 */
class NotifyListener implements BleResultCallback {

    final MeasureManager manager;

    NotifyListener(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNotifySuccess() {
        // A zero or negative measureTimeoutMs, or timeoutEnabled set to false, means no timeout is
        // scheduled.
        if (manager.timeoutEnabled && manager.measureTimeoutMs > 0) {
            MeasureManager.accessSendEmptyDelayed(manager, 6, manager.measureTimeoutMs);
        }
    }

    @Override
    public void onNotifyFailure(String reason) {
        Logger.logError("MeasureManager", "打开通知失败 " + reason);
        MeasureManager.accessHandleState(manager, BleDeviceState.Ble_Connect_Faile);
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Data that arrives while no device is set is dropped.
        if (manager.device != null) {
            manager.device.onReceiveData(data);
        }
    }
}

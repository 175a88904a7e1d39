/*
 * Runs MeasureManager's queued work by message code, acting on the manager's shared fields and
 * callbacks. It is built with the no-argument Handler constructor, so messages run on the Looper
 * of the thread that creates it. Codes that are not listed, such as 2, are ignored.
 */
package com.ixdelix.bleoperator.api;

import android.os.Handler;
import android.os.Message;

import com.ixdelix.bleoperator.api.beans.BluetoothDeviceBean;
import com.ixdelix.bleoperator.connect.enums.BleDeviceState;
import com.ixdelix.bleoperator.connect.fastble.BleManager;
import com.ixdelix.bleoperator.connect.uuid.UuidConfig;
import com.ixdelix.bleoperator.device.enums.ErrorType;

/**
 * MeasureManager 的消息处理：1 断开，3 蓝牙状态，4 扫描到设备，5 连接成功后打开通知，6 测量超时，7 关闭，8 释放资源，9 连接
 */
class MeasureHandler extends Handler {

    final MeasureManager manager;

    MeasureHandler(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The state is reported before disconnecting, so listeners hear Ble_DisConnectting
                // first.
                MeasureManager.accessHandleState(manager, BleDeviceState.Ble_DisConnectting);
                BleManager.getInstance().disconnectAllDevice();
                break;
            case 3:
                if (manager.stateCallback != null) {
                    manager.stateCallback.bluetoothStateCallback((BleDeviceState) msg.obj);
                }
                break;
            case 4:
                if (manager.stateCallback != null) {
                    // Scan results carry no DeviceInfo, so the first argument here is always null.
                    manager.stateCallback.deviceInfoCallback(null, (BluetoothDeviceBean) msg.obj);
                }
                break;
            case 5:
                BluetoothDeviceBean device = (BluetoothDeviceBean) msg.obj;
                // UUIDs are configured for the device type before the first service and notify
                // UUIDs are read. Notification then uses lastScanResult, which the connect path
                // set.
                UuidConfig.configureByType(device.getType());
                BleManager.getInstance().notify(manager.lastScanResult,
                        UuidConfig.serviceUuids.get(0).toString(),
                        UuidConfig.notifyUuids.get(0).toString(),
                        manager.notifyCallback);
                break;
            case 6:
                if (manager.errorCallback != null) {
                    // This is the timeout from NotifyListener's delayed message, unless a value or
                    // error removed it first.
                    manager.errorCallback.measureErrorCallback(ErrorType.Error_Bl_Tf_Scale_TimeOut);
                }
                break;
            case 7:
            case 8:
                // Codes 7 and 8 do the same teardown: release the device, then disconnect.
                manager.releaseDevice();
                BleManager.getInstance().disconnectAllDevice();
                break;
            case 9:
                MeasureManager.accessConnectAddress(manager, (String) msg.obj);
                break;
        }
    }
}

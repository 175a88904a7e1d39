/*
 * Receiver used by MeasureHandler: message 3 calls bluetoothStateCallback, and message 4 calls
 * deviceInfoCallback with a null info.
 */
package com.ixdelix.bleoperator.connect.callback;

import com.ixdelix.bleoperator.api.beans.BluetoothDeviceBean;
import com.ixdelix.bleoperator.connect.enums.BleDeviceState;
import com.ixdelix.bleoperator.connect.enums.DeviceInfo;

/**
 * 蓝牙状态与扫描到的设备回调
 */
public interface BluetoothInfoCallback {

    void bluetoothStateCallback(BleDeviceState state);

    void deviceInfoCallback(DeviceInfo info, BluetoothDeviceBean device);
}

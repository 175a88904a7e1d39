// Stand-in for the FastBle library's connection callback (not in the tree).
package com.ixdelix.bleoperator.connect.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.ixdelix.bleoperator.connect.fastble.data.BleDevice;

public interface BleStateCallback {

    void onStartConnect();

    void onConnectFail(BleDevice bleDevice, String reason);

    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status);
}

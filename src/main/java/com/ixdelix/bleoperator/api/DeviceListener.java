/*
 * Sends protocol commands to the scale by writing them to the first configured write service and
 * characteristic of the last connected device.
 */
package com.ixdelix.bleoperator.api;

import com.ixdelix.bleoperator.connect.fastble.BleManager;
import com.ixdelix.bleoperator.connect.uuid.UuidConfig;
import com.ixdelix.bleoperator.device.callback.CmdSendCallback;

/**
 * 设备协议要发给秤的命令，写到当前连接的写特征
 */
class DeviceListener implements CmdSendCallback {

    final MeasureManager manager;

    DeviceListener(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean sendCmd(byte[] cmd) {
        if (!manager.connected || manager.lastScanResult == null || UuidConfig.writeUuids.isEmpty()) {
            return false;
        }
        BleManager.getInstance().write(manager.lastScanResult,
                UuidConfig.writeServiceUuids.get(0).toString(),
                UuidConfig.writeUuids.get(0).toString(),
                cmd, manager.connectCallback);
        // True only means the write was handed to BleManager; its outcome arrives through
        // manager.connectCallback.
        return true;
    }
}

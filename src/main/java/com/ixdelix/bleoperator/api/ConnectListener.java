/*
 * Write-result callback that only logs: the data as space-separated hex on success, or the reason
 * on failure. Nothing is retried or passed upward.
 */
package com.ixdelix.bleoperator.api;

import com.ixdelix.bleoperator.connect.fastble.callback.BleDataCallback;
import com.ixdelix.bleoperator.util.ByteUtil;
import com.ixdelix.bleoperator.util.Logger;

/**
 * 连接后写命令的结果
 */
class ConnectListener implements BleDataCallback {

    final MeasureManager manager;

    ConnectListener(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public void onWriteSuccess(byte[] data) {
        Logger.logDebug("MeasureManager", "写入成功 " + ByteUtil.bytesToString(data));
    }

    @Override
    public void onWriteFailure(String reason) {
        // A failure here does not change the connection state.
        Logger.logError("MeasureManager", "写入失败 " + reason);
    }
}

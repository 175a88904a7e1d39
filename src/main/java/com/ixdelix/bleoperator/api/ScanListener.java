/*
 * Write-result callback that only logs, like ConnectListener: hex bytes on success, the reason on
 * failure.
 */
package com.ixdelix.bleoperator.api;

import com.ixdelix.bleoperator.connect.fastble.callback.BleDataCallback;
import com.ixdelix.bleoperator.util.ByteUtil;
import com.ixdelix.bleoperator.util.Logger;

/**
 * 写命令的结果（记录日志）
 */
class ScanListener implements BleDataCallback {

    final MeasureManager manager;

    ScanListener(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public void onWriteSuccess(byte[] data) {
        // The hex comes from ByteUtil.bytesToString, for example "0A FF".
        Logger.logDebug("MeasureManager", "写入成功 " + ByteUtil.bytesToString(data));
    }

    @Override
    public void onWriteFailure(String reason) {
        Logger.logError("MeasureManager", "写入失败 " + reason);
    }
}

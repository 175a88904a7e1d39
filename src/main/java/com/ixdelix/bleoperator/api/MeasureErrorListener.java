/*
 * Forwards measurement errors from the device protocol to the manager's error callback.
 */
package com.ixdelix.bleoperator.api;

import com.ixdelix.bleoperator.device.callback.MeasureErrorCallback;
import com.ixdelix.bleoperator.device.enums.ErrorType;

/**
 * 设备的测量错误：测量已结束，取消超时，再交给上层
 */
class MeasureErrorListener implements MeasureErrorCallback {

    final MeasureManager manager;

    MeasureErrorListener(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public void measureErrorCallback(ErrorType type) {
        // Removes the pending message-6 timeout so that no timeout error follows this one. With a
        // null errorCallback the error is discarded.
        MeasureManager.accessRemoveMessages(manager, 6);
        if (manager.errorCallback != null) {
            manager.errorCallback.measureErrorCallback(type);
        }
    }
}

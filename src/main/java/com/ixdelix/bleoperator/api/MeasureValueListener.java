/*
 * Forwards measured values from the device protocol to the manager's value callback.
 */
package com.ixdelix.bleoperator.api;

import com.ixdelix.bleoperator.device.callback.MeasureValueCallback;
import com.ixdelix.bleoperator.device.enums.ValueType;

/**
 * 设备的测量值：已在测量，取消超时，再交给上层
 */
class MeasureValueListener implements MeasureValueCallback {

    final MeasureManager manager;

    MeasureValueListener(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public void measureValueCallback(ValueType type, Object obj) {
        // Every value, stable or not, removes the pending timeout message 6. With no valueCallback
        // the value is dropped.
        MeasureManager.accessRemoveMessages(manager, 6);
        if (manager.valueCallback != null) {
            manager.valueCallback.measureValueCallback(type, obj);
        }
    }
}

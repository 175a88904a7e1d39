/*
 * Receives measured values; the type of obj depends on the ValueType given.
 */
package com.ixdelix.bleoperator.device.callback;

import com.ixdelix.bleoperator.device.enums.ValueType;

public interface MeasureValueCallback {

    void measureValueCallback(ValueType type, Object obj);
}

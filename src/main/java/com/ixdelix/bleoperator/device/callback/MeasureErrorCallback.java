/*
 * Receives protocol errors; MeasureHandler also sends the measurement timeout here.
 */
package com.ixdelix.bleoperator.device.callback;

import com.ixdelix.bleoperator.device.enums.ErrorType;

public interface MeasureErrorCallback {

    void measureErrorCallback(ErrorType type);
}

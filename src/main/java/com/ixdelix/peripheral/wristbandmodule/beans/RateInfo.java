/*
 * Data-binding observable that exposes low, high and average rate values through @Bindable getters
 * for layouts to read.
 */
package com.ixdelix.peripheral.wristbandmodule.beans;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class RateInfo extends BaseObservable {
    private int lowRate;
    private int highRate;
    private int averageRate;

    @Bindable
    public int getLowRate() {
        return lowRate;
    }

    @Bindable
    public int getHighRate() {
        return highRate;
    }

    @Bindable
    public int getAverageRate() {
        return averageRate;
    }
}

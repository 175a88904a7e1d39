/*
 * Data-binding observable whose setWatchState fires a BR.watchState change notification to bound
 * views.
 */
package com.ixdelix.peripheral.wristbandmodule.beans;

import androidx.databinding.BaseObservable;

import com.ixdelix.peripheral.wristbandmodule.BR;

public class BindWatchStateInfo extends BaseObservable {

    public void setWatchState(boolean connected) {
        notifyPropertyChanged(BR.watchState);
    }
}

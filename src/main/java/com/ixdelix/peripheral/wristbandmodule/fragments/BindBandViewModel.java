/*
 * Holds no state; onCleared only calls the base class.
 */
package com.ixdelix.peripheral.wristbandmodule.fragments;

import androidx.lifecycle.ViewModel;

public class BindBandViewModel extends ViewModel {

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}

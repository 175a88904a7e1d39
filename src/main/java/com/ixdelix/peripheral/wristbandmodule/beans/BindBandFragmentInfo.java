/*
 * Data-binding observable that holds one fragment index; setFragmentIndex notifies
 * BR.fragmentIndex so bound views read getFragmentIndex again.
 */
package com.ixdelix.peripheral.wristbandmodule.beans;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ixdelix.peripheral.wristbandmodule.BR;

public class BindBandFragmentInfo extends BaseObservable {
    private int fragmentIndex;

    @Bindable
    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
        notifyPropertyChanged(BR.fragmentIndex);
    }
}

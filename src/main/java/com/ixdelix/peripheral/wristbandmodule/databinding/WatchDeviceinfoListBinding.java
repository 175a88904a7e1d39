/*
 * Declares the binding for a device-info row: two text views, plus a WristBandBtInfo variable that
 * the implementation fills them from.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.beans.WristBandBtInfo;

public abstract class WatchDeviceinfoListBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstValueText;

    @NonNull
    public final TextView secondValueText;

    /**
     * Assigned through the implementation's setBtInfo, which also observes it so name and address
     * changes update the row.
     */
    @Bindable
    protected WristBandBtInfo btInfo;

    protected WatchDeviceinfoListBinding(Object source, View root, int localFieldCount,
            TextView firstValueText,
            TextView secondValueText,
            View bandView2) {
        super(source, root, localFieldCount);
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
    }
}

/*
 * Declares the stress card binding. It holds the three stress dials, the suggestion text, root
 * layout, title and no-data text, plus the bean and view-model variables that
 * LyCardStressBindingImpl reads when it binds those views.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean;
import com.ixdelix.peripheral.wristbandmodule.baseview.BandStressDial;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel;
import com.dratavan.android.lib.widget.FunctionTextView;

public abstract class LyCardStressBinding extends ViewDataBinding {

    @NonNull
    public final BandStressDial frequencyDial;

    @NonNull
    public final BandStressDial durationDial;

    @NonNull
    public final BandStressDial coefficientDial;

    @NonNull
    public final FunctionTextView suggestText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView noDataText;

    /**
     * Bindable, so the implementation's notifyPropertyChanged(BR.braceletIndex) reaches observers
     * of this binding.
     */
    @Bindable
    protected BraceletIndexBean braceletIndex;

    @Bindable
    protected BandWristHomeViewModel viewModel;

    /**
     * The implementation passes views cast from its mapped binding array; a localFieldCount of 1
     * reserves the single observer slot used for the no-device LiveData.
     */
    protected LyCardStressBinding(Object source, View root, int localFieldCount,
            TextView bandTextview9,
            BandStressDial frequencyDial,
            BandStressDial durationDial,
            BandStressDial coefficientDial,
            FunctionTextView suggestText,
            ImageView ivArrow,
            ConstraintLayout rootLayout,
            TextView titleText,
            TextView noDataText) {
        super(source, root, localFieldCount);
        this.frequencyDial = frequencyDial;
        this.durationDial = durationDial;
        this.coefficientDial = coefficientDial;
        this.suggestText = suggestText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.noDataText = noDataText;
    }

    /**
     * Overridden by LyCardStressBindingImpl, which stores the bean, sets dirty bit 0x2 and
     * requests a rebind; setViewModel does the same with bit 0x4.
     */
    public abstract void setBraceletIndex(@Nullable BraceletIndexBean braceletIndex);

    public abstract void setViewModel(@Nullable BandWristHomeViewModel viewModel);
}

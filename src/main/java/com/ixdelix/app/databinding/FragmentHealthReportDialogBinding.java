package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHealthReportDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmView;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RadioButton radioButton;

    protected FragmentHealthReportDialogBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton radioButton
        , TextView titleView
        , TextView subtitleView
        , TextView confirmView
        , LinearLayout buttonsLayout
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.confirmView = confirmView;
        this.buttonsLayout = buttonsLayout;
    }
}

/*
 * Declares the views of a calendar container layout: a title bar, the root layout, back and right
 * icons, and a title text. It also declares the setter for a BandCalendarViewModel, which a
 * concrete binding must implement.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel;

public abstract class BandFragmentCalendarContainerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate; the concrete
     * binding passes 0.
     */
    protected BandFragmentCalendarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle, ConstraintLayout rootLayout, FrameLayout flFragment, ImageView ivBack, ImageView ivRight, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the concrete binding; setVariable routes BR.viewModel here.
     */
    public abstract void setViewModel(@Nullable BandCalendarViewModel viewModel);

}

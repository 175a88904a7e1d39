package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.pay.WithdrawalResultsVm;

public abstract class ActivityWithdrawalResultsBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvAmount;
    @Bindable
    protected WithdrawalResultsVm viewModel;

    protected ActivityWithdrawalResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageButton btnBack, TextView tvTitle,
                                               RelativeLayout toolbar, TextView tvHeaderTitle,
                                               TextView tvSubtitle, TextView tvAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAmount = tvAmount;
    }

    public abstract void setViewModel(@Nullable WithdrawalResultsVm viewModel);
}

/*
 * Declares the view fields and view-model slot for the withdrawal result screen on
 * ViewDataBinding. The generated subclass passes the mapped views to the protected constructor,
 * which stores the back button, title and two money texts in public final fields. The subclass
 * also implements setViewModel, and getViewModel returns the protected viewModel field.
 */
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
    public final TextView userGetMoneyBankTv;

    @NonNull
    public final TextView userGetMoneyTv;
    @Bindable
    protected WithdrawalResultsVm viewModel;

    /**
     * Calls ViewDataBinding first, then assigns the four final view fields from the matching
     * arguments.
     */
    protected ActivityWithdrawalResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageButton btnBack, TextView tvTitle,
                                               RelativeLayout toolbar, TextView tvHeaderTitle,
                                               TextView userGetMoneyBankTv, TextView userGetMoneyTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.userGetMoneyBankTv = userGetMoneyBankTv;
        this.userGetMoneyTv = userGetMoneyTv;
    }

    public abstract void setViewModel(@Nullable WithdrawalResultsVm viewModel);

  @Nullable
  public WithdrawalResultsVm getViewModel() {
    return viewModel;
  }
}

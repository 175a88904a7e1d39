/*
 * Declares the views and view-model slot for the withdraw-to-bank-card screen on top of
 * ViewDataBinding. The generated subclass passes the mapped views to the protected constructor,
 * which keeps the bottom text, back button, container, amount field and submit text in public
 * final fields. The subclass also implements setViewModel, and getViewModel returns the protected
 * viewModel field.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.pay.withdraw.WithdrawalToBankVm;

public abstract class ActivityWithdrawToBankCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView bottomView;
    @Bindable
    protected WithdrawalToBankVm viewModel;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * The subclass writes the amount text into this field and reads the user's edits back from it.
     */
    @NonNull
    public final EditText etAmount;

    @NonNull
    public final TextView tvSubmit;

    protected ActivityWithdrawToBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TextView bottomView, ImageButton btnBack, LinearLayout container,
                                                RelativeLayout toolbar, TextView tvTittle, EditText etAmount, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.btnBack = btnBack;
        this.llContainer = container;
        this.etAmount = etAmount;
        this.tvSubmit = tvSubmit;
    }

    public abstract void setViewModel(@Nullable WithdrawalToBankVm viewModel);

  @Nullable
  public WithdrawalToBankVm getViewModel() {
    return viewModel;
  }
}

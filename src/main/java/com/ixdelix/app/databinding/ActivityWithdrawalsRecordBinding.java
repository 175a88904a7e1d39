/*
 * Declares the view fields and view-model slot for the withdrawal record screen on
 * ViewDataBinding: the back button, the refresh container and the RecyclerView for the records. A
 * generated subclass passes the mapped views to the protected constructor and implements
 * setViewModel, which must write the protected viewModel field that getViewModel returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.app.pay.withdraw.record.WithdrawalRecordVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWithdrawalsRecordBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final SmartRefreshLayout refreshContainer;

    @NonNull
    public final RecyclerView withdrawalsRecordRv;
    @Bindable
    protected WithdrawalRecordVm viewModel;

    /**
     * Passes component, root and observed-field count to ViewDataBinding first, then assigns the
     * three final view fields from the matching arguments.
     */
    protected ActivityWithdrawalsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageButton btnBack, SmartRefreshLayout refreshContainer,
                                               RelativeLayout toolbar, TextView tvTitle, RecyclerView withdrawalsRecordRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.refreshContainer = refreshContainer;
        this.withdrawalsRecordRv = withdrawalsRecordRv;
    }

    /**
     * Implementations must store the model in viewModel for getViewModel to return it; null is
     * permitted.
     */
    public abstract void setViewModel(@Nullable WithdrawalRecordVm viewModel);

  @Nullable
  public WithdrawalRecordVm getViewModel() {
    return viewModel;
  }
}

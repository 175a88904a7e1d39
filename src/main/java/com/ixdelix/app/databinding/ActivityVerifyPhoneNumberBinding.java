/*
 * Declares the view fields and bindable view model of a phone-number verification screen. The
 * subclass implements setViewModel and performs the actual binding. Only four of the six views
 * passed to the constructor are kept as public fields.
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

import com.ixdelix.app.app.pay.VerifyPhoneNumberVm;

public abstract class ActivityVerifyPhoneNumberBinding extends ViewDataBinding {
    /**
     * The view model whose LiveData fields and click handlers the subclass binds to.
     */
    @Bindable
    protected VerifyPhoneNumberVm viewModel;

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final TextView sendCodeButton;
    @NonNull
    public final TextView submitButton;

    /**
     * contentLayout and tvTittle are accepted but not stored.
     */
    protected ActivityVerifyPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , TextView protocolText
        , TextView sendCodeButton
        , RelativeLayout contentLayout
        , TextView tvTittle
        , TextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.protocolText = protocolText;
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
    }
    /**
     * Implementations are expected to store the model and request a rebind.
     */
    public abstract void setViewModel(@Nullable VerifyPhoneNumberVm viewModel);

  @Nullable
  public VerifyPhoneNumberVm getViewModel() {
    return viewModel;
  }
}

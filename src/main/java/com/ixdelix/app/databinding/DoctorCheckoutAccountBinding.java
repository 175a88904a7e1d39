/*
 * Abstract binding for a checkout layout: it holds the bindable CheckoutDoctorVm and four view
 * references, which the concrete subclass passes in after mapping the layout.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.doctor.checkout.CheckoutDoctorVm;

public abstract class DoctorCheckoutAccountBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setVm and returned by getVm, so it is null until a view model is
     * set.
     */
    @Bindable
    protected CheckoutDoctorVm mVm;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton autoRenewSwitch;
    @NonNull
    public final com.dratavan.android.lib.widget.ShadowFrameLayout firstShadowLayout;
    @NonNull
    public final com.dratavan.android.lib.widget.ShadowFrameLayout secondShadowLayout;

    /**
     * localFieldCount is the number of LiveData slots the subclass observes. Only four of the
     * seven views passed in are kept as fields.
     */
    protected DoctorCheckoutAccountBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button submitButton
        , com.kyleduo.switchbutton.SwitchButton autoRenewSwitch
        , com.dratavan.android.lib.widget.ShadowFrameLayout firstShadowLayout
        , com.dratavan.android.lib.widget.ShadowFrameLayout secondShadowLayout
        , android.widget.TextView textStatus
        , android.view.View topSpaceView2
        , android.view.View topSpaceView3
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.autoRenewSwitch = autoRenewSwitch;
        this.firstShadowLayout = firstShadowLayout;
        this.secondShadowLayout = secondShadowLayout;
    }

    /**
     * The subclass stores the view model, marks it dirty and schedules a rebind.
     */
    public abstract void setVm(@Nullable com.ixdelix.app.app.doctor.checkout.CheckoutDoctorVm vm);

  @Nullable
  public com.ixdelix.app.app.doctor.checkout.CheckoutDoctorVm getVm() {
    return mVm;
  }
}

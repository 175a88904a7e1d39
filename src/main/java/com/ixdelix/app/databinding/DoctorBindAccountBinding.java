/*
 * Abstract data-binding holder for an account binding form. It exposes the cancel and confirm
 * buttons, the phone and account edit fields and the root ConstraintLayout as public final fields.
 * It also keeps a bindable view model that a subclass sets through setVm.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.doctor.bind.BindDoctorVm;
import com.ixdelix.commonlibrary.widget.ClearEditText;

public abstract class DoctorBindAccountBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final ClearEditText accountEdit;
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Null until setVm is called; getVm returns it unchanged, so callers must handle null.
     */
    @Bindable
    protected BindDoctorVm mVm;

    /**
     * The argument order differs from the field order: confirmButton comes second, before
     * phoneEdit, so callers must pass the views in this order.
     */
    protected DoctorBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button cancelButton,
                                       Button confirmButton,
                                       EditText phoneEdit,
                                       ClearEditText accountEdit,
                                       ConstraintLayout rootLayout,
                                       TextView tvPhoneDesc,
                                       View v2,
                                       View v1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.phoneEdit = phoneEdit;
        this.accountEdit = accountEdit;
        this.rootLayout = rootLayout;
    }

    /**
     * Implemented by a subclass; callers use it to attach or replace the view model that getVm
     * returns.
     */
    public abstract void setVm(@Nullable BindDoctorVm vm);

  @Nullable
  public BindDoctorVm getVm() {
    return mVm;
  }
}

/*
 * Base binding for the phone-change form. It exposes the confirm button, the codeEdit field and
 * the phoneEdit ClearEditText, and holds the bound ChangePhoneViewModel. A subclass implements
 * setViewModel, and getViewModel returns whatever the subclass last stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.mine.ChangePhoneViewModel;
import com.ixdelix.commonlibrary.widget.ClearEditText;

public abstract class FragmentChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ClearEditText phoneEdit;

  /**
   * Null until setViewModel runs; written only through the subclass's setViewModel.
   */
  @Bindable
  protected ChangePhoneViewModel mViewModel;

  /**
   * Keeps all three views in public final fields, so callers can read input and attach listeners
   * directly.
   */
  protected FragmentChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, EditText codeEdit, ClearEditText phoneEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
  }

  /**
   * The subclass is expected to store the model and request a rebind rather than update the views
   * inside this call.
   */
  public abstract void setViewModel(@Nullable ChangePhoneViewModel viewModel);

  @Nullable
  public ChangePhoneViewModel getViewModel() {
    return mViewModel;
  }
}

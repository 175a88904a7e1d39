/*
 * Declares the typed view handles and the AddBankCardVm variable for a form with a bank name text,
 * four text inputs and a submit button. The concrete subclass fills the fields in its constructor
 * and implements setViewModel. Callers use the public final view fields directly. getViewModel
 * returns whatever setViewModel last stored, which may be null.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.pay.bind.AddBankCardVm;

public abstract class ActivityAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etHolderName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCode;

  @Bindable
  protected AddBankCardVm viewModel;

  /**
   * Receives ten views but keeps only seven as fields; tvCardHint, rlTop and tvTittle are accepted
   * and not stored.
   */
  protected ActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, TextView tvBankName, EditText etCardNumber, TextView tvCardHint,
      EditText etHolderName, EditText etPhone, Button btnSubmit, EditText etCode,
      RelativeLayout rlTop, TextView tvTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvBankName = tvBankName;
    this.etCardNumber = etCardNumber;
    this.etHolderName = etHolderName;
    this.etPhone = etPhone;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
  }

  public abstract void setViewModel(@Nullable AddBankCardVm viewModel);

  @Nullable
  public AddBankCardVm getViewModel() {
    return viewModel;
  }
}

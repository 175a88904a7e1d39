/*
 * Declares the checkout-counter screen's binding. It keeps typed references to the back button,
 * the two payment-choice layouts and radio buttons, their radio group and the payment-fee text,
 * and holds the CheckoutCounterVm whose values a concrete subclass writes into those views. The
 * subclass's constructor supplies the views, setVm supplies the model, and getVm reads back
 * whatever was last set.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.pay.checkout.CheckoutCounterVm;

public abstract class ActivityCheckoutCounterBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout firstPayLayout;

  @NonNull
  public final ConstraintLayout secondPayLayout;

  @NonNull
  public final TextView paymentFeeText;

  @NonNull
  public final RadioGroup payTypeGroup;

  @NonNull
  public final RadioButton firstPayButton;

  @NonNull
  public final RadioButton secondPayButton;

  @Bindable
  protected CheckoutCounterVm mViewModel;

  /**
   * Receives every view the layout exposes but keeps only seven in fields. The title bar, product
   * texts and success images are accepted and not stored, so they cannot be reached through this
   * binding.
   */
  protected ActivityCheckoutCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ConstraintLayout firstPayLayout, ConstraintLayout secondPayLayout,
      TextView paymentFeeText, ImageView imgFirstPaySuccess, ImageView imgSecondPaySuccess,
      RadioGroup payTypeGroup, RadioButton firstPayButton, RadioButton secondPayButton,
      RelativeLayout payTitleBar, TextView productDesc, TextView productPrice,
      TextView productPriceText, TextView productPriceType, TextView tvTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.firstPayLayout = firstPayLayout;
    this.secondPayLayout = secondPayLayout;
    this.paymentFeeText = paymentFeeText;
    this.payTypeGroup = payTypeGroup;
    this.firstPayButton = firstPayButton;
    this.secondPayButton = secondPayButton;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable CheckoutCounterVm viewModel);

  /**
   * Returns the last model passed to setVm, or null before any call.
   */
  @Nullable
  public CheckoutCounterVm getVm() {
    return mViewModel;
  }
}

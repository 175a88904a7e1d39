/*
 * Base binding for the phone-binding screen. It exposes the hint and message text views and holds
 * the bound BindPhoneViewModel. setViewModel is left to a subclass that turns the model's state
 * into text.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.mine.BindPhoneViewModel;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView messageText;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as stored, including
   * null.
   */
  @Bindable
  protected BindPhoneViewModel mViewModel;

  protected FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, ImageView icon, TextView hintText, TextView phoneText,
      TextView subtitleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.messageText = messageText;
  }

  /**
   * The subclass stores the model, sets a dirty bit and requests a rebind; the model's LiveData
   * values are read later during binding.
   */
  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }
}

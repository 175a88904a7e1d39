/*
 * Declares the typed binding for an account card on the checkout screen, with three bindable
 * inputs: a title, a selected flag and a SimpleCheckoutUserInfo account. It exposes the avatar and
 * two text views. The implementation subclass supplies the three setters, each of which stores its
 * value and schedules a rebind.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.doctor.checkout.SimpleCheckoutUserInfo;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DoctorViewCheckoutAccountCardBinding extends ViewDataBinding {

  /**
   * Holds the title text shown in the card's tag view.
   */
  @Bindable
  protected String title;

  /**
   * A boxed Boolean, so it can be null; the binding pass unboxes it safely, which turns null into
   * false.
   */
  @Bindable
  protected Boolean selected;

  /**
   * Supplies the avatar, nickname and formatted id when it is bound.
   */
  @Bindable
  protected SimpleCheckoutUserInfo account;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView primaryText;

  /**
   * Only the avatar and the two text views are exposed; the tag and status views are kept
   * privately by the implementation.
   */
  protected DoctorViewCheckoutAccountCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarImage, TextView secondaryText,
      TextView primaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setAccount(@Nullable SimpleCheckoutUserInfo account);

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @Nullable
  public SimpleCheckoutUserInfo getAccount() {
    return account;
  }
}

/*
 * Declares the abstract binding for a warning dialog layout. It exposes two round text buttons
 * plus the title and content text views as fixed public fields. The WarningDialog variable lives
 * in a protected @Bindable field. A subclass implements setDialog to store it and schedule a
 * rebind that reads the dialog's observable values.
 */
package com.ixdelix.commonlibrary.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.dialog.WarningDialog;
import com.flyco.roundview.RoundTextView;

public abstract class CommonDialogWarningBinding extends ViewDataBinding {
  /**
   * The generated subclass reads this field during executeBindings. When it is null, the bound
   * views receive null text and zero-valued defaults.
   */
  @Bindable
  protected WarningDialog mDialog;

  @NonNull
  public final RoundTextView leftButton;

  @NonNull
  public final RoundTextView rightButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  protected CommonDialogWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView leftButton, RoundTextView rightButton, TextView contentText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  /**
   * Subclasses must store the dialog, mark it dirty and request a rebind so the views pick up the
   * new values.
   */
  public abstract void setDialog(@Nullable WarningDialog dialog);
}

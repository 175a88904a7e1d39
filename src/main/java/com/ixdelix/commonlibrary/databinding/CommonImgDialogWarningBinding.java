/*
 * Declares the abstract binding for an image warning dialog layout. The title, message, icon,
 * button row and confirm text are exposed as final fields, assigned once in the constructor. The
 * ImgWarningDialog variable sits in a protected @Bindable field that a subclass sets through
 * setDialog.
 */
package com.ixdelix.commonlibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog;
import com.flyco.roundview.RoundLinearLayout;

public abstract class CommonImgDialogWarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView confirmText;

  @Bindable
  protected ImgWarningDialog dialog;

  /**
   * Subclasses pass views that were already found in the inflated layout, and each public field is
   * assigned once here.
   */
  protected CommonImgDialogWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView messageText, ImageView iconView,
      LinearLayout buttonLayout, RoundLinearLayout roundLinearLayout, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.iconView = iconView;
    this.buttonLayout = buttonLayout;
    this.confirmText = confirmText;
  }

  /**
   * Implementations store the dialog and should schedule a rebind so the views reflect it.
   */
  public abstract void setDialog(@Nullable ImgWarningDialog dialog);
}

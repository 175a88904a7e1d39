/*
 * Declares the views of one doctor function row and its single bindable variable, the item bean
 * whose title is shown. The constructor stores the root, name and action views. The subclass
 * implements setItem to schedule a rebind.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class HomeDoctorFunctionsItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.dratavan.android.lib.widget.FunctionTextView nameText;

  @NonNull
  public final com.dratavan.android.lib.widget.roundview.RoundTextView actionText;

  @Bindable
  protected com.ixdelix.app.app.homepage.doctorhome.DoctorFunctionBean mItem;

  protected HomeDoctorFunctionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View center,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.dratavan.android.lib.widget.FunctionTextView nameText,
      com.dratavan.android.lib.widget.roundview.RoundTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.actionText = actionText;
  }

  public abstract void setItem(@Nullable com.ixdelix.app.app.homepage.doctorhome.DoctorFunctionBean item);

  @Nullable
  public com.ixdelix.app.app.homepage.doctorhome.DoctorFunctionBean getItem() {
    return mItem;
  }
}

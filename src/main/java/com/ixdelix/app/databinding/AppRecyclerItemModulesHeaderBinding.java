/*
 * Declares the abstract binding for a header item with a title text view, a tip text view and a
 * divider view. It also carries a bindable String title; the subclass supplies the setter, and the
 * getter returns the stored value.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AppRecyclerItemModulesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView tvTitleTip;

  @NonNull
  public final android.view.View vDivider;

  /**
   * Written by the subclass setter before a rebind is requested; it may be null.
   */
  @Bindable
  protected String mTitle;

  protected AppRecyclerItemModulesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.widget.TextView tvTitleTip,
      android.view.View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tvTitleTip = tvTitleTip;
    this.vDivider = vDivider;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}

/*
 * Abstract binding for a layout exposing a ConstraintLayout root, three TextViews, a plain View
 * and a LinearLayout, plus three bindable strings. Each string has a getter that returns the
 * stored field and an abstract setter that a concrete subclass implements.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleLayoutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.TextView primaryTextView;

  @NonNull
  public final android.widget.TextView secondaryTextView;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.view.View moreView;

  @NonNull
  public final android.widget.LinearLayout linCustomerDiabetesFunction;

  /**
   * The three strings are bindable so changes can be announced by BR id; each is null until
   * assigned.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mPrimaryText;

  @Bindable
  protected String mSecondaryText;

  /**
   * All six views are stored once in final fields; the local field count goes to ViewDataBinding.
   */
  protected HomeModuleLayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.TextView primaryTextView,
      android.widget.TextView secondaryTextView,
      android.widget.TextView tvInfo,
      android.view.View moreView,
      android.widget.LinearLayout linCustomerDiabetesFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.tvInfo = tvInfo;
    this.moreView = moreView;
    this.linCustomerDiabetesFunction = linCustomerDiabetesFunction;
  }

  /**
   * Abstract: the concrete binding decides how the title, like the primary and secondary text,
   * reaches the views.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  @Nullable
  public String getPrimaryText() {
    return mPrimaryText;
  }

  public abstract void setSecondaryText(@Nullable String secondaryText);

  @Nullable
  public String getSecondaryText() {
    return mSecondaryText;
  }
}

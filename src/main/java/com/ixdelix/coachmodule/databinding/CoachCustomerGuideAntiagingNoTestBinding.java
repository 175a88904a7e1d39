/*
 * Declares the no-test card's button reference and the bindable view-model slot. A subclass
 * supplies the views and implements setViewModel, and getViewModel returns the last model set,
 * possibly null.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel;

public abstract class CoachCustomerGuideAntiagingNoTestBinding extends ViewDataBinding {
  @NonNull
  public final Button noTestButton;

  /**
   * Written through setViewModel, which the subclass implements; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected CustomerUserInfoDetailViewModel mViewModel;

  protected CoachCustomerGuideAntiagingNoTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, Button noTestButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noTestButton = noTestButton;
  }

  public abstract void setViewModel(@Nullable CustomerUserInfoDetailViewModel viewModel);

  @Nullable
  public CustomerUserInfoDetailViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Declares view references, an included header binding and a bindable HomeVCertificationViewModel
 * for a certification-management layout. A subclass implements setViewModel and the binding work,
 * and getViewModel returns what the subclass stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.coach.HomeVCertificationViewModel;

public abstract class HomeModuleVCertificationManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout orderListLayout;

  @NonNull
  public final HomeModuleLayoutHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  protected HomeVCertificationViewModel viewModel;

  protected HomeModuleVCertificationManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout orderListLayout, HomeModuleLayoutHeaderBinding headerBinding,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderListLayout = orderListLayout;
    this.headerBinding = headerBinding;
    // Registers the header as a child binding owned by this parent.
    setContainedBinding(this.headerBinding);
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable HomeVCertificationViewModel viewModel);

  @Nullable
  public HomeVCertificationViewModel getViewModel() {
    return viewModel;
  }
}

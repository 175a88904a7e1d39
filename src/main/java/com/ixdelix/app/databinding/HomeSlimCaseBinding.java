/*
 * Abstract base for a layout that embeds a header sub-binding and holds an observable view-model
 * reference. Subclasses implement setViewModel to store the model and schedule a rebind, and
 * getViewModel returns the last value stored, which is null until one is set.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeSlimCaseBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding headerBinding;

  @Bindable
  protected com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel mViewModel;

  protected HomeSlimCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    // Registers the header as contained in this binding, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.headerBinding);
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel viewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel getViewModel() {
    return mViewModel;
  }
}

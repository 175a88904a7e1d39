/*
 * Declares the base binding for a service module layout: a ConstraintLayout root, a FlowLayout and
 * an included header binding. It also holds two bindable view model fields, with getters here and
 * setters left abstract for an implementing class.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeServiceViewModel;
import com.ixdelix.app.app.serve.ServeStepViewModel;
import top.dratavan.flowlayout.FlowLayout;

public abstract class HomeModuleServiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final HomeModuleLayoutHeaderBinding layoutHeader;

  /**
   * Read by getViewModel, which returns whatever was last stored, possibly null.
   */
  @Bindable
  protected HomeServiceViewModel mViewModel;

  @Bindable
  protected ServeStepViewModel mServiceViewModel;

  protected HomeModuleServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      FlowLayout flowLayout,
      HomeModuleLayoutHeaderBinding layoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flowLayout = flowLayout;
    this.layoutHeader = layoutHeader;
    // Links the header as a contained binding so its rebind requests pass through this binding.
    setContainedBinding(this.layoutHeader);
  }

  /**
   * Abstract; how the value is stored and bound is up to the implementing class.
   */
  public abstract void setViewModel(@Nullable HomeServiceViewModel viewModel);

  @Nullable
  public HomeServiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; getServiceViewModel returns the stored mServiceViewModel, which
   * may be null.
   */
  public abstract void setServiceViewModel(@Nullable ServeStepViewModel serviceViewModel);

  @Nullable
  public ServeStepViewModel getServiceViewModel() {
    return mServiceViewModel;
  }
}

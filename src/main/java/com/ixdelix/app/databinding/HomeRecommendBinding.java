/*
 * Declares the base binding for a recommendation layout: an included header binding, a
 * RecyclerView, and one bindable HomeModulesViewModel with a getter and an abstract setter.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding includeHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerSlimStar;

  /**
   * Set only through setViewModel; getViewModel returns it as stored, possibly null.
   */
  @Bindable
  protected com.ixdelix.app.app.homepage.modules.HomeModulesViewModel mViewModel;

  protected HomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding includeHeader,
      androidx.recyclerview.widget.RecyclerView recyclerSlimStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    // Links the header as a contained binding so its rebind requests are routed through this one.
    setContainedBinding(this.includeHeader);
    this.recyclerSlimStar = recyclerSlimStar;
  }

  /**
   * Abstract; HomeRecommendBindingImpl stores the value, flags it and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.HomeModulesViewModel viewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.HomeModulesViewModel getViewModel() {
    return mViewModel;
  }
}

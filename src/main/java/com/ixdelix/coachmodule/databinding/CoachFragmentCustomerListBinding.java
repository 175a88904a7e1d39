/*
 * Abstract binding for the customer list layout: it exposes the SmartRefreshLayout and the
 * RecyclerView as final fields, set once by the constructor, and one bindable
 * CustomerListViewModel. The setter is abstract so the implementing class can record the change
 * and schedule a rebind.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CoachFragmentCustomerListBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView customerListRv;

  /**
   * Null until setViewModel is called, so the getter may return null.
   */
  @Bindable
  protected com.ixdelix.coachmodule.ui.viewmodel.CustomerListViewModel mViewModel;

  protected CoachFragmentCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshContainer,
      androidx.recyclerview.widget.RecyclerView customerListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshContainer = refreshContainer;
    this.customerListRv = customerListRv;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.coachmodule.ui.viewmodel.CustomerListViewModel viewModel);

  @Nullable
  public com.ixdelix.coachmodule.ui.viewmodel.CustomerListViewModel getViewModel() {
    return mViewModel;
  }
}

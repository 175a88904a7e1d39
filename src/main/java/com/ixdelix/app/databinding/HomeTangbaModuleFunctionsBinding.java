/*
 * Abstract binding for the functions module. It exposes the FlowLayout and holds a
 * FunctionsViewModel that subclasses store through setVm and callers read back with getVm.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel;

import top.dratavan.flowlayout.FlowLayout;

public abstract class HomeTangbaModuleFunctionsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Written by the subclass's setVm and returned unchanged by getVm.
   */
  @Bindable
  protected FunctionsViewModel mViewModel;

  @NonNull
  public final FlowLayout flow;

  protected HomeTangbaModuleFunctionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout flow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flow = flow;
  }

  public abstract void setVm(@Nullable FunctionsViewModel ViewModel);

  @Nullable
  public FunctionsViewModel getVm() {
    return mViewModel;
  }
}

/*
 * Declares the only view of a tools layout, a FlowLayout, for a subclass to fill in, with no
 * bindable variables or included bindings.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import top.dratavan.flowlayout.FlowLayout;

public abstract class HomeModuleToolsBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout rvModules;

  protected HomeModuleToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout rvModules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvModules = rvModules;
  }
}

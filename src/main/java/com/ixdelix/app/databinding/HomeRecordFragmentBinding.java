/*
 * Declares the base binding for a layout with a CommonTabLayout and a FrameLayout container,
 * exposed as public final fields. It has no bindable variables.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  protected HomeRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.flyco.tablayout.CommonTabLayout tabLayout,
      android.widget.FrameLayout flContainer) {
    // HomeRecordFragmentBindingImpl passes 0 here, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.flContainer = flContainer;
  }
}

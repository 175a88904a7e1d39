/*
 * Binding base for a layout that exposes no views and declares no variables; it only passes
 * construction on to ViewDataBinding.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CoachFragmentCustomerManagerBinding extends ViewDataBinding {
  protected CoachFragmentCustomerManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

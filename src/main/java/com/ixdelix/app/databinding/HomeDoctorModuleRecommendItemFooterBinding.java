/*
 * Binding base for the doctor-list footer row, which has no views or variables of its own to
 * expose.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeDoctorModuleRecommendItemFooterBinding extends ViewDataBinding {
  protected HomeDoctorModuleRecommendItemFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Binding base for login_fragment_coorperation: no views or variables, only forwards construction
 * to ViewDataBinding.
 */
package com.ixdelix.loginmodule.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginFragmentCoorperationBinding extends ViewDataBinding {
  protected LoginFragmentCoorperationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

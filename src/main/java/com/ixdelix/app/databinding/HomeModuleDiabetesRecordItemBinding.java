/*
 * Declares the bindable functionBean for a diabetes record entry layout. The concrete subclass
 * shows the bean's icon and title and runs its onClick function when the row is tapped.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleDiabetesRecordItemBinding extends ViewDataBinding {
  /**
   * Read back by getFunctionBean and written only through the subclass setter.
   */
  @Bindable
  protected com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean mFunctionBean;

  protected HomeModuleDiabetesRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFunctionBean(@Nullable com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean functionBean);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean getFunctionBean() {
    return mFunctionBean;
  }
}

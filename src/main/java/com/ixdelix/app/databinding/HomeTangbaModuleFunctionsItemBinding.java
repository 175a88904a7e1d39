/*
 * Abstract binding for one function button item. It holds the Button and a TangbaFunctionBean that
 * a subclass stores via setBean and callers read back with getBean.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.TangbaFunctionBean;

public abstract class HomeTangbaModuleFunctionsItemBinding extends androidx.databinding.ViewDataBinding {

/**
 * Returned unchanged by getBean; only subclasses write it.
 */
@Bindable protected TangbaFunctionBean mBean;
  @NonNull
  public final Button functionButton;

  protected HomeTangbaModuleFunctionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button functionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionButton = functionButton;
  }
  public abstract void setBean(@Nullable TangbaFunctionBean bean);

  @Nullable
  public TangbaFunctionBean getBean() {
    return mBean;
  }
}

/*
 * Declares the base binding for a list item with two ImageViews and a name TextView, all exposed
 * as public final fields. It holds one bindable ModulesBean with a getter and an abstract setter.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeRecyclerItemFunctionModuleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.ImageView ivIcon1;

  @NonNull
  public final android.widget.TextView nameText;

  /**
   * Set through setModule; getModule returns it as stored, possibly null.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.domain.ModulesBean mModule;

  protected HomeRecyclerItemFunctionModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivIcon,
      android.widget.ImageView ivIcon1,
      android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.nameText = nameText;
  }

  /**
   * Abstract; HomeRecyclerItemFunctionModuleBindingImpl stores the bean, flags it and requests a
   * rebind.
   */
  public abstract void setModule(@Nullable com.ixdelix.dataserviceslibrary.domain.ModulesBean module);

  @Nullable
  public com.ixdelix.dataserviceslibrary.domain.ModulesBean getModule() {
    return mModule;
  }
}

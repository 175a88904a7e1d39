/*
 * Declares the view fields and two bindable model slots for a toolbar layout with an icon, a
 * caption and a weight entry view. The concrete subclass supplies the setters that store a model
 * and schedule a rebind; the getters here return the stored reference.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeFunctionDiabetesToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView caption;

  @NonNull
  public final android.view.View weightEntry;

  /**
   * Filled by the subclass setters; getVm and getVmxx return null until a model has been set.
   */
  @Bindable
  protected com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel mVm;

  @Bindable
  protected com.ixdelix.app.app.homepage.modules.HomeModulesViewModel mVmxx;

  /**
   * Receives views the subclass has already resolved from the layout, and passes _localFieldCount
   * on to ViewDataBinding.
   */
  protected HomeFunctionDiabetesToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivIcon,
      android.widget.TextView caption,
      android.view.View weightEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.caption = caption;
    this.weightEntry = weightEntry;
  }

  public abstract void setVm(@Nullable com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel vm);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel getVm() {
    return mVm;
  }

  public abstract void setVmxx(@Nullable com.ixdelix.app.app.homepage.modules.HomeModulesViewModel vmxx);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.HomeModulesViewModel getVmxx() {
    return mVmxx;
  }
}

/*
 * Declares the views of a task layout, which are an included header binding and a LinearLayout for
 * tasks, plus the bindable modules view model that a subclass observes. The header is registered
 * as contained so it rebinds with this binding.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel;

public abstract class HomeModuleTaskBinding extends ViewDataBinding {
  @Bindable
  protected HomeModulesViewModel mModulesViewModel;

  @NonNull
  public final HomeModuleLayoutHeaderBinding headerBinding;

  @NonNull
  public final LinearLayout taskLayout;

  protected HomeModuleTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeModuleLayoutHeaderBinding headerBinding, LinearLayout taskLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    setContainedBinding(this.headerBinding);
    this.taskLayout = taskLayout;
  }

  /**
   * The getter below returns whatever the last implementation stored, or null before any model is
   * set.
   */
  public abstract void setModulesViewModel(@Nullable HomeModulesViewModel modulesViewModel);

  @Nullable
  public HomeModulesViewModel getModulesViewModel() {
    return mModulesViewModel;
  }
}

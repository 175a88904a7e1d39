/*
 * Gives typed access to the root of the coach help-reduce module and holds a bindable view model
 * for the concrete subclass. The subclass's constructor passes the mapped views up to this one,
 * but only rootLayout is kept. The six text views it also receives are dropped. The setter is
 * abstract and the getter returns the stored field.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.coach.HomeHelpReduceViewModel;

public abstract class HomeModuleCoachHelpReduceBinding extends ViewDataBinding {
  @Bindable
  protected HomeHelpReduceViewModel mHomeHelpReduceViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The six TextView arguments are accepted to match the layout's views but are not stored, so
   * callers cannot reach them through this class.
   */
  protected HomeModuleCoachHelpReduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView textView11, TextView textView13,
      TextView textView4, TextView textView5, TextView textView6, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setHomeHelpReduceViewModel(@Nullable HomeHelpReduceViewModel homeHelpReduceViewModel);

  /**
   * The shown subclass's setter does not assign mHomeHelpReduceViewModel, so with that subclass
   * this getter returns null.
   */
  @Nullable
  public HomeHelpReduceViewModel getHomeHelpReduceViewModel() {
    return mHomeHelpReduceViewModel;
  }
}

/*
 * Declares the views of a toolbar layout (a content container, an icon, a text view, a tip view
 * and a divider) plus bindable slots for a toolbar model and a home model. The concrete subclass
 * implements the two setters, and the getters return the stored references.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeFunctionToolbarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final android.widget.ImageView vIcon;

  @NonNull
  public final android.widget.TextView tv;

  @NonNull
  public final android.view.View tip;

  @NonNull
  public final android.view.View vDivider;

  /**
   * Both model fields stay null until their setter runs, so getToolbarViewModel and
   * getHomeViewModel may return null.
   */
  @Bindable
  protected com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel mToolbarViewModel;

  @Bindable
  protected com.ixdelix.app.app.homepage.modules.HomeModulesViewModel mHomeViewModel;

  /**
   * Stores the views located by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected HomeFunctionToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContent,
      android.widget.ImageView vIcon,
      android.widget.TextView tv,
      android.view.View tip,
      android.view.View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.vIcon = vIcon;
    this.tv = tv;
    this.tip = tip;
    this.vDivider = vDivider;
  }

  public abstract void setToolbarViewModel(@Nullable com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel toolbarViewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  public abstract void setHomeViewModel(@Nullable com.ixdelix.app.app.homepage.modules.HomeModulesViewModel homeViewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.HomeModulesViewModel getHomeViewModel() {
    return mHomeViewModel;
  }
}

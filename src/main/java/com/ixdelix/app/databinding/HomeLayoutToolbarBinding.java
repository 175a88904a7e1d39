/*
 * Gives callers typed access to the home toolbar's views and holds two bindable view models for
 * the concrete subclass to bind. The subclass's constructor passes the mapped views up to this
 * one. Five of them are kept as public final fields, while the Toolbar argument is accepted but
 * not stored. The setters are abstract so that the subclass can record which model changed and
 * schedule a rebind. The getters just return the current field.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel;
import com.ixdelix.coachmodule.ui.viewmodel.CustomerManageViewModel;
import com.ixdelix.commonlibrary.widget.RoundBgImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.dratavan.android.lib.widget.FunctionTextView;

public abstract class HomeLayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FunctionTextView functionTextView;

  @NonNull
  public final RoundBgImageView avatarImage;

  @NonNull
  public final RoundBgImageView backgroundImage;

  /**
   * These fields are written only through the subclass setters, and each getter returns null until
   * its setter has run.
   */
  @Bindable
  protected CustomerManageViewModel customerManageViewModel;

  @Bindable
  protected HomeModulesViewModel homeModulesViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches: the shown subclass
   * passes 2, one for each badge count.
   */
  protected HomeLayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar idToolBar, FunctionTextView functionTextView,
      RoundBgImageView avatarImage, RoundBgImageView backgroundImage,
      androidx.constraintlayout.widget.ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.appBarLayout = appBarLayout;
    this.functionTextView = functionTextView;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
  }

  public abstract void setCustomerManageViewModel(@Nullable CustomerManageViewModel customerManageViewModel);

  public abstract void setHomeModulesViewModel(@Nullable HomeModulesViewModel homeModulesViewModel);

  @Nullable
  public CustomerManageViewModel getCustomerManageViewModel() {
    return customerManageViewModel;
  }

  @Nullable
  public HomeModulesViewModel getHomeModulesViewModel() {
    return homeModulesViewModel;
  }
}

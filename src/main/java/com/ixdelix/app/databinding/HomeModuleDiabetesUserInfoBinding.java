/*
 * Abstract binding for a layout that holds nine views as non-null public fields, plus two bindable
 * view models. The constructor stores the views it is handed once, in final fields. The view
 * models are set through abstract setters implemented by a concrete subclass. The getters return
 * the stored field as it stands, which is null until something assigns it.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModulesUserInfoViewModel;
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel;

public abstract class HomeModuleDiabetesUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView avatar;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final com.dratavan.android.lib.widget.ShadowFrameLayout shadowLayout;

  @NonNull
  public final com.dratavan.android.lib.widget.roundview.RoundTextView actionButton;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView value;

  @NonNull
  public final androidx.constraintlayout.widget.Placeholder functionPlaceholder;

  @NonNull
  public final android.widget.ImageView ivEvaluate;

  @Bindable
  protected com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel functionsViewModel;

  @Bindable
  protected HomeModulesUserInfoViewModel userInfoViewModel;

  /**
   * Each view argument goes into a final field, so these references never change after
   * construction; the local field count is passed to ViewDataBinding unchanged.
   */
  protected HomeModuleDiabetesUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.makeramen.roundedimageview.RoundedImageView avatar,
      android.widget.ImageView icon,
      android.widget.TextView name,
      com.dratavan.android.lib.widget.ShadowFrameLayout shadowLayout,
      com.dratavan.android.lib.widget.roundview.RoundTextView actionButton,
      android.widget.TextView subtitle,
      android.widget.TextView value,
      androidx.constraintlayout.widget.Placeholder functionPlaceholder,
      android.widget.ImageView ivEvaluate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.icon = icon;
    this.name = name;
    this.shadowLayout = shadowLayout;
    this.actionButton = actionButton;
    this.subtitle = subtitle;
    this.value = value;
    this.functionPlaceholder = functionPlaceholder;
    this.ivEvaluate = ivEvaluate;
  }

  /**
   * Abstract: the concrete binding decides how setting the functions view model updates the
   * layout.
   */
  public abstract void setFunctionsViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel FunctionsViewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel getFunctionsViewModel() {
    return functionsViewModel;
  }

  /**
   * Abstract like setFunctionsViewModel; the concrete binding decides how the user info view model
   * reaches the views.
   */
  public abstract void setUserInfoViewModel(@Nullable HomeModulesUserInfoViewModel UserInfoViewModel);

  @Nullable
  public HomeModulesUserInfoViewModel getUserInfoViewModel() {
    return userInfoViewModel;
  }
}

/*
 * Holds typed references to the views of the salon user info card and a bindable user info view
 * model that the concrete subclass sets and reads when binding. The subclass's constructor passes
 * the mapped views up to this one. Six are kept as public final fields, and the Placeholder
 * argument is accepted but not stored. No setter or getter for the model is declared here, so
 * callers reach the subclass's setter through its own type or through setVariable.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModulesUserInfoViewModel;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeModuleBeautySalonUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ShadowFrameLayout shadowLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  /** The weigh-in button (the guide and the weigh-in reminder point at it). */
  @NonNull
  public final RoundLinearLayout ivEvaluate;

  /**
   * This is assigned only by the subclass's setHomeModulesUserInfoViewModel and is read once at
   * the start of each executeBindings pass.
   */
  @Bindable
  protected HomeModulesUserInfoViewModel userInfoViewModel;

  protected HomeModuleBeautySalonUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarImage, ImageView badgeImage,
      ShadowFrameLayout shadowLayout, TextView nameText, TextView descriptionText,
      Placeholder placeholder, RoundLinearLayout ivEvaluate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.shadowLayout = shadowLayout;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.ivEvaluate = ivEvaluate;
  }
}

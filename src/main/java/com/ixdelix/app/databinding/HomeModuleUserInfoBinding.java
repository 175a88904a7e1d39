/*
 * Declares the views of a user info layout, which are an avatar, a badge and an evaluate image,
 * name, level and subtitle texts, a shadow container and an action button, together with two
 * bindable view models that a subclass sets. The constructor stores each view it keeps in a final
 * field, and the getters return the model currently held, or null before one is set.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModulesUserInfoViewModel;
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeModuleUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEvaluate;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShadowFrameLayout shadowContainer;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected HomeModulesUserInfoViewModel mUserInfoViewModel;

  /**
   * Read by getFunctionsViewModel, and it stays null until a subclass stores a model here.
   */
  @Bindable
  protected FunctionsViewModel mFunctionsViewModel;

  /**
   * The parameter order differs from the field order, so a subclass must pass views in exactly
   * this sequence, with ivEvaluate last.
   */
  protected HomeModuleUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, ImageView badgeImage, TextView nameText,
      ShadowFrameLayout shadowContainer, RoundTextView actionButton, TextView levelText,
      TextView subtitleText, Placeholder viewPlace2,
      android.widget.ImageView ivEvaluate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEvaluate = ivEvaluate;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.shadowContainer = shadowContainer;
    this.actionButton = actionButton;
    this.levelText = levelText;
    this.subtitleText = subtitleText;
  }

  /**
   * Abstract, so each concrete binding decides how a new or null model is applied to its views.
   */
  public abstract void setUserInfoViewModel(@Nullable HomeModulesUserInfoViewModel userInfoViewModel);

  public abstract void setFunctionsViewModel(@Nullable FunctionsViewModel functionsViewModel);

  @Nullable
  public HomeModulesUserInfoViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  @Nullable
  public FunctionsViewModel getFunctionsViewModel() {
    return mFunctionsViewModel;
  }
}

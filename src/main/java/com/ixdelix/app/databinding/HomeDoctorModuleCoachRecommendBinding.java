/*
 * Exposes the views of the coach-recommend home module layout (a button, a rounded avatar, an icon
 * and two text views) as public final fields, and holds the view model that a concrete subclass
 * binds into them. Callers set the model through setViewModel, which the subclass implements to
 * store it and schedule a rebind, and getViewModel returns whatever was last stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.doctorrecommendmodule.DoctorModuleRecommendViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeDoctorModuleCoachRecommendBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView helperNumText;

  @NonNull
  public final TextView nameText;

  /**
   * Written by the subclass's setViewModel and read back both by getViewModel and during each
   * binding pass.
   */
  @Bindable
  protected DoctorModuleRecommendViewModel mViewModel;

  protected HomeDoctorModuleCoachRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, RoundedImageView avatarImage, ImageView iconImage,
      TextView helperNumText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.helperNumText = helperNumText;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable DoctorModuleRecommendViewModel viewModel);

  @Nullable
  public DoctorModuleRecommendViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Declares the typed view references and the bindable HomeModulesViewModel for a user module
 * layout that contains an included period-card binding. A subclass supplies setViewModel and the
 * actual binding logic, while getViewModel returns whatever the subclass stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeModuleUserReduceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEvaluate;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundedImageView headImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final HomeCardReduceFatPeriodBinding periodInfo;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected HomeModulesViewModel viewModel;

  protected HomeModuleUserReduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RoundedImageView headImage, ImageView closeButton, ImageView badgeImage,
      LinearLayout memberLayout, HomeCardReduceFatPeriodBinding periodInfo, TextView loadMoreText,
      TextView statusText,
      android.widget.ImageView ivEvaluate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEvaluate = ivEvaluate;
    this.titleText = titleText;
    this.headImage = headImage;
    this.closeButton = closeButton;
    this.badgeImage = badgeImage;
    this.memberLayout = memberLayout;
    this.periodInfo = periodInfo;
    // Registering periodInfo as a contained binding ties the child binding to this parent binding.
    setContainedBinding(this.periodInfo);
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable HomeModulesViewModel viewModel);

  /**
   * Returns null until a subclass's setViewModel has stored a model.
   */
  @Nullable
  public HomeModulesViewModel getViewModel() {
    return viewModel;
  }
}

/*
 * Declares the typed view fields and the bindable view model of the exclusive-coach home module,
 * with setViewModel left abstract for the concrete binding. The constructor receives views already
 * located in the inflated layout and keeps them as final fields, so they are non-null for the
 * binding's whole life.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.HomeCoachModuleViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeModuleExclusiveCoachBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout coachLayout;

  @NonNull
  public final HomeModuleLayoutHeaderBinding headerBinding;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView backgroundImage;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView nickNameView;

  /**
   * Changed only through setViewModel; getViewModel returns the last value set, which is null
   * before the first call.
   */
  @Bindable
  protected HomeCoachModuleViewModel viewModel;

  protected HomeModuleExclusiveCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout contentLayout, ConstraintLayout coachLayout,
      HomeModuleLayoutHeaderBinding headerBinding, RoundedImageView avatarImage,
      RoundedImageView backgroundImage, ImageView overlay, TextView cancelView,
      TextView confirmView, TextView titleView, TextView nickNameView, TextView tagsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.coachLayout = coachLayout;
    this.headerBinding = headerBinding;
    // Registers the included header binding as a child of this one, so the parent binding manages
    // it along with its own views.
    setContainedBinding(this.headerBinding);
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.titleView = titleView;
    this.nickNameView = nickNameView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, rather than updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable HomeCoachModuleViewModel viewModel);

  @Nullable
  public HomeCoachModuleViewModel getViewModel() {
    return viewModel;
  }
}

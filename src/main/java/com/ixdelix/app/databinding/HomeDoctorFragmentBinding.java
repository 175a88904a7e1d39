/*
 * Declares the doctor home fragment's public views and its three bindable variables: a preload
 * loader, a doctor home view model and a toolbar view model. The constructor stores the views that
 * the screen exposes. The setters are abstract so the subclass can set dirty bits and request
 * rebinds. The getters return whatever was last set, which may be null.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.DoctorHomeViewModel;
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel;

public abstract class HomeDoctorFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button applyButton;

  @NonNull
  public final top.dratavan.flowlayout.FlowLayout tagFlowLayout;

  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @Bindable
  protected com.ixdelix.app.app.homepage.PreloadDataLoader mPreloadDataLoader;

  @Bindable
  protected DoctorHomeViewModel mDoctorHomeViewModel;

  @Bindable
  protected HomeFunctionToolbarViewModel mToolbarViewModel;

  protected HomeDoctorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button applyButton, top.dratavan.flowlayout.FlowLayout tagFlowLayout,
      android.widget.ImageView actionTagIcon, android.widget.ImageView avatarImage,
      android.widget.ImageView cardImage, androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      android.widget.TextView disclaimerText, android.view.View imageSplitStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.tagFlowLayout = tagFlowLayout;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
  }

  public abstract void setPreloadDataLoader(@Nullable com.ixdelix.app.app.homepage.PreloadDataLoader PreloadDataLoader);

  public abstract void setDoctorHomeViewModel(@Nullable DoctorHomeViewModel DoctorHomeViewModel);

  public abstract void setToolbarViewModel(@Nullable HomeFunctionToolbarViewModel toolbarViewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.PreloadDataLoader getPreloadDataLoader() {
    return mPreloadDataLoader;
  }

  @Nullable
  public DoctorHomeViewModel getDoctorHomeViewModel() {
    return mDoctorHomeViewModel;
  }

  @Nullable
  public HomeFunctionToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }
}

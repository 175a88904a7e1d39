/*
 * Base type for the team-recommend panel binding. It exposes the panel's three ImageViews as
 * public fields and holds the bound HomeModuleDiabetesTeamRecommendFragment, which a subclass sets
 * through setFragment and uses to handle taps on the images.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.diabetesteamrecommend.HomeModuleDiabetesTeamRecommendFragment;

public abstract class FragmentHomeModuleDiabetesTeamRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @Bindable
  protected HomeModuleDiabetesTeamRecommendFragment mFragment;

  /**
   * The images are assigned in parameter order, so a subclass must pass them as first, second,
   * third to match the fields.
   */
  protected FragmentHomeModuleDiabetesTeamRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  public abstract void setFragment(@Nullable HomeModuleDiabetesTeamRecommendFragment fragment);

  @Nullable
  public HomeModuleDiabetesTeamRecommendFragment getFragment() {
    return mFragment;
  }
}

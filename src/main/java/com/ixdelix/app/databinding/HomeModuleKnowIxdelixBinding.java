/*
 * Abstract binding for a layout exposing a ConvenientBanner and a FrameLayout, plus a bindable
 * HomeKnowIxdelixViewModel; the getter returns the stored field and a subclass implements the
 * setter.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleKnowIxdelixBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdelix.commonlibrary.widget.convenientbanner.ConvenientBanner convenientBanner;

  @NonNull
  public final android.widget.FrameLayout sflKnowIxdelix;

  /**
   * Marked bindable so a change can be announced by BR id; it is null until assigned.
   */
  @Bindable
  protected com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel mViewModel;

  /**
   * Both views are fixed in final fields at construction, and the local field count is passed to
   * ViewDataBinding.
   */
  protected HomeModuleKnowIxdelixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdelix.commonlibrary.widget.convenientbanner.ConvenientBanner convenientBanner,
      android.widget.FrameLayout sflKnowIxdelix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convenientBanner = convenientBanner;
    this.sflKnowIxdelix = sflKnowIxdelix;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel viewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel getViewModel() {
    return mViewModel;
  }
}

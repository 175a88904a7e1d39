/*
 * Abstract binding for a layout exposing one ImageView and a bindable HomeKnowIxdelixViewModel;
 * the getter returns the stored field and a subclass implements the setter.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleKnowIxdelixOnlyImgBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * A bindable field, null until assigned, whose changes are announced under the viewModel BR id.
   */
  @Bindable
  protected com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel mViewModel;

  /**
   * The image view is fixed in a final field at construction.
   */
  protected HomeModuleKnowIxdelixOnlyImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel viewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel getViewModel() {
    return mViewModel;
  }
}

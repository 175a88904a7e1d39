/*
 * Declares the binding for a recommend item with one image. It holds a LinearLayout container with
 * an AutoWidthImageView, plus included header and foot bindings that receive the item's
 * HomeRecommendBean. The constructor registers both included bindings as children of this one.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.communitymodule.ui.view.AutoWidthImageView;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;

public abstract class CommunityRecyclerItemRecommendPicOneBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected HomeRecommendBean mBean;

  // views
  @NonNull
  public final LinearLayout imageContainer;
  @NonNull
  public final AutoWidthImageView imageOne;
  @NonNull
  public final CommunityRecyclerItemRecommendLayoutNormalFootBinding footLayout;
  @NonNull
  public final CommunityRecyclerItemRecommendLayoutNormalHeaderBinding headerLayout;

  protected CommunityRecyclerItemRecommendPicOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommunityRecyclerItemRecommendLayoutNormalFootBinding footLayout,
      CommunityRecyclerItemRecommendLayoutNormalHeaderBinding headerLayout,
      AutoWidthImageView imageOne, LinearLayout imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footLayout = footLayout;
    // setContainedBinding makes this binding the container of the child. A rebind requested by the
    // header or foot is then routed up to this binding instead of running on its own.
    setContainedBinding(this.footLayout);
    this.headerLayout = headerLayout;
    setContainedBinding(this.headerLayout);
    this.imageContainer = imageContainer;
    this.imageOne = imageOne;
  }
}

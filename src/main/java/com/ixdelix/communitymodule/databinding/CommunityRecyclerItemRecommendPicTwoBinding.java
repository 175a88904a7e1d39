/*
 * Declares the binding for a recommend item with two images. It holds two RoundedImageViews in a
 * ConstraintLayout, plus included header and foot bindings that receive the item's
 * HomeRecommendBean from mBean. The constructor stores the views and registers the header and foot
 * as child bindings.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommunityRecyclerItemRecommendPicTwoBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected HomeRecommendBean mBean;

  // views
  @NonNull
  public final RoundedImageView imageOne;
  @NonNull
  public final RoundedImageView imageTwo;
  @NonNull
  public final CommunityRecyclerItemRecommendLayoutNormalFootBinding footLayout;
  @NonNull
  public final CommunityRecyclerItemRecommendLayoutNormalHeaderBinding headerLayout;
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameters run foot, header, first image, second image, root layout, and a subclass must
   * pass its mapped views in that order.
   */
  protected CommunityRecyclerItemRecommendPicTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommunityRecyclerItemRecommendLayoutNormalFootBinding footLayout,
      CommunityRecyclerItemRecommendLayoutNormalHeaderBinding headerLayout,
      RoundedImageView imageOne, RoundedImageView imageTwo, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footLayout = footLayout;
    // Registering the foot and header as contained bindings routes their rebind requests to this
    // binding.
    setContainedBinding(this.footLayout);
    this.headerLayout = headerLayout;
    setContainedBinding(this.headerLayout);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.rootLayout = rootLayout;
  }
}

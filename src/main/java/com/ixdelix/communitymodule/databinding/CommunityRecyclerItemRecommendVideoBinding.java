/*
 * Declares the binding for a video recommend item. It holds a GSYCoverVideo player, a title
 * TextView, and included header and foot bindings for the item's HomeRecommendBean in mBean. The
 * constructor stores these views and registers the header and foot as child bindings, so their
 * rebinds are routed through this binding.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.GSYCoverVideo;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;

public abstract class CommunityRecyclerItemRecommendVideoBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected HomeRecommendBean mBean;

  // views
  @NonNull
  public final CommunityRecyclerItemRecommendLayoutNormalFootBinding footLayout;
  @NonNull
  public final CommunityRecyclerItemRecommendLayoutNormalHeaderBinding headerLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final GSYCoverVideo communityCoverVideo;

  /**
   * The player comes in as videoPlayer and is stored in communityCoverVideo. A subclass must pass
   * the foot, header, player and title in this order.
   */
  protected CommunityRecyclerItemRecommendVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommunityRecyclerItemRecommendLayoutNormalFootBinding footLayout,
      CommunityRecyclerItemRecommendLayoutNormalHeaderBinding headerLayout,
      GSYCoverVideo videoPlayer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footLayout = footLayout;
    setContainedBinding(this.footLayout);
    this.headerLayout = headerLayout;
    setContainedBinding(this.headerLayout);
    this.titleText = titleText;
    this.communityCoverVideo = videoPlayer;
  }
}

/*
 * Declares the abstract binding for a post header. It holds an avatar and a badge RoundedImageView
 * plus name, time, level and tag TextViews inside a ConstraintLayout, all meant to be filled from
 * the HomeRecommendBean kept in mBean. The constructor only stores the views it is given, and
 * setBean is left for a subclass to implement.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommunityRecyclerItemRecommendLayoutNormalHeaderBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected HomeRecommendBean mBean;

  // views
  @NonNull
  public final RoundedImageView avatarImage;
  @NonNull
  public final RoundedImageView badgeImage;
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final TextView levelText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView tagText;
  @NonNull
  public final TextView timeText;

  /**
   * The view parameters come in a different order from the fields (layout, name, avatar, badge,
   * time, level, tag). A subclass must pass the views in this parameter order, or they end up in
   * the wrong fields.
   */
  protected CommunityRecyclerItemRecommendLayoutNormalHeaderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout headerLayout,
      TextView nameText, RoundedImageView avatarImage, RoundedImageView badgeImage,
      TextView timeText, TextView levelText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.headerLayout = headerLayout;
    this.levelText = levelText;
    this.nameText = nameText;
    this.tagText = tagText;
    this.timeText = timeText;
  }

  /**
   * The single-image and two-image item bindings call this from their executeBindings to pass
   * their own bean into the included header.
   */
  public abstract void setBean(@Nullable HomeRecommendBean Bean);
}

/*
 * Declares the typed views of one similar-item row (cover image, title, price, subtitle, tag and
 * divider) and the SimilarListItem it shows. Subclasses implement setItem to store the item and
 * refresh these views.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SimilarListItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeModuleItemReduceSimilarBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final View vDivider;

  /**
   * Changed only through setItem; getItem returns null before the first call.
   */
  @Bindable
  protected SimilarListItem item;

  /**
   * The views are passed in already located in the inflated layout and kept as final fields.
   */
  protected HomeModuleItemReduceSimilarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView coverImage, TextView titleView, TextView priceView,
      TextView subtitleView, TextView tagView, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleView = titleView;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.tagView = tagView;
    this.vDivider = vDivider;
  }

  public abstract void setItem(@Nullable SimilarListItem item);

  @Nullable
  public SimilarListItem getItem() {
    return item;
  }
}

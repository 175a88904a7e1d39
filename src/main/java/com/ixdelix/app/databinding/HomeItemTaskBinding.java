/*
 * Holds a rounded image, a round tag text and a bindable RecommendStars value for the task row.
 * The constructor stores only the two views; the RecommendStars field is neither set nor read in
 * this class.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.bean.RecommendStars;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class HomeItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final RoundTextView tagView;

  @Bindable
  protected RecommendStars mRecommendStars;

  protected HomeItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imageView, RoundTextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tagView = tagView;
  }
}

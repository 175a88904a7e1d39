/*
 * Declares the shared like, reply and share bar that the diary and normal footers include. It
 * exposes the three FunctionTextView counters and a bindable bean, which each parent footer sets
 * through setBean before it runs this binding's pending bindings.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;
import com.dratavan.android.lib.widget.FunctionTextView;

public abstract class CommunityRecyclerItemRecommendLayoutNormalFootFunctionBinding extends ViewDataBinding {
  @NonNull
  public final FunctionTextView likeText;

  @NonNull
  public final FunctionTextView replyText;

  @NonNull
  public final FunctionTextView shareText;

  /**
   * Unlike the footers, the field is named bean, without the m prefix; the implementing subclass
   * reads it when binding.
   */
  @Bindable
  protected HomeRecommendBean bean;

  /**
   * rootLayout is accepted but not stored; the root stays reachable through the base binding.
   */
  protected CommunityRecyclerItemRecommendLayoutNormalFootFunctionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FunctionTextView likeText, FunctionTextView replyText,
      FunctionTextView shareText, View rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeText = likeText;
    this.replyText = replyText;
    this.shareText = shareText;
  }

  /**
   * Called by the parent footers from their executeBindings whenever their own bean changed or was
   * invalidated; null is allowed.
   */
  public abstract void setBean(@Nullable HomeRecommendBean bean);
}

/*
 * Declares the base binding for the normal recommendation footer. It exposes the root
 * ConstraintLayout and a bindable bean, and its generated subclass fills both and forwards the
 * bean to an included function bar.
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

public abstract class CommunityRecyclerItemRecommendLayoutNormalFootBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores the last bean given to setBean; the subclass reads it when it binds.
   */
  @Bindable
  protected HomeRecommendBean mBean;

  protected CommunityRecyclerItemRecommendLayoutNormalFootBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setBean(@Nullable HomeRecommendBean bean);
}

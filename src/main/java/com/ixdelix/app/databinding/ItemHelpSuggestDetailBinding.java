/*
 * Typed handle for one suggestion detail row, exposing a title TextView and a divider. It has four
 * bindable inputs: the SuggestItem and the flags showDivider, expend and expanded. The subclass
 * implements every setter, and each getter returns the protected field that its setter writes.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHelpSuggestDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.view.View divider;

  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem mItem;

  @Bindable
  protected boolean mShowDivider;

  /**
   * expend and expanded are separate inputs with their own setters and BR ids; as primitives both
   * default to false.
   */
  @Bindable
  protected boolean mExpend;

  @Bindable
  protected boolean mExpanded;

  protected ItemHelpSuggestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem item);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem getItem() {
    return mItem;
  }

  public abstract void setShowDivider(boolean showDivider);

  public boolean getShowDivider() {
    return mShowDivider;
  }

  public abstract void setExpend(boolean expend);

  public boolean getExpend() {
    return mExpend;
  }

  public abstract void setExpanded(boolean expanded);

  public boolean getExpanded() {
    return mExpanded;
  }
}

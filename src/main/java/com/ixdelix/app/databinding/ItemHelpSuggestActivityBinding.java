/*
 * Typed handle for a help suggestion group row. It exposes the title text, a SuggestItemsContainer
 * and a divider, plus two bindable inputs: the HelpKnowClass group and a showDivider flag.
 * Subclasses implement both setters, which fill the protected fields that the getters return.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHelpSuggestActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.ixdelix.app.app.suggest.SuggestItemsContainer itemsContainer;

  @NonNull
  public final android.view.View divider;

  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.HelpKnowClass mHelpKnow;

  /**
   * Primitive flag, so it reads false until setShowDivider is called. A null Boolean passed
   * through setVariable also ends up false.
   */
  @Bindable
  protected boolean mShowDivider;

  protected ItemHelpSuggestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      com.ixdelix.app.app.suggest.SuggestItemsContainer itemsContainer,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.itemsContainer = itemsContainer;
    this.divider = divider;
  }

  public abstract void setHelpKnow(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.HelpKnowClass helpKnow);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.HelpKnowClass getHelpKnow() {
    return mHelpKnow;
  }

  public abstract void setShowDivider(boolean showDivider);

  public boolean getShowDivider() {
    return mShowDivider;
  }
}

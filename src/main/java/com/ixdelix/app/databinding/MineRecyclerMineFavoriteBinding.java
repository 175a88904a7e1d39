/*
 * Declares the views and favorite variable for a swipeable favorite row. The row wraps an included
 * search-row binding and has an action text view.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;

public abstract class MineRecyclerMineFavoriteBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MineRecyclerMineFavoriteSearchBinding searchInclude;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView actionView;

  @Bindable
  protected FavoriteBean mFavorite;

  protected MineRecyclerMineFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MineRecyclerMineFavoriteSearchBinding searchInclude,
      SwipeMenuLayout swipeMenu, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInclude = searchInclude;
    // Registers the included binding as contained in this one, so the two are linked.
    setContainedBinding(this.searchInclude);
    this.swipeMenu = swipeMenu;
    this.actionView = actionView;
  }
}

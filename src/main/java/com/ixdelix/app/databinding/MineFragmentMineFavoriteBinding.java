/*
 * Declares the view handles of the favorites screen: a FrameLayout container, a RecyclerView for
 * the list and a vertical swipe-refresh wrapper. It also holds a bindable MyFavoriteViewModel
 * whose setter a concrete subclass supplies.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineFragmentMineFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final com.ixdelix.commonlibrary.widget.VerticalSwipeRefreshLayout refresh;

  /**
   * Returned by getViewModel as stored by the subclass's setViewModel; it may be null, as the
   * annotations allow.
   */
  @Bindable
  protected com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel mViewModel;

  protected MineFragmentMineFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContainer,
      androidx.recyclerview.widget.RecyclerView recycler,
      com.ixdelix.commonlibrary.widget.VerticalSwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel ViewModel);

  @Nullable
  public com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel getViewModel() {
    return mViewModel;
  }
}

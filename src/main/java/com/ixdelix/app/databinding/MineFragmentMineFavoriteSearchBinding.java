/*
 * Declares the views and the view-model variable for a search layout: an edit text, a container, a
 * recycler and a refresh layout. Subclasses supply setViewModel; getViewModel reads the stored
 * mViewModel.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class MineFragmentMineFavoriteSearchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final com.ixdelix.commonlibrary.widget.VerticalSwipeRefreshLayout refresh;
    @Bindable
    protected com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel mViewModel;

    protected MineFragmentMineFavoriteSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edtSearch
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.ixdelix.commonlibrary.widget.VerticalSwipeRefreshLayout refresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.container = container;
        this.recycler = recycler;
        this.refresh = refresh;
    }
    /**
     * Implementations must store the model, mark it dirty and schedule a rebind so the views pick
     * it up.
     */
    public abstract void setViewModel(@Nullable com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel viewModel);

  @Nullable
  public com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel getViewModel() {
    return mViewModel;
  }
}

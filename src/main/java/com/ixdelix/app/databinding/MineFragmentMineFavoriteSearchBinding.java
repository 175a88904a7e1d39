package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class MineFragmentMineFavoriteSearchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.ixdelix.commonlibrary.widget.VerticalSwipeRefreshLayout refreshLayout;
    @Bindable
    protected com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel mViewModel;

    protected MineFragmentMineFavoriteSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText searchEdit
        , android.widget.LinearLayout container
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.ixdelix.commonlibrary.widget.VerticalSwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel viewModel);
}

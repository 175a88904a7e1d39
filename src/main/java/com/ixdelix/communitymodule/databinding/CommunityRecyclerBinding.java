/*
 * Base class exposing a SwipeRefreshLayout root and the RecyclerView inside it as public fields.
 * It declares no binding variables, so callers work with these view fields directly.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class CommunityRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refresh;

    protected CommunityRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recycler,
        SwipeRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.refresh = refresh;
    }
}

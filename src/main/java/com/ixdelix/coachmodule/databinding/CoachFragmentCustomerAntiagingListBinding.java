/*
 * Abstract binding for the anti-aging customer list screen, exposing its RecyclerView and its
 * SmartRefreshLayout.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CoachFragmentCustomerAntiagingListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The recycler parameter is stored as recyclerView, and refreshLayout is stored under the same
     * name.
     */
    protected CoachFragmentCustomerAntiagingListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recycler;
        this.refreshLayout = refreshLayout;
    }
}

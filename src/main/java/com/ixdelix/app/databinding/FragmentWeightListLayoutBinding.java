/*
 * Abstract binding for a list layout that exposes its RecyclerView as a non-null field for
 * fragments to configure; a subclass passes each mapped view to this constructor.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dratavan.android.lib.widget.FunctionTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentWeightListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentWeightListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, Toolbar idToolBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, FunctionTextView tvFunction, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}

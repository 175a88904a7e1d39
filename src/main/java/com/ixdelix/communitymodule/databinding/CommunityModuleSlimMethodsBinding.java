/*
 * Base class exposing the views of a layout that pairs an included header binding with a
 * RecyclerView. The constructor passes the header to setContainedBinding, which registers it as a
 * child binding of this one.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommunityModuleSlimMethodsBinding extends ViewDataBinding {
    @NonNull
    public final CommunityItemHeaderBinding headerBinding;

    @NonNull
    public final RecyclerView recyclerView;

    protected CommunityModuleSlimMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommunityItemHeaderBinding headerBinding,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
        this.recyclerView = recyclerView;
    }
}

/*
 * Holds an included header binding and a list container for a home card.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeCardCustomManagerBinding extends ViewDataBinding {
    @NonNull
    public final HomeModuleLayoutHeaderBinding headerBinding;
    @NonNull
    public final LinearLayout listContainer;

    protected HomeCardCustomManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, HomeModuleLayoutHeaderBinding headerBinding, LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Links the header binding to this one, so rebind requests raised by the header are routed
        // through this binding.
        setContainedBinding(this.headerBinding);
        this.listContainer = llContainer;
    }
}

/*
 * Abstract binding that exposes a LinearLayout as a public field, passes the rest to
 * ViewDataBinding and declares no variables.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolsbarFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout toolbarLayout;

    protected ToolsbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
    }
}

package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolsbarFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout toolbarContainer;

    protected ToolsbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarContainer = toolbarContainer;
    }
}

/*
 * Exposes an image view and a FlowLayout from a manual-description layout as public fields, which
 * the subclass constructor assigns from the views that mapBindings found.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import top.dratavan.flowlayout.FlowLayout;

public abstract class FragmentHealthreportManualDescBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FlowLayout llDesc;

    protected FragmentHealthreportManualDescBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , FlowLayout llDesc
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.llDesc = llDesc;
    }
}

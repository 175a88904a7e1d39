/*
 * Abstract binding for a guide row that keeps only the root ConstraintLayout as a public field.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoachCustomerGuideItemBinding extends ViewDataBinding {

    /**
     * Set from the first view argument of the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    protected CoachCustomerGuideItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView leftIv, TextView leftTv, ImageView rightIv, TextView rightTv, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}

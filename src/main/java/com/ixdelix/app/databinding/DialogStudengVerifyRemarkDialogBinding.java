/*
 * Abstract binding that gives callers access to a confirm text view and a title text view of an
 * inflated layout.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogStudengVerifyRemarkDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView titleView;

    /**
     * The arguments are the views the subclass maps from the layout; only the confirm and title
     * views are stored.
     */
    protected DialogStudengVerifyRemarkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmView, TextView content, TextView titleView, View v2) {
        super(_bindingComponent, _root, _localFieldCount);

        this.confirmView = confirmView;
        this.titleView = titleView;
    }
}

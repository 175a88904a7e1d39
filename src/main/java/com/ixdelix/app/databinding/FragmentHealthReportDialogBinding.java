/*
 * Declares the view fields of a dialog layout that has a title, a content text, a radio-button
 * check, a confirm text and a row of buttons, so that subclasses built from an inflated layout can
 * fill them in and callers can reach those views directly.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHealthReportDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmView;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RadioButton check;

    /**
     * Subclasses pass the views found by mapBindings; localFieldCount is forwarded unchanged to
     * ViewDataBinding as the number of observed sources.
     */
    protected FragmentHealthReportDialogBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton check
        , TextView titleView
        , TextView content
        , TextView confirmView
        , LinearLayout buttonsLayout
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.check = check;
        this.titleView = titleView;
        this.content = content;
        this.confirmView = confirmView;
        this.buttonsLayout = buttonsLayout;
    }
}

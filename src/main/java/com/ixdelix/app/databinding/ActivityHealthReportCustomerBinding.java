/*
 * Holds the two views of a health-report screen, a content frame and a SwipeNavigationLayout, as
 * public fields. No bindable variables are declared, so the subclass only locates views and binds
 * no data.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.activity.healthReport.SwipeNavigationLayout;

public abstract class ActivityHealthReportCustomerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final SwipeNavigationLayout navigationLayout;

    protected ActivityHealthReportCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame, SwipeNavigationLayout navigationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.navigationLayout = navigationLayout;
    }

}

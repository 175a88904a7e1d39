/*
 * Abstract binding for a calendar header. It exposes a CalendarPager and its enclosing
 * LinearLayout, both taken from the subclass's mapped views, and declares no bindable variables.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.view.CalendarPager;

public abstract class HealthlogCalenderHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CalendarPager calendarPager;
    @NonNull
    public final LinearLayout container;

    protected HealthlogCalenderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarPager calendarPager, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarPager = calendarPager;
        this.container = container;
    }
}

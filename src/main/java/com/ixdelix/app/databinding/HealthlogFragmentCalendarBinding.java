/*
 * Abstract binding for the health-log calendar screen. It holds a compare row (a LinearLayout with
 * two RoundTextViews), a FlowLayout, a scroll container, a submit button and the included calendar
 * header binding. Two bindable variables, an adapter and a view model, feed the subclass's
 * expressions. Their setters are abstract so the subclass can flag which views to refresh.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.activity.healthLogData.HealthLogAdapter;
import com.ixdelix.app.activity.healthLogData.HealthLogCalenderViewModel;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

import top.dratavan.flowlayout.FlowLayout;

public abstract class HealthlogFragmentCalendarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout compareLayout;
    @NonNull
    public final FlowLayout flowLayout;
    /**
     * Nested binding for the included header; the subclass forwards invalidation, pending checks,
     * the lifecycle owner and execution to it.
     */
    @NonNull
    public final HealthlogCalenderHeaderBinding llCalendar;
    @NonNull
    public final RoundTextView compareView1;
    @NonNull
    public final RoundTextView compareView2;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final Button submitButton;
    @Bindable
    protected HealthLogAdapter adapter;
    @Bindable
    protected HealthLogCalenderViewModel viewModel;

    protected HealthlogFragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout compareLayout, FlowLayout flowLayout, HealthlogCalenderHeaderBinding llCalendar, RoundTextView compareView1, RoundTextView compareView2, ScrollView scrollContainer, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compareLayout = compareLayout;
        this.flowLayout = flowLayout;
        this.llCalendar = llCalendar;
        // Links the header to this binding as its container, so the header's rebind requests are
        // handled through this binding.
        setContainedBinding(this.llCalendar);
        this.compareView1 = compareView1;
        this.compareView2 = compareView2;
        this.scrollContainer = scrollContainer;
        this.submitButton = submitButton;
    }

    public abstract void setAdapter(@Nullable HealthLogAdapter adapter);

    public abstract void setViewModel(@Nullable HealthLogCalenderViewModel viewModel);

  @Nullable
  public HealthLogAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public HealthLogCalenderViewModel getViewModel() {
    return viewModel;
  }
}

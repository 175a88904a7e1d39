/*
 * Attaches the views of a medication-record screen to fields of CoachMedicateRecordActivity and
 * later detaches them. The constructor looks up ten views under the given root and writes each one
 * into the activity. unbind sets the same fields back to null, so the activity stops holding its
 * view tree. Any field assigned in the constructor must also be cleared in unbind.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.weather.app.widget.EmptyRecyclerView;
import com.weather.app.widget.LinkViewPager;
import com.weather.app.widget.calendarview.CalendarLayout;
import com.weather.app.widget.calendarview.CalendarView;

/**
 * Holds the target activity only between construction and unbind; a null value here marks the
 * bindings as already released.
 */
public class CoachMedicateRecordActivity_ViewBinding implements Unbinder {
    private CoachMedicateRecordActivity activity;

    @UiThread
    public CoachMedicateRecordActivity_ViewBinding(CoachMedicateRecordActivity target, View source) {
        this.activity = target;

        // Each lookup searches source by id and checks the view's class; a missing id or a wrong
        // type throws at once, with the quoted field description in the message, so layout changes
        // surface when the screen is bound rather than at first use.
        activity.mFlCalendarTittle = Utils.findRequiredViewAsType(source, R.id.fl_calendar_tittle, "field 'mFlCalendarTittle'", FrameLayout.class);
        activity.mRlNoMedicine = Utils.findRequiredViewAsType(source, R.id.rl_no_medicine, "field 'mRlNoMedicine'", RelativeLayout.class);
        activity.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        activity.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTvTittle'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EmptyRecyclerView.class);
        activity.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        activity.mVpMonthTitle = Utils.findRequiredViewAsType(source, R.id.vp_month_title, "field 'mVpMonthTitle'", LinkViewPager.class);
        activity.mVpWeekTitle = Utils.findRequiredViewAsType(source, R.id.vp_week_title, "field 'mVpWeekTitle'", LinkViewPager.class);
        activity.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        // mIdEmptyView is taken as a plain View, so any widget type under this id is accepted.
        activity.mIdEmptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'mIdEmptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachMedicateRecordActivity target = this.activity;
        // A second call to unbind reaches this check and throws, because the first call already
        // nulled the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mFlCalendarTittle = null;
        target.mRlNoMedicine = null;
        target.mIvBack = null;
        target.mTvTittle = null;
        target.mRecyclerView = null;
        target.mCalendarView = null;
        target.mVpMonthTitle = null;
        target.mVpWeekTitle = null;
        target.mCalendarLayout = null;
        target.mIdEmptyView = null;
    }
}

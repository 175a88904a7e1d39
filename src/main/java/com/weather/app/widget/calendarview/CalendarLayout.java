/*
 * Vertical layout that watches drags across all its children. A mostly vertical move beyond three
 * touch slops switches the first direct CalendarView child to week view when upward and month view
 * when downward, then notifies the listener. The state starts as month view, and the listener
 * fires only on a real change.
 */
package com.weather.app.widget.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 日历容器：在其中竖直上滑收起为周视图，下滑展开为月视图，并回调 OnWeekViewSwitchListener
 */
public class CalendarLayout extends LinearLayout {

    public interface OnWeekViewSwitchListener {
        void onWeekViewSwitch(boolean isWeekView);
    }

    private OnWeekViewSwitchListener weekViewSwitchListener;
    private boolean weekView;
    private float downX;
    private float downY;
    private final int touchSlop;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setonWeekViewSwitchListener(OnWeekViewSwitchListener listener) {
        this.weekViewSwitchListener = listener;
    }

    private CalendarView findCalendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
        }
        return null;
    }

    private void switchTo(boolean week) {
        CalendarView calendarView = findCalendarView();
        // Repeated calls during one drag stop here. With no direct CalendarView child nothing
        // happens, not even the callback.
        if (week == weekView || calendarView == null) return;
        weekView = week;
        calendarView.showWeekView(week);
        if (weekViewSwitchListener != null) {
            weekViewSwitchListener.onWeekViewSwitch(week);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // With a slop of 8px the threshold is 24px, so 30px up with 10px sideways switches
                // to week view.
                if (Math.abs(dy) > touchSlop * 3 && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    switchTo(dy < 0);
                    // Returning true takes the rest of the gesture from the children.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reuses the intercept logic so drags that reach this view directly switch too. Returning
        // true keeps the events coming.
        onInterceptTouchEvent(event);
        return true;
    }
}

/*
 * Builds a calendar from two stacked paging grids, a six-row month pager and a one-row week pager,
 * and showWeekView keeps exactly one of them visible. Both pagers fill their pages with DayGrid
 * views from GridAdapter. Every live grid is tracked in grids, so selecting a day or replacing the
 * marked dates invalidates all of them at once. The selected day and the marks map are shared
 * state that each grid's onDraw reads. A tap on a grid goes through select, which redraws and then
 * notifies the date listener, and only page changes on the month pager produce month-change
 * callbacks.
 */
package com.weather.app.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weather.app.widget.LinkViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历：月视图和周视图两个可左右翻页的 ViewPager（同一时刻只显示一个），
 * 点选某天时回调 OnDateSelectedListener，翻到另一个月时回调 OnMonthChangeListener，
 * setSchemeDate 标记的日期在数字下方画一个圆点。
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    private final LinkViewPager monthPager;
    private final LinkViewPager weekPager;
    /**
     * Pages currently instantiated by either adapter: instantiateItem adds them and destroyItem
     * removes them, so refreshGrids only touches live views.
     */
    private final List<View> grids = new ArrayList<>();
    /**
     * Marked dates keyed by themselves; the lookup in onDraw relies on Calendar equality, so a
     * mark matches any grid day that compares equal to it.
     */
    private final Map<Calendar, Calendar> schemes = new HashMap<>();
    /**
     * Starts at today; every DayGrid reads it when drawing the highlight circle, and showWeekView
     * reads it to pick the week page.
     */
    private Calendar selected = CalendarUtil.today();
    private OnMonthChangeListener monthChangeListener;
    private OnDateSelectedListener dateSelectedListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        monthPager = new LinkViewPager(context);
        weekPager = new LinkViewPager(context);
        // The month pager is six rows tall and the week pager one row, matching the ROW_DP rows
        // DayGrid lays out; at density 2 that is 528 px and 88 px.
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (6 * ROW_DP * density)));
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (ROW_DP * density)));
        weekPager.setVisibility(GONE);
        monthPager.setAdapter(new GridAdapter(false));
        weekPager.setAdapter(new GridAdapter(true));
        // Both pagers open on their last page, without animation.
        monthPager.setCurrentItem(CalendarUtil.monthCount() - 1, false);
        weekPager.setCurrentItem(CalendarUtil.weekCount() - 1, false);
        // Only the month pager reports month changes; swiping the week pager never calls
        // monthChangeListener.
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (monthChangeListener != null) {
                    int[] ym = CalendarUtil.monthAt(position);
                    monthChangeListener.onMonthChange(ym[0], ym[1]);
                }
            }
        });
    }

    private static final int ROW_DP = 44;

    public LinkViewPager getMonthPager() {
        return monthPager;
    }

    public LinkViewPager getWeekPager() {
        return weekPager;
    }

    public int getCurYear() {
        return CalendarUtil.today().getYear();
    }

    public int getCurMonth() {
        return CalendarUtil.today().getMonth();
    }

    public Calendar getCurrentDay() {
        return CalendarUtil.today();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    /**
     * Replaces all marks, so an empty list removes every dot, and every live grid redraws at once.
     */
    public void setSchemeDate(List<Calendar> dates) {
        schemes.clear();
        for (Calendar date : dates) {
            schemes.put(date, date);
        }
        refreshGrids();
    }

    /** 切换周视图 / 月视图，周视图显示选中日所在的周 */
    void showWeekView(boolean weekView) {
        if (weekView) {
            // Moves the week pager, without animation, to the page derived from the selected day
            // before it is shown; switching back to the month view leaves the month pager where it
            // was.
            weekPager.setCurrentItem(CalendarUtil.getWeekIndex(selected, CalendarUtil.START_YEAR, CalendarUtil.START_MONTH) - 1, false);
        }
        weekPager.setVisibility(weekView ? VISIBLE : GONE);
        monthPager.setVisibility(weekView ? GONE : VISIBLE);
    }

    /**
     * Stores the tapped day, redraws all live grids so the old highlight disappears, then notifies
     * with isClick always true.
     */
    private void select(Calendar day) {
        selected = day;
        refreshGrids();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(day, true);
        }
    }

    private void refreshGrids() {
        for (View grid : grids) {
            grid.invalidate();
        }
    }

    private class GridAdapter extends PagerAdapter {
        private final boolean week;

        GridAdapter(boolean week) {
            this.week = week;
        }

        @Override
        public int getCount() {
            // Page counts and day lists both come from CalendarUtil, so positions map the same way
            // as in the title adapters.
            return week ? CalendarUtil.weekCount() : CalendarUtil.monthCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DayGrid grid = new DayGrid(container.getContext(),
                    week ? CalendarUtil.weekDays(position) : CalendarUtil.monthDays(position));
            // Registering the page here is what lets refreshGrids reach it; destroyItem removes it
            // again so detached views are not invalidated.
            grids.add(grid);
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            grids.remove(object);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /** 七列的日期格子 */
    private class DayGrid extends View {
        private final List<Calendar> days;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DayGrid(Context context, List<Calendar> days) {
            super(context);
            this.days = days;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        }

        private float rowHeight() {
            return ROW_DP * getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float rowHeight = rowHeight();
            for (int i = 0; i < days.size(); i++) {
                Calendar day = days.get(i);
                // A null entry leaves its cell blank, and onTouchEvent ignores taps on it.
                if (day == null) continue;
                // Cell i sits in column i % 7 and row i / 7; with a 700 px wide grid and 88 px
                // rows, i = 9 is centred at x = 250, y = 132.
                float cx = (i % 7 + 0.5f) * cellWidth;
                float cy = (i / 7 + 0.5f) * rowHeight;
                if (day.equals(selected)) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawCircle(cx, cy, rowHeight * 0.4f, paint);
                }
                paint.setColor(day.isCurrentDay() ? Color.RED : Color.DKGRAY);
                // Subtracting half of ascent plus descent moves the baseline so the digits are
                // vertically centred on cy rather than resting on it.
                canvas.drawText(String.valueOf(day.getDay()), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
                // The dot takes its colour from the stored marked entry, not from the grid's day,
                // and sits below the number at 30% of the row height.
                Calendar scheme = schemes.get(day);
                if (scheme != null) {
                    paint.setColor(scheme.getSchemeColor());
                    canvas.drawCircle(cx, cy + rowHeight * 0.3f, rowHeight * 0.06f, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Reverses the onDraw layout: at 700 px width and 88 px rows, a tap at x = 250, y
                // = 100 gives row 1, column 2, index 9. Touches past the end of the list fail the
                // range check.
                int index = (int) (event.getY() / rowHeight()) * 7 + (int) (event.getX() / (getWidth() / 7f));
                if (index >= 0 && index < days.size() && days.get(index) != null) {
                    select(days.get(index));
                }
            }
            // Returning true for every event, including ACTION_DOWN, keeps the later events
            // coming, so ACTION_UP is seen.
            return true;
        }
    }
}

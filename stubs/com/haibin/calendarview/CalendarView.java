// Stand-in for haibin CalendarView: shows a month (or the selected week) of day cells drawn by the layout's month_view/week_view class, with paging, selection and scheme marks.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdelix.app.R;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no minimum or maximum date.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final BaseView dayView;
    private final boolean weekMode;
    private final Calendar today;
    private int shownYear;
    private int shownMonth;
    Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthClass = ta.getString(R.styleable.CalendarView_month_view);
        String weekClass = ta.getString(R.styleable.CalendarView_week_view);
        ta.recycle();
        // The library holds both a month and a week pager and switches between them; this stub
        // builds one view, the week view only when just week_view is named.
        weekMode = monthClass == null && weekClass != null;
        BaseView view = create(weekMode ? weekClass : monthClass);
        dayView = view != null ? view : new PlainMonthView(context);
        dayView.host = this;
        addView(dayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        show(today.getYear(), today.getMonth());
    }

    /** Without a fixed height, each row of days is 56dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int rows = weekMode ? 1 : 6;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (rows * 56 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private BaseView create(String className) {
        if (className == null) return null;
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    /** Marks the days whose yyyyMMdd key the map holds with that Calendar's schemes. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        show(shownYear, shownMonth);
    }

    /**
     * smoothScroll is ignored here: the shown month or week changes at once.
     */
    public void scrollToPre(boolean smoothScroll) {
        if (weekMode) moveSelection(-7);
        else changeMonth(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        if (weekMode) moveSelection(7);
        else changeMonth(1);
    }

    public void scrollToCurrent() {
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(new Calendar(year, month, day), false);
    }

    private void changeMonth(int delta) {
        int index = shownYear * 12 + shownMonth - 1 + delta;
        show(index / 12, index % 12 + 1);
    }

    private void moveSelection(int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        select(new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)), false);
    }

    /** Selects the day (showing its month or week) and tells the select listener. */
    void select(Calendar day, boolean isClick) {
        selected = day;
        show(day.getYear(), day.getMonth());
        for (Calendar cell : dayView.cells) {
            if (cell.sameDay(day)) selected = cell;
        }
        if (selectListener != null) selectListener.onCalendarSelect(selected, isClick);
    }

    private void show(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        dayView.cells.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        if (weekMode) {
            c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
        } else {
            c.set(year, month - 1, 1);
        }
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < (weekMode ? 7 : 42); i++) {
            Calendar cell = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            cell.setCurrentMonth(cell.getYear() == year && cell.getMonth() == month);
            cell.setCurrentDay(cell.sameDay(today));
            cell.copySchemesFrom(schemes.get(cell.toString()));
            dayView.cells.add(cell);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        dayView.invalidate();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    /** The month view used when the layout names none: a dot for marked days and a disc for the selected one. */
    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}

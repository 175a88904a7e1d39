/*
 * Horizontal pager of calendar pages that sizes itself to the full screen width and 7/20 of the
 * screen height. Construction inflates 40 page views, routes each page's CalendarView taps back
 * here, and builds a ViewPagerAdapter for the stored user id starting at position 300.
 * currentCalendarView is taken from the adapter after the first global layout and again on each
 * page change, while date taps and page changes go to the listeners set through the two setters.
 * needNet is stored here and pushed to the adapter through setEnabled.
 */
package com.ixdelix.app.view;

import com.ixdelix.app.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixdelix.commonlibrary.util.LogUtils;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;

import java.util.ArrayList;
import java.util.Date;

public class CalendarPager extends LazyViewPager implements CalendarView.OnItemClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    private Context context;

    private CalendarView currentCalendarView;

    private DaySelectedListener daySelectedListener;

    private PageSelectedListener pageSelectedListener;

    private ViewPagerAdapter adapter;

    /**
     * Root views of the 40 inflated pages; every adapter built by initAdapter receives this same
     * list.
     */
    ArrayList<View> calendarViews;

    /**
     * Set before init runs from the constructor, so the first adapter is always built with true;
     * later initAdapter calls reuse whatever setNeedNet stored.
     */
    private Boolean needNet = true;

    public CalendarPager(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CalendarPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        calendarViews = new ArrayList<>();
        // Pages are inflated once up front; each CalendarView is found by id in its layout and
        // reports date taps to onDateSelected.
        for (int i = 0; i < 40; i++) {
            View calendarView = View.inflate(context, R.layout.item_calendar_pager, null);
            CalendarView view = calendarView.findViewById(com.hyphenate.easeui.R.id.calendarView);
            view.setOnItemClickListener(this);
            calendarViews.add(calendarView);
        }
        // Keeps one page on each side of the current one alive.
        setOffscreenPageLimit(1);
        initAdapter(UserConfigProvider.getInstanceOrCreate().getUserId());
        setOnPageChangeListener(new PageChangeListener());
        // currentCalendarView stays null until the first global layout, when onGlobalLayout fills
        // it.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public CalendarView getCurrentCalendarView() {
        return currentCalendarView;
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself first so this runs only once; afterwards the page-change listener keeps
        // currentCalendarView updated.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        currentCalendarView = adapter.getCalendarView();
    }


    @Override
    public void onDateSelected(Date date) {
        LogUtils.info("OnItemClick: " + date);
        // Taps are dropped when no listener is set.
        if (daySelectedListener != null) {
            daySelectedListener.onDaySelected(date);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures with the incoming specs, so the specs built below only replace this
        // pager's own size; a 1920-pixel-tall screen gives 1920*7/20 = 672 pixels, multiplying
        // first to keep the fraction.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels * 7 / 20;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    // 页面切换监听
    public class PageChangeListener extends SimpleOnPageChangeListener {

        //当页面切换时
        @Override
        public void onPageSelected(int position) {
            // Refreshed before the listener runs, so a listener calling getCurrentCalendarView
            // gets the new value.
            currentCalendarView = adapter.getCalendarView();
            if (pageSelectedListener != null) {
                pageSelectedListener.onPageSelected(position);
            }
        }

    }

    public void setNeedNet(Boolean needNet) {
        this.needNet = needNet;
        // The adapter is null only before init builds the first one; the flag is kept either way
        // for later initAdapter calls.
        if (adapter != null) {
            adapter.setEnabled(needNet);
        }
    }


    public interface DaySelectedListener {
        void onDaySelected(Date date);
    }

    public void setOnCalenderSelectedDayListener(DaySelectedListener daySelectedListener) {
        this.daySelectedListener = daySelectedListener;
    }


    public interface PageSelectedListener {
        void onPageSelected(int position);
    }

    public void setOnpageSelectedListener(PageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }


    @Override
    public ViewPagerAdapter getAdapter() {
        // Returns the typed field, so callers get a ViewPagerAdapter without casting.
        return adapter;
    }

    // Creates a new adapter for the given user and jumps to the middle page
    public void initAdapter(String userId) {
        // Replaces any earlier adapter while reusing the same page views and the current needNet
        // value.
        adapter = new ViewPagerAdapter(calendarViews, userId, context, needNet);
        setAdapter(adapter);
        setCurrentItem(300);
    }
}

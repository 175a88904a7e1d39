/*
 * ViewPager that ignores swipe gestures until setScroll(true) is called, so pages change only
 * through code such as setCurrentItem.
 */
package com.yongchun.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Starts false, so swiping is off by default.
     */
    private boolean scrollEnabled = false;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled lets touches reach the page's child views instead of
        // being intercepted by the pager.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, the short-circuit skips the pager's drag handling entirely, and the
        // pager consumes none of the events.
        return scrollEnabled && super.onTouchEvent(ev);
    }

    public void setScroll(boolean flag) {
        scrollEnabled = flag;
    }
}

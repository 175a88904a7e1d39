/*
 * A ViewPager for image previews that catches IllegalArgumentException thrown by the base class's
 * touch interception and reports the event as not intercepted, so that gesture does not crash the
 * pager.
 */
package com.ixdelix.commonlibrary.widget.picpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 预览大图的 ViewPager：忽略缩放手势引起的越界触摸异常
 */
public class PreviewViewPager extends ViewPager {
    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child view for the rest of this gesture.
            return false;
        }
    }
}

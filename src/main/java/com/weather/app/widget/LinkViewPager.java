/*
 * Pushes this pager's selected page to one follower pager, without animation.
 */
package com.weather.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 可联动的 ViewPager：本页切换时，跟随的 ViewPager 切到同一页
 */
public class LinkViewPager extends ViewPager {

    private ViewPager followViewPager;

    public LinkViewPager(Context context) {
        this(context, null);
    }

    public LinkViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The equality check stops the echo when two LinkViewPagers follow each other,
                // because the second one's onPageSelected finds the first already on that page.
                if (followViewPager != null && followViewPager.getCurrentItem() != position) {
                    followViewPager.setCurrentItem(position, false);
                }
            }
        });
    }

    /**
     * Passing null stops the following. The link is one-way unless the follower is given this
     * pager back.
     */
    public void setFollowViewPager(ViewPager viewPager) {
        this.followViewPager = viewPager;
    }
}

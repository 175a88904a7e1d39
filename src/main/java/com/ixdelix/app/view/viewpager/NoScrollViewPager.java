/*
 * ViewPager that can stop paging entirely or in one swipe direction. setScrollable sets both
 * direction flags together. setLeftScrollable and setRightScrollable each set one direction and
 * reopen the other, so after either call at most one direction is blocked. onTouchEvent swallows
 * blocked moves, and onInterceptTouchEvent stops taking touches from children while paging is off.
 */
package com.ixdelix.app.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不可以滑动顺序的
 */
public class NoScrollViewPager extends ViewPager {
    private boolean scrollable = true;
    /**
     * X of the last down or up event; each move is compared with this point, not with the previous
     * move.
     */
    float lastX;
    //是否向左滑动
    private boolean leftScrollable = true;
    //是否向右滑动
    private boolean rightScrollable = true;

    public NoScrollViewPager(Context context) {
        super(context);
        initViewPager();
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewPager();
    }

    private void initViewPager() {
        this.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the gesture without passing it to ViewPager, so no page drag
        // starts.
        if (!scrollable) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();

                // The finger is left of where it went down, e.g. it moved from x = 200 to 150;
                // when leftward swipes are blocked, the event is consumed here.
                if (x < lastX && !leftScrollable) {
                    return true;
                }
                if (x > lastX && !rightScrollable) {
                    return true;
                }

                break;
            case MotionEvent.ACTION_UP:
                lastX = ev.getX();
                break;

            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the child views while paging is disabled.
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setLeftScrollable(boolean leftScrollable) {
        this.leftScrollable = leftScrollable;
        rightScrollable = true;
    }

    public void setRightScrollable(boolean rightScrollable) {
        this.rightScrollable = rightScrollable;
        leftScrollable = true;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        if(scrollable){
            rightScrollable = true;
            leftScrollable = true;
        }else{
            rightScrollable = false;
            leftScrollable = false;
        }
    }
}

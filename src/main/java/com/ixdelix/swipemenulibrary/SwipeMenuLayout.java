/*
 * Extends SwipeItemLayout with a switch for each direction. It records where a touch began and,
 * for every later event, lets the parent's interception logic run only if swiping in the current
 * direction is allowed.
 */
package com.ixdelix.swipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.weather.app.widget.SwipeItemLayout;

/**
 * 侧滑菜单布局：第一个子 View 为内容，第二个为菜单；向左滑露出菜单，向右滑收起，两个方向可分别关闭
 */
public class SwipeMenuLayout extends SwipeItemLayout {

    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    private float downX;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
    }

    public void closeMenu() {
        close();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // On ACTION_DOWN x equals downX, so the right-swipe switch decides. When the chosen switch
        // is off, the parent's method is not called and the event goes to the children.
        boolean leftward = ev.getX() < downX;
        return (leftward ? canLeftSwipe : canRightSwipe) && super.onInterceptTouchEvent(ev);
    }
}

/*
 * Adds one switch over SwipeMenuLayout that turns left and right swiping on or off together.
 */
package com.ixdelix.tangba.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixdelix.swipemenulibrary.SwipeMenuLayout;

/**
 * 可关闭侧滑的侧滑菜单条目：第一个子 View 为内容，第二个为删除菜单
 */
public class SwipeMenuView extends SwipeMenuLayout {

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        setCanLeftSwipe(swipeEnable);
        setCanRightSwipe(swipeEnable);
    }
}

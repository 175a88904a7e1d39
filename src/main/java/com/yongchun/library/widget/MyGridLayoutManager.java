/*
 * Grid layout manager whose vertical scrolling can be switched off at run time with
 * setScrollEnabled. Horizontal scrolling is left to GridLayoutManager.
 */
package com.yongchun.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Starts true, so the grid scrolls normally until told otherwise.
     */
    private boolean scrollEnabled = true;


    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Takes effect the next time RecyclerView asks canScrollVertically, such as when the next drag
     * starts.
     */
    public void setScrollEnabled(boolean flag) {
        scrollEnabled = flag;
    }
    /**
     * Only the vertical direction is gated. When scrolling is enabled, the result is still
     * whatever GridLayoutManager reports for its orientation.
     */
    @Override
    public boolean canScrollVertically() {
        //重写 RecyclerView 的 LayoutManager 的 canScrollVertically() 或 canScrollHorizontal()
        //方法返回 false 即可禁止相应方向的滑动。保留了固有的效果，如 item 的回收复用、fling 等。
        return scrollEnabled && super.canScrollVertically();
    }
}

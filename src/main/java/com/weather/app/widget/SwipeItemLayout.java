/*
 * Frame layout whose first child slides left by the second child's width to reveal it. A
 * horizontal drag is intercepted once it passes touch slop and outweighs vertical movement, and on
 * release the content snaps open or closed without following the finger. Custom drawing order
 * keeps the content on top, and the nested RecyclerView listener closes an open row when a press
 * lands on another row.
 */
package com.weather.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单条目：第一个子 View 为内容，第二个为右侧菜单；向左滑动内容露出菜单，向右滑动收起。
 * 列表加上 OnSwipeItemTouchListener 后，按下别处时收起已展开的条目。
 */
public class SwipeItemLayout extends FrameLayout {

    /**
     * Start point of the current gesture, set on ACTION_DOWN by whichever handler receives it.
     */
    private float downX;
    private float downY;
    /**
     * True from a horizontal move past slop until the next ACTION_DOWN or release.
     */
    private boolean dragging;
    private final int touchSlop;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Without this the framework never consults getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
    }

    /** The content (child 0) is drawn, and touched, last: over its menu, without reordering the children. */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // With two children the order is 1, 0, and with three it is 1, 2, 0.
        return drawingPosition == childCount - 1 ? 0 : drawingPosition + 1;
    }

    /** A closed item draws no menu: where the content rounds its corners, the menu under it would show through. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return (child == content() || isOpen()) && super.drawChild(canvas, child, drawingTime);
    }

    private View content() {
        return getChildAt(0);
    }

    private int menuWidth() {
        // Reads 0 with no menu and before the first layout, so open() then leaves the item closed.
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // FrameLayout places the children first, and the menu is then moved flush to the right
            // edge at the top. For example, 1080 wide with a 240 menu spans 840 to 1080, exactly
            // the space open() uncovers.
            menu.layout(getWidth() - menu.getMeasuredWidth(), 0, getWidth(), menu.getMeasuredHeight());
        }
    }

    public boolean isOpen() {
        // Any non-zero translation counts as open, whoever set it.
        return content() != null && content().getTranslationX() != 0;
    }

    public void open() {
        if (content() != null) content().setTranslationX(-menuWidth());
    }

    public void close() {
        if (content() != null) content().setTranslationX(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Stops parents, such as the list, from intercepting the rest of this gesture
                    // to scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging && getChildCount() > 1; // with no menu, a swipe is left to the views inside
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Returning true for every action keeps the gesture coming here once it was
                // intercepted or no child took the down.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = ev.getX() - downX;
                // A release within slop either way leaves the state as it was. ACTION_CANCEL is
                // judged by its position, like a release.
                if (dx < -touchSlop) {
                    open();
                } else if (dx > touchSlop) {
                    close();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only the first open row found outside the touched one is closed. Returning true
            // routes the rest of the gesture to the empty onTouchEvent below, so that press does
            // nothing else.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    SwipeItemLayout item = findSwipeItem(child);
                    if (child != touched && item != null && item.isOpen()) {
                        item.close();
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Depth-first search that returns the view itself or its first SwipeItemLayout descendant,
         * else null.
         */
        private static SwipeItemLayout findSwipeItem(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) return found;
                }
            }
            return null;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}

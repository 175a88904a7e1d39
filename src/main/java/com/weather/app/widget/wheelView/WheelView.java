/*
 * Lays out a vertical strip of visibleItems rows from a WheelViewAdapter, centred on currentItem,
 * and rebuilds it whenever the adapter, the row count or the current item changes. Row views are
 * kept in rows and handed back to the adapter as convert views on the next rebuild. Vertical drags
 * are turned into whole-row steps that go through setCurrentItem, which clamps the index, rebuilds
 * and notifies change listeners. Touch down, and touch up or cancel, bracket the drag with scroll
 * listener calls.
 */
package com.weather.app.widget.wheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.weather.app.widget.wheelView.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖排显示 visibleItems 行，当前项居中；上下拖动一行高度即切换一项，
 * 切换时通知 OnWheelChangedListener，拖动开始、结束时通知 OnWheelScrollListener。
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * Rows from the last rebuild, reused by position as convert views.
     */
    private final List<View> rows = new ArrayList<>();
    /**
     * Touch position of the last whole-row step, not of the last move event, so movement of less
     * than one row carries over.
     */
    private float lastY;

    public WheelView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.viewAdapter = adapter;
        // Dropping the old rows stops views from the previous adapter being recycled by the new
        // one.
        rows.clear();
        rebuild();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            // Clamping applies only when the adapter has items; with none, any index is stored as
            // given.
            index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        }
        // Setting the same index does nothing: there is no rebuild and no callback.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Iterating over a copy lets a listener add listeners during the callback without breaking
        // the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuild() {
        // Rows are detached first because reused convert views are still children from the
        // previous pass and are re-added in the new order.
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // Centres the current item: with 5 visible rows and currentItem 0, first is -2, so rows 0
        // and 1 are empty items and row 2 shows item 0.
        int first = currentItem - visibleItems / 2;
        for (int i = 0; i < visibleItems; i++) {
            int index = first + i;
            View convert = i < rows.size() ? rows.get(i) : null;
            View row = index >= 0 && index < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(index, convert, this) : viewAdapter.getEmptyItem(convert, this);
            if (i < rows.size()) {
                rows.set(i, row);
            } else {
                rows.add(row);
            }
            addView(row);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming ACTION_DOWN is needed to receive the move and up events that follow.
                lastY = event.getY();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Row height comes from the first laid-out child; before layout it is 0, and moves
                // are ignored.
                int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
                if (rowHeight > 0) {
                    // A finger moving up gives positive steps and advances the index. With 60 px
                    // rows, lastY 300 and a move to 170, steps is 2 and lastY becomes 180, keeping
                    // the 10 px remainder for the next move.
                    int steps = (int) ((lastY - event.getY()) / rowHeight);
                    if (steps != 0) {
                        lastY -= steps * rowHeight;
                        setCurrentItem(currentItem + steps);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

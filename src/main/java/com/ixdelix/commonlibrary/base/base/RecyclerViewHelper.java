/*
 * Tells scroll listeners whether a RecyclerView has reached its last item. isAtBottom combines the
 * scroll state with the last visible adapter position. findLastVisiblePosition reads that position
 * from a linear or staggered grid layout manager, taking the largest per-span value via
 * findMaxValue.
 */
package com.ixdelix.commonlibrary.base.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewHelper {

    public static boolean isAtBottom(RecyclerView recyclerView, int newState) {
        boolean isAtBottom = false;
        boolean idleOrSettling = newState == RecyclerView.SCROLL_STATE_IDLE
                || newState == RecyclerView.SCROLL_STATE_SETTLING;
        if (recyclerView.getAdapter() != null) {
            int lastVisiblePosition = findLastVisiblePosition(recyclerView.getLayoutManager());
            int lastItemIdx = recyclerView.getAdapter().getItemCount() - 1;
            // Position 0 never counts, so a one-item list or an unknown position is not at bottom.
            // Example: with 10 items lastItemIdx is 9, and a last visible position of 9 while idle
            // gives true.
            isAtBottom = lastVisiblePosition > 0
                    && lastVisiblePosition >= lastItemIdx
                    && idleOrSettling;
        }
        return isAtBottom;
    }

    private static int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        // Any other layout manager leaves 0 here, so isAtBottom returns false for it.
        int lastVisiblePosition = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager layout = (LinearLayoutManager) layoutManager;
            // The linear branch counts only a fully visible item, while the staggered branch uses
            // each span's last visible position.
            lastVisiblePosition = layout.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[layout.getSpanCount()];
            layout.findLastVisibleItemPositions(lastPositions);
            lastVisiblePosition = findMaxValue(lastPositions);
        }
        return lastVisiblePosition;
    }

    private static int findMaxValue(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) max = value;
        }
        return max;
    }
}

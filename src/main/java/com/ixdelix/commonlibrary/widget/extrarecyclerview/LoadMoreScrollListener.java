/*
 * A scroll listener that calls the abstract onLoadMore when scrolling stops with the list's last
 * item visible. On each scroll-state change it reads the item count and the last visible position
 * from a linear or staggered-grid layout manager. Loading stays suppressed until the item count
 * first differs from previousItemCount, which starts at 0.
 */
package com.ixdelix.commonlibrary.widget.extrarecyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * @description: rv的滚动监听 用于实现加载更多功能
 **/
@Deprecated
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Cached managers are never cleared, and the linear one is checked first when reading counts.
     */
    private LinearLayoutManager linearLayoutManager;
    private StaggeredGridLayoutManager staggeredLayoutManager;
    private int lastVisiblePosition;
    private int itemCount;
    private int[] lastVisiblePositions;
    private boolean isInitialLoad = true;
    private int previousItemCount;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            staggeredLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // Passing null makes the manager allocate the array, with one entry per span.
            lastVisiblePositions = staggeredLayoutManager.findLastVisibleItemPositions(null);
        }
        int visibleItemCount = recyclerView.getChildCount();
        if (linearLayoutManager != null) {
            itemCount = linearLayoutManager.getItemCount();
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        } else if (staggeredLayoutManager != null) {
            itemCount = staggeredLayoutManager.getItemCount();
            // The highest position across spans is taken; for spans reporting [7, 9] the result is
            // 9.
            lastVisiblePosition = lastVisiblePositions[0];
            for (int position : lastVisiblePositions) {
                lastVisiblePosition = Math.max(lastVisiblePosition, position);
            }
        }

        // With previousItemCount at 0, the first check that sees items (say 20) clears the flag;
        // nothing sets it back to true afterwards.
        if (isInitialLoad) {
            if (itemCount > previousItemCount) {
                isInitialLoad = false;
                previousItemCount = itemCount;
            } else if(itemCount < previousItemCount){
                previousItemCount = itemCount;
                isInitialLoad = false;
            }
        }

        // Needs idle scrolling and the last item on screen; with 20 items, lastVisiblePosition
        // must be 19.
        boolean LoadMore = !isInitialLoad && visibleItemCount > 0 && (itemCount - 1) == lastVisiblePosition
                && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        // 最后最后一个可见的位置==总的item数-1  表示已经滑动到最底部了
        if (LoadMore) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}

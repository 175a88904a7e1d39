/*
 * Switches between this list and a separate empty-state view by comparing the adapter's item count
 * with a configurable threshold. It also hides an optional loading view once data changes arrive.
 * setAdapter moves a data observer to the new adapter, and that observer calls updateEmptyState on
 * full changes, inserts and removals.
 */
package com.weather.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
    private EmptyStateHolder emptyStateHolder;
    private View loadingView;//加载中显示的View
    private View emptyView;//数据为空时显示的View
    private int emptyCount = 0;//视为空的条目数


    private final RecyclerView.AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            String message = "onItemRangeInserted" + itemCount;
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void updateEmptyState() {
        if (emptyView != null && getAdapter() != null) {
            // This is an exact match, not at-most: with emptyCount 1, such as a lone header, one
            // item shows the empty view while zero items keep the list visible.
            final boolean emptyViewVisible = getAdapter().getItemCount() == this.emptyCount;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
            String emptyViewHidden = "" + (emptyView.getVisibility() == GONE);
            Log.e("EmptyRecyclerView", "" + (getVisibility() == GONE));
        }

        // Runs on every observed change even without an empty view, so the loading view disappears
        // at the first notification.
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Requires setLoadingView first, since loadingView is otherwise null.
     */
    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering from the previous adapter stops it from updating this view after the swap;
        // setting an adapter does not itself refresh the empty state.
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    public void setEmptyCount(int count) {
        this.emptyCount = count;
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    public void setLoadingView(@NonNull View view, final Context context) {
        loadingView = view;
        loadingView.setVisibility(VISIBLE);
    }

    /** 页面销毁时解除对适配器的监听，放开加载中与空数据的 View */
    public void release() {
        setAdapter(null);
        loadingView = null;
        emptyView = null;
    }
}

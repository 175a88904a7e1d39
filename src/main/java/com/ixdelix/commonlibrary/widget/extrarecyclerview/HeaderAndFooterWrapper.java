/*
 * Wraps an inner adapter and places header views ahead of its items. Positions below the header
 * count are headers; the rest are shifted down by that count and handed to the inner adapter. Each
 * header gets its own view type above a fixed base, which onCreateViewHolder maps back to the
 * stored view. A span lookup set on attach and a full-span flag set on window attach make headers
 * fill their row.
 */
package com.ixdelix.commonlibrary.widget.extrarecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给一个 RecyclerView.Adapter 加上头部视图：头部排在内层列表之前，网格中独占一行
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A header's view type is this base plus its index, so inner view types must stay outside that
     * range to avoid collisions.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final List<View> headerViews = new ArrayList<>();
    private final RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    private boolean isHeader(int position) {
        return position < headerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // With two headers, positions 0 and 1 get types 100000 and 100001.
            return BASE_ITEM_TYPE_HEADER + position;
        }
        // With two headers, position 5 asks the inner adapter about its item 3.
        return innerAdapter.getItemViewType(position - headerViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int header = viewType - BASE_ITEM_TYPE_HEADER;
        if (header >= 0 && header < headerViews.size()) {
            // Wraps the stored header view itself, not an inflated copy.
            return ViewHolder.create(parent.getContext(), headerViews.get(header));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders need no binding.
        if (!isHeader(position)) {
            innerAdapter.onBindViewHolder(holder, position - headerViews.size());
        }
    }

    @Override
    public int getItemCount() {
        // addHeaderView sends no change notice, so headers added after the list has laid out do
        // not appear until some later notify.
        return headerViews.size() + innerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // SpanHelper receives the inner adapter and this lookup. In a 3-column grid, headers get a
        // span of 3.
        SpanHelper.attachSpanSizeLookup(innerAdapter, recyclerView, (layoutManager, oldLookup, position) -> {
            if (isHeader(position)) {
                return layoutManager.getSpanCount();
            }
            // Other items use the layout manager's previous lookup at the inner position, or a
            // span of 1 when there was none.
            return oldLookup != null ? oldLookup.getSpanSize(position - headerViews.size()) : 1;
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The inner adapter is told about every attached holder, headers included.
        innerAdapter.onViewAttachedToWindow(holder);
        // Headers are flagged full span through SpanHelper, based on their layout position.
        if (isHeader(holder.getLayoutPosition())) {
            SpanHelper.setFullSpan(holder);
        }
    }
}

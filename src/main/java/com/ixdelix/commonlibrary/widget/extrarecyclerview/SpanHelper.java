/*
 * Lets a caller decide the span size of each position in a grid RecyclerView, and marks
 * staggered-grid items as full width. attachSpanSizeLookup first forwards the attach callback to
 * the adapter. Only when the layout manager is a GridLayoutManager does it then replace the span
 * lookup with a wrapper that hands the provider the grid, the previous lookup and the position.
 * Any other layout manager is left as it is.
 */
package com.ixdelix.commonlibrary.widget.extrarecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpanHelper {

    public static void attachSpanSizeLookup(
            final RecyclerView.Adapter adapter,
            final RecyclerView recyclerView, SpanHelper.SpanSizeProvider provider) {
        // Notifies the adapter of the attach before the layout manager is read, so the adapter's
        // own setup runs first.
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The old lookup is captured before it is replaced so the provider can fall back to
            // it. Reading it inside the wrapper would return the wrapper itself and recurse.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return provider.spanSizeFor(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public interface SpanSizeProvider {
        int spanSizeFor(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position);
    }

    public static void setFullSpan(RecyclerView.ViewHolder viewHolder) {
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        if (null != layoutParams) {
            // Only staggered-grid params support full span. Null params, such as a view that was
            // never laid out, and any other params type are skipped silently.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);

            }
        }
    }
}

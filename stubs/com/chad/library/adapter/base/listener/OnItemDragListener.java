// Stand-in for BaseRecyclerViewAdapterHelper 2.9's OnItemDragListener: told when a dragged item moves from one position to another.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);
}

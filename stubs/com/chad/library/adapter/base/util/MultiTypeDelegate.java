// Stand-in for BaseRecyclerViewAdapterHelper 2.9's MultiTypeDelegate: maps an item view type to its layout.
package com.chad.library.adapter.base.util;

public interface MultiTypeDelegate {
    int getLayoutId(int viewType);
}

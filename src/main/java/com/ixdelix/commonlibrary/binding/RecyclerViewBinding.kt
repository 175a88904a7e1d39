/*
 * Binding adapters that fill a RecyclerView from layout attributes with a quick adapter. The
 * adapter is kept in the view's tag, so later binds reuse it and only replace its data. The
 * four-attribute form also sets up a grid layout, but only when it first creates the adapter.
 */
package com.ixdelix.commonlibrary.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.createAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.ktx.RecyclerViewExt

@BindingAdapter("app:itemLayout", "app:listData", "app:convert")
@JvmName("bindItems")
fun <T : Any> RecyclerView.itemLayout(
    itemLayout: Int,
    list: List<T>?,
    convert: ((BindingViewHolder, T) -> Unit)?
) {
    // Both a layout and a convert callback are needed. If either is missing, the bind does
    // nothing, and that includes ignoring a changed list.
    if (itemLayout != 0 && convert != null) {
        @Suppress("UNCHECKED_CAST")
        val adapter = (tag as? BaseQuickAdapter<T, *>)
            ?: createAdapter(itemLayout, convert)
        adapter.setNewData(list)
        // Storing the adapter in the tag is what lets the next bind find and reuse it.
        tag = adapter
    }
}

@BindingAdapter("app:itemLayout", "app:listData", "app:convert", "app:columnNum")
@JvmName("bindItems")
fun <T : Any> RecyclerView.itemLayout(
    itemLayout: Int,
    list: List<T>?,
    convert: ((BindingViewHolder, T) -> Unit)?,
    columnNum: Int
) {
    if (itemLayout != 0 && convert != null) {
        @Suppress("UNCHECKED_CAST")
        val adapter = (tag as? BaseQuickAdapter<T, *>)
            ?: createAdapter(itemLayout, convert).apply {
                // The grid column count is applied only here, at first creation. A changed
                // columnNum on a later bind is not applied.
                RecyclerViewExt.setGridLayout(this@itemLayout, columnNum)
            }
        adapter.setNewData(list)
        tag = adapter
    }
}

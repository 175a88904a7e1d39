/*
 * Registers a child view for item-child clicks on a RecommendMultiAdapter, routes the click
 * through clickWithTrigger, and reports a position that leaves out header rows.
 */
@file:JvmName("RecommendMultiAdapterKt")

package com.ixdelix.communitymodule.adapter

import android.view.View
import androidx.annotation.IdRes
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.android.lib.extension.clickWithTrigger

fun BaseViewHolder.addOnClickAvoidDouble(@IdRes id: Int, adapter: RecommendMultiAdapter): BaseViewHolder {
    childClickViewIds.add(id)
    getView<View>(id)?.let {
        if (!it.isClickable) {
            it.isClickable = true
        }
        // With one header, layoutPosition 3 reports 2. Any position inside the header range
        // reports 0.
        it.clickWithTrigger { view ->
            adapter.onItemChildClickListener?.onItemChildClick(adapter, view, if (layoutPosition >= adapter.headerLayoutCount) layoutPosition - adapter.headerLayoutCount else 0)
        }
    }
    return this
}

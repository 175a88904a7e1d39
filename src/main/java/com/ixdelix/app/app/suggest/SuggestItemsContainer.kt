/*
 * Renders a list of SuggestItem rows as child views, showing at most five until the user expands
 * the rest. setData copies the input into allItems, then rebuildLists splits it into visible and
 * hidden lists. When some items are hidden, it appends a placeholder row whose expend flag marks
 * it as the expand toggle. renderItems redraws every row from visibleItems. Clicks on the
 * placeholder switch between expandItems and resetData, and clicks on other rows go to the
 * registered listener.
 */
package com.ixdelix.app.app.suggest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ItemHelpSuggestDetailBinding
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem

class SuggestItemsContainer : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    /**
     * Nested rather than inner, so it reaches the container's private state through the explicit
     * container reference.
     */
    private class ItemClickListener(val item: SuggestItem, val container: SuggestItemsContainer) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (item.expend) {
                if (container.expanded) {
                    container.resetData()
                } else {
                    container.expandItems()
                }
            } else {
                container.itemClickListener?.invoke(v, item)
            }
        }
    }

    /**
     * EXPAND means hidden items exist and the placeholder row has to be shown.
     */
    private val MORE_STATE_NONE = 0
    private val MORE_STATE_EXPAND = 1

    private var allItems = mutableListOf<SuggestItem>()

    private var visibleItems = mutableListOf<SuggestItem>()
    private var hiddenItems = mutableListOf<SuggestItem>()
    private var moreState = 0

    private var expanded = false
    private var itemClickListener: ((View, SuggestItem) -> Unit)? = null

    private fun rebuildLists() {
        // Rebuilding always returns to the collapsed view, so the flag is reset first.
        expanded = false
        splitVisibleItems()
        updateMoreState()
        addExpandPlaceholder()
    }

    private fun addExpandPlaceholder() {
        // The placeholder is a SuggestItem built only to carry expend = true; it is added after
        // the fifth item and is never stored in allItems.
        if (moreState == MORE_STATE_EXPAND) {
            visibleItems.add(
                SuggestItem(
                    -1, "", "", -1, -1, "", true
                )
            )
        }
    }

    // Shows the first five items; the rest stay hidden until expanded.
    private fun splitVisibleItems() {
        // Example with eight items: dropLast(3) keeps indices 0-4 and drop(5) keeps 5-7.
        if (allItems.size > 5) {
            visibleItems = allItems.dropLast(allItems.size - 5).toMutableList()
            hiddenItems = allItems.drop(5).toMutableList()
        } else {
            // With five or fewer items, visibleItems is the allItems list itself, and no
            // placeholder is added because hiddenItems is empty.
            visibleItems = allItems
            hiddenItems = mutableListOf()
        }
    }

    fun setData(data: List<SuggestItem>) {
        allItems = data.toMutableList()
        rebuildLists()
        renderItems()
    }

    fun setOnItemClickListener(l: (View, SuggestItem) -> Unit) {
        itemClickListener = l
    }

    private fun resetData() {
        // Collapsing reuses setData, which copies allItems and rebuilds the five-row view with the
        // placeholder.
        setData(allItems)
    }

    private fun expandItems() {
        // The placeholder is removed and then re-added so that it lands after the hidden items and
        // stays the last row.
        val expandItem = visibleItems.filter { it.expend }.firstOrNull()
        expandItem?.let { visibleItems.remove(it) }
        visibleItems.addAll(hiddenItems)
        expandItem?.let { visibleItems.add(it) }
        expanded = true
        renderItems()
    }

    private fun updateMoreState() {
        moreState =
            if (hiddenItems.isNotEmpty()) {
                MORE_STATE_EXPAND
            } else {
                MORE_STATE_NONE
            }
    }

    fun renderItems() {
        removeAllViews()
        visibleItems.forEachIndexed { index, item ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_help_suggest_detail, this, false)
            val binding = itemView.bindDataBinding<ItemHelpSuggestDetailBinding>()
            binding.item = item
            // Every row except the last gets a divider; once expanded, that last row is the
            // placeholder.
            binding.showDivider = index != visibleItems.size - 1
            binding.expend = item.expend
            binding.expanded = expanded
            binding.executePendingBindings()
            // A new listener per row captures that row's item, so a click reports the item the row
            // was rendered with.
            binding.root.setOnClickListener(ItemClickListener(item, this))
            addView(itemView)
        }
    }

}

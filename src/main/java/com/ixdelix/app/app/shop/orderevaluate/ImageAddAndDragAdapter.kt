/*
 * Backs a grid of image paths that can be reordered by dragging and removed through a close icon.
 * Each item is a plain path string loaded by Glide into a data-bound view holder. During a drag,
 * onItemDragMoving reorders the backing list itself and then notifies the RecyclerView. After that
 * it forwards the move to any registered drag listener while dragging is enabled.
 */
package com.ixdelix.app.app.shop.orderevaluate

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.app.databinding.ShopItemImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.easeui.R

import java.util.Collections

class ImageAddAndDragAdapter :
        BaseItemDraggableAdapter<String, ImageAddAndDragAdapter.ViewHolder>(com.ixdelix.app.R.layout.shop_item_image, null) {

    companion object

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = DataBindingUtil.bind<ShopItemImageBinding>(view)
    }

    /**
     * Rejects any index outside data, including negative ones, so a move never swaps past the list
     * ends.
     */
    private fun inRange(position: Int): Boolean {
        return position >= 0 && position < data.size
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val from = getViewHolderPosition(source)
        val to = getViewHolderPosition(target)
        if (inRange(from) && inRange(to)) {
            // Moving one item across several slots is done as adjacent swaps so the items in
            // between shift by one: moving from 1 to 3 swaps (1,2) and then (2,3), turning
            // [a,b,c,d] into [a,c,d,b].
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(data, i, i + 1)
                }
            } else {
                // Moving backward walks down instead: moving from 3 to 1 swaps (3,2) and then
                // (2,1), so [a,b,c,d] becomes [a,d,b,c].
                for (i in from downTo to + 1) {
                    Collections.swap(data, i, i - 1)
                }
            }
            // notifyItemMoved takes the holders' raw adapter positions, while from and to index
            // into data.
            notifyItemMoved(source.adapterPosition, target.adapterPosition)
        }
        // The listener is notified even when the range check above failed, but only while item
        // drag is enabled.
        mOnItemDragListener?.let {
            if (itemDragEnabled) {
                it.onItemDragMoving(source, from, target, to)
            }
        }
    }

    override fun convert(holder: ViewHolder?, item: String?) {
        holder?.binding?.apply {
            // Registers the close icon as a child click target; the item-child listener in
            // OrderCommentFragment removes the item when it is tapped.
            holder.addOnClickListener(R.id.iv_close)
            // Disk and memory caching are both disabled, so every bind reloads from the path, and
            // the placeholder also serves as the error image.
            Glide.with(imageView)
                    .load(item)
                    .apply(
                            RequestOptions()
                                    .placeholder(R.drawable.common_ic_placeholder)
                                    .error(R.drawable.common_ic_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                    )
                    .into(imageView)
        }
    }
}

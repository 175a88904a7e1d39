/*
 * Binds module entries into an editable grid whose order can be changed by dragging. Each item
 * loads its picture with a placeholder and binds the module, the view model's simple-mode flag and
 * an edit-mode flag. A drag move reorders the backing list by swapping neighbours step by step,
 * then tells the list which row moved. In simple mode the item count can be one more than the data
 * size, and that extra position gets its view type straight from getDefItemViewType.
 */
package com.ixdelix.app.app.homepage.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.easeui.R
import com.ixdelix.app.app.homepage.MoreModulesViewModel
import com.ixdelix.app.databinding.AppRecyclerItemFunctionModuleBinding
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.dataserviceslibrary.domain.ModulesBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.Collections

class ModulesDragAdapter(
    private val viewModel: MoreModulesViewModel
) : BaseItemDraggableAdapter<ModulesBean, ModulesDragAdapter.ViewHolder>(
    R.layout.app_recycler_item_function_module, null
) {

    override fun convert(helper: ViewHolder?, item: ModulesBean?) {
        helper?.binding?.apply {
            Glide.with(helper.itemView.context).load(item?.module_pic_url)
                .apply(
                    RequestOptions().placeholder(R.mipmap.common_app_icon)
                        .centerCrop()
                ).into(ivIcon)
            module = item
            observableField = viewModel.simpleMode
            isEditMode = true
            executePendingBindings()
            // Long presses on the child view with this id are reported through the adapter's child
            // long-click listener.
            helper.addOnLongClickListener(com.hyphenate.easeui.R.id.layout)
        }
    }

    private fun inRange(position: Int): Boolean {
        return position in 0 until mData.size
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) {
        // These are data positions, which can differ from adapter positions when header views are
        // present.
        val from = getViewHolderPosition(source)
        val to = getViewHolderPosition(target)

        // A position outside the data, such as the extra simple-mode slot at index mData.size,
        // skips the reorder entirely.
        if (inRange(from) && inRange(to)) {
            // Adjacent swaps carry the dragged item to its target and shift the items between by
            // one: from 1 to 3 swaps (1,2) then (2,3).
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(mData, i, i + 1)
                }
            } else {
                for (i in from downTo to + 1) {
                    Collections.swap(mData, i, i - 1)
                }
            }
            // Uses adapter positions, while the swaps above use data positions.
            notifyItemMoved(source.adapterPosition, target.adapterPosition)
        }

        // The listener is called even when the range check failed and nothing was reordered.
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to)
        }
    }

    // In simple mode one extra slot is shown while fewer than four modules are present.
    override fun getItemCount(): Int =
        if (viewModel.simpleMode.get() == true) {
            // For example, 3 modules give 4 rows and 4 modules give 4 rows.
            if (mData.size < 4) {
                mData.size + 1
            } else {
                mData.size
            }
        } else {
            mData.size
        }

    override fun getItemViewType(position: Int): Int {
        // The extra slot has no data item, so its type comes from getDefItemViewType instead of
        // the base class's handling of positions past the data.
        return if (position == mData.size) {
            getDefItemViewType(position)
        } else super.getItemViewType(position)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * May be null, and convert then binds nothing for this holder.
         */
        val binding: AppRecyclerItemFunctionModuleBinding? = bindDataBinding(view)
    }
}

/*
 * Binds SlimFriendsBean items into item_fat_reducing_friend rows through data binding, setting
 * each row's friend and hiding the bottom line on the last row.
 */
package com.ixdelix.app.app.slimcase

import android.view.View
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ItemFatReducingFriendBinding
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FatReducingFriendsAdapter : BaseQuickAdapter<SlimFriendsBean, FatReducingFriendsAdapter.ViewHolder>(R.layout.item_fat_reducing_friend, null) {

    /**
     * executePendingBindings applies the new friend at once. Example with no header and 5 items:
     * position 4 equals 5 - 1 - 0, so only that row hides its line.
     */
    override fun convert(holder: ViewHolder?, bean: SlimFriendsBean?) {
        holder?.binding?.apply {
            this.friend = bean
            this.executePendingBindings()
            // the last item has no bottom line
            bottomLine.visibility = if (holder.layoutPosition == data.size - 1 - headerLayoutCount) View.GONE else View.VISIBLE
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Nullable; convert does nothing when it is missing.
         */
        val binding: ItemFatReducingFriendBinding? = bindDataBinding(view)

    }
}

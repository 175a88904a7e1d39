/*
 * Binds home-page module items, choosing one of two icon views per item. An activity item shows
 * the second icon loaded from its activity image URL, and any other item shows the first icon
 * loaded from its module picture URL. The module is then bound to the layout.
 */
package com.ixdelix.app.app.homepage.adapter

import android.view.View
import com.hyphenate.easeui.R
import com.ixdelix.app.databinding.HomeRecyclerItemFunctionModuleBinding
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.dataserviceslibrary.domain.ModulesBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ModulesHomeAdapter :
    BaseItemDraggableAdapter<ModulesBean, ModulesHomeAdapter.ViewHolder>(
        R.layout.home_recycler_item_function_module, null
    ) {

    override fun convert(helper: ViewHolder?, item: ModulesBean?) {
        helper?.binding?.apply {
            // A null item throws here, so the code below can treat item as non-null.
            if (item?.isActivity ?: throw  NullPointerException()) {
                // Both visibilities are set on every bind because a reused row may still show the
                // other icon.
                ivIcon.visibility = View.GONE
                ivIcon1.visibility = View.VISIBLE
                Glide.with(helper.itemView.context).load(item.activityImageUrl)
                        .apply(
                                RequestOptions().placeholder(R.mipmap.common_app_icon)
                                        .centerCrop()
                        ).into(ivIcon1)
            } else {
                ivIcon.visibility = View.VISIBLE
                ivIcon1.visibility = View.GONE
                Glide.with(helper.itemView.context).load(item.module_pic_url)
                        .apply(
                                RequestOptions().placeholder(R.mipmap.common_app_icon)
                                        .centerCrop()
                        ).into(ivIcon)
            }
            module = item
            executePendingBindings()
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * When this is null, convert binds nothing for this holder.
         */
        val binding: HomeRecyclerItemFunctionModuleBinding? = bindDataBinding(view)
    }
}

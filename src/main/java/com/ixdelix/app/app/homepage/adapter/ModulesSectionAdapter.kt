/*
 * Shows modules in sections of header rows and item rows in a read-only mode, with isEditMode set
 * to false. The view type is checked when each holder is created, and the holder receives either a
 * header binding or an item binding. convertHead and convert then fill whichever binding is
 * present. Holders are marked non-recyclable, so rows are not reused while they are held.
 */
package com.ixdelix.app.app.homepage.adapter

import android.view.View
import android.view.ViewGroup
import com.hyphenate.easeui.R
import com.ixdelix.app.app.bean.adapter.SectionModulesBean
import com.ixdelix.app.app.homepage.MoreModulesViewModel
import com.ixdelix.app.databinding.AppRecyclerItemFunctionModuleBinding
import com.ixdelix.app.databinding.AppRecyclerItemModulesHeaderBinding
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ModulesSectionAdapter(
        private val viewModel: MoreModulesViewModel
) : BaseSectionQuickAdapter<SectionModulesBean, ModulesSectionAdapter.ViewHolder>(
        R.layout.app_recycler_item_function_module,
        R.layout.app_recycler_item_modules_header,
        null
) {

    /**
     * For a non-header entry, item.t carries the module to show.
     */
    override fun convert(helper: ViewHolder?, item: SectionModulesBean) {
        helper?.binding?.apply {
            Glide.with(helper.itemView.context).load(item.t.module_pic_url)
                    .apply(
                            RequestOptions().placeholder(R.mipmap.common_app_icon)
                                    .centerCrop()
                    ).into(ivIcon)
            module = item.t
            observableField = viewModel.simpleMode
            isEditMode = false
            executePendingBindings()
        }
    }

    override fun convertHead(helper: ViewHolder?, item: SectionModulesBean) {
        helper?.headerBinding?.apply {
            // The tip appears only on the row at layout position 0, and only while
            // AppLocalData.isFirstEdit is true.
            tvTitleTip.visibility = if (helper.layoutPosition == 0 && AppLocalData.isFirstEdit) View.VISIBLE else View.GONE
            title = item.header
            executePendingBindings()
            // The divider is hidden on the first row after any adapter header views. With no
            // header views, position 0 hides it and position 5 shows it.
            vDivider.visibility = if (helper.layoutPosition - headerLayoutCount > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: ViewHolder
        // The view type decides which binding the holder gets, so convertHead and convert each see
        // only their own binding.
        if (viewType == SECTION_HEADER_VIEW) {
            @Suppress("NAME_SHADOWING") val view1 = getItemView(mSectionHeadResId, parent)
            view = ViewHolder(view1, true)
        } else {
            @Suppress("NAME_SHADOWING") val view1 = getItemView(mLayoutResId, parent)
            view = ViewHolder(view1, false)
        }
        return view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            // Every holder created here is excluded from recycling.
            setIsRecyclable(false)
        }
    }

    class ViewHolder : BaseViewHolder {
        var binding: AppRecyclerItemFunctionModuleBinding? = null
            private set
        var headerBinding: AppRecyclerItemModulesHeaderBinding? = null
            private set

        /**
         * This constructor leaves both bindings null, so a holder built this way is not filled by
         * either convert method.
         */
        constructor(view: View) : super(view) {}

        constructor(view: View, isHeader: Boolean) : super(view) {
            if (isHeader) {
                headerBinding = bindDataBinding(view)
            } else {
                binding = bindDataBinding(view)
            }
        }
    }
}

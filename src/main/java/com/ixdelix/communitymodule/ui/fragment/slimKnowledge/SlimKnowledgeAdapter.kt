/*
 * Binds KnowledgeBean rows through data binding, and each row also receives the shared
 * ResKnowledge held in resBean. Tapping a row opens the source page for its topicId and logs a
 * click event. The divider is hidden on the last row, which is counted from resBean's knowledges
 * list rather than the adapter's own data.
 */
package com.ixdelix.communitymodule.ui.fragment.slimKnowledge

import android.view.View
import android.view.ViewGroup

import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemSlimKnowledgeBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.KnowledgeBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SlimKnowledgeAdapter : BaseQuickAdapter<KnowledgeBean, SlimKnowledgeAdapter.ViewHolder>(R.layout.community_recycler_item_slim_knowledge) {

    /**
     * This should be set before rows bind, since its knowledges size decides which row hides its
     * divider.
     */
    var resBean: ResKnowledge? = null

    class ViewHolder(view: View) : BaseViewHolder(view) {
        var binding: CommunityRecyclerItemSlimKnowledgeBinding = view.bindDataBinding()
    }

    override fun convert(holder: ViewHolder?, item: KnowledgeBean?) {
        holder?.binding?.run {
            setKnowledge(item)
            setResKnowledge(resBean)
            root.setOnClickListener { v ->
                val uri = WebUrls.topicSourceUrl(item?.topicId.toString())
                WebUrls.openPage(uri)
                MobclickBean.onEvent("EHP402_knowledge")
            }
            // With 5 knowledges, row 4 hides its divider. With a null resBean the size is 0, the
            // target is -1, and every divider stays visible.
            vDivider.visibility = if (holder.layoutPosition == (resBean?.knowledges?.size ?: 0) - 1) View.GONE else View.VISIBLE

            // Pending bindings are applied right away so the row is measured with its new values.
            executePendingBindings()
        }
    }

    /**
     * The multi-type layout is used when a delegate exists, else the single layout. The result is
     * wrapped in ViewHolder so its binding gets created.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val id = multiTypeDelegate?.getLayoutId(viewType) ?: mLayoutResId
        return ViewHolder(getItemView(id, parent))
    }
}

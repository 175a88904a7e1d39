/*
 * Binds each course item to a data-bound row. The adapter creates its own ViewHolder subclass so
 * every holder carries the generated binding, and convert fills that binding instead of looking up
 * views.
 */
package com.ixdelix.communitymodule.adapter

import android.view.View
import android.view.ViewGroup
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemCourseBinding
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CourseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 课程列表
 */
class CourseAdapter : BaseQuickAdapter<CourseBean, CourseAdapter.ViewHolder>(R.layout.community_recycler_item_course) {

    /**
     * Sets the item, possibly null, as the course variable and runs the bindings right away, so a
     * recycled row does not show the previous course until the next frame.
     */
    override fun convert(helper: ViewHolder?, item: CourseBean?) {
        helper?.binding?.apply {
            course = item
            executePendingBindings()
        }
    }

    /**
     * Overridden so the base adapter builds this ViewHolder type. The layout comes from
     * multiTypeDelegate when one is set, otherwise from the single layout passed to the
     * constructor.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(getItemView(multiTypeDelegate?.getLayoutId(viewType) ?: mLayoutResId, parent))
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: CommunityRecyclerItemCourseBinding = view.bindDataBinding()
    }
}

/*
 * Shows each SuggestItem as a search_result_item row whose title TextView gets the item's title.
 */
package com.ixdelix.app.app.suggest.adapter

import android.widget.TextView

import com.ixdelix.app.R
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchResultAdapter(data: List<SuggestItem>) :
        BaseQuickAdapter<SuggestItem, BaseViewHolder>(
                R.layout.search_result_item, data) {

    override fun convert(helper: BaseViewHolder?, item: SuggestItem) {
        // A null holder or missing view leaves the row unchanged instead of throwing.
        val viewById = helper?.getView<TextView>(R.id.title)
        viewById?.text = item.title
    }


}

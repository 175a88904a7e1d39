/*
 * Contract for handing a loaded book list to the topic screen.
 */
package com.ixdelix.dataserviceslibrary.share.sharebianla.view

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.communitymodule.BookBean

interface TopicListView : BaseView {
    fun setData(list: MutableList<BookBean>?)
}

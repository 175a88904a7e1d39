/*
 * Points the quick-adapter load-more footer at this library's layout. It also names the three
 * child view ids that the footer toggles for loading, failed and ended.
 */
package com.ixdelix.commonlibrary.widget

import com.ixdelix.commonlibrary.R
import com.chad.library.adapter.base.loadmore.LoadMoreView as QuickLoadMoreView

/** 列表底部的加载更多行：加载中、加载失败、没有更多三种状态 */
class LoadMoreView : QuickLoadMoreView() {
    override fun getLayoutId() = R.layout.common_view_load_more

    override fun getLoadingViewId() = R.id.load_more_loading_view

    override fun getLoadFailViewId() = R.id.load_more_load_fail_view

    override fun getLoadEndViewId() = R.id.load_more_load_end_view
}

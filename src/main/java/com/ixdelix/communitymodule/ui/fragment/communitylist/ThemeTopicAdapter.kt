/*
 * Feeds Themes items into a list whose rows use the community_home_theme_item binding. Each row
 * gets its Themes and the adapter itself, so the layout can call back onItemClick. A click goes to
 * the handler given to setItemClick, or to a ThemeTopicItemClick by default.
 */
package com.ixdelix.communitymodule.ui.fragment.communitylist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityHomeThemeItemBinding
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeThemesBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.Themes

/**
 * 话题列表：每项的封面点击经绑定交回 [onItemClick]
 */
class ThemeTopicAdapter : BaseQuickAdapter<Themes, BindingViewHolder>(R.layout.community_home_theme_item) {

    private var itemClick: (Themes) -> Unit = ThemeTopicItemClick()

    fun setItemClick(click: (Themes) -> Unit) {
        itemClick = click
    }

    fun setData(bean: HomeThemesBean) {
        // Replaces the whole list with bean.list.
        setNewData(bean.list)
    }

    fun onItemClick(theme: Themes?) {
        // A null theme is dropped, so the handler only ever receives non-null items.
        theme?.let(itemClick)
    }

    override fun convert(helper: BindingViewHolder, item: Themes) {
        // A holder without a binding is left untouched.
        helper.getBinding<CommunityHomeThemeItemBinding>()?.apply {
            setTheme(item)
            setThemeTopicAdapter(this@ThemeTopicAdapter)
            // Applies the binding at once, so the row shows the new item before it is drawn.
            executePendingBindings()
        }
    }
}

/*
 * Adapts an extend-menu click to the given ChatFragment.MenuItem, passing only the view and
 * dropping the id.
 */
package com.ixdelix.app.app.chat.chatpage

import android.view.View
import com.hyphenate.easeui.widget.EaseChatExtendMenu

internal class ExtendMenuClickListener(
    private val menuItem: ChatFragment.MenuItem
) : EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
    override fun onClick(id: Int, view: View?) {
        menuItem.onClick(view)
    }
}

/*
 * Receives keyboard-visibility changes and takes no action on either state.
 */
package com.ixdelix.app.app.chat.chatpage

import cn.dreamtobe.kpswitch.util.KeyboardUtil

internal object EmptyKeyboardListener : KeyboardUtil.OnKeyboardShowingListener {
    override fun onKeyboardShowing(visible: Boolean) {
    }
}

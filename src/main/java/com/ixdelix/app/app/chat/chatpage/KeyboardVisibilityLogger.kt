/*
 * Writes each keyboard visibility and height change to the log as one line.
 */
package com.ixdelix.app.app.chat.chatpage

import com.dratavan.android.lib.extension.log

internal object KeyboardVisibilityLogger : (Boolean, Int) -> Unit {
    override fun invoke(visible: Boolean, height: Int) {
        "keyboard visible: $visible   keyboard height: $height   ".log()
    }
}

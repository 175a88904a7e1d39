package com.ixdelix.app.app.chat.chatpage

import cn.dreamtobe.kpswitch.d.c

internal object EmptyKeyboardListener : c.b{
    override fun a(visible: Boolean) {
    }
}

/*
 * Exposes app-wide settings as KV-delegated properties with defaults; init starts MMKV and clear
 * wipes KV.
 */
package com.ixdelix.dataserviceslibrary.cache

import android.content.Context
import com.ixdelix.commonlibrary.config.KV
import com.tencent.mmkv.MMKV

object AppCacheData {
    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun clear() {
        KV.clear()
    }

    var currentChatId: String by KV("") //当前聊天

    var autoLogin: Boolean by KV(true) //自动登陆
}

/*
 * Routed chat data provider whose init does nothing, so ARouter lookups of this path get an empty
 * implementation.
 */
package com.ixdelix.chatmodule.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.dataserviceslibrary.provider.IChatDataProvider

@Route(path = "/ChatModule/CHAT_DATA_PROVIDER")
class ChatDataProvider : IChatDataProvider{
    override fun init(context: Context?) {
    }
}

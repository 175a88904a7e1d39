/*
 * Captures the QuickRespBean type for Gson through a TypeToken subclass.
 */
package com.ixdelix.app.app.chat.chatpage

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.QuickRespBean
import com.google.gson.reflect.TypeToken

class QuickRespTypeToken : TypeToken<QuickRespBean>()

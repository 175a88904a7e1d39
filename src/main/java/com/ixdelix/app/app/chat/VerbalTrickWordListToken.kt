/*
 * Gson type token carrying the full generic response type, so JsonCache can deserialize the cached
 * phrase list.
 */
package com.ixdelix.app.app.chat

import com.ixdelix.dataserviceslibrary.bean.chat.VerbalTrickWordBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.google.gson.reflect.TypeToken

internal class VerbalTrickWordListToken : TypeToken<MicroBaseEntity<List<VerbalTrickWordBean>>>()

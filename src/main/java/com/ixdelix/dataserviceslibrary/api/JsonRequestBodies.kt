package com.ixdelix.dataserviceslibrary.api

import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val JSON_MEDIA_TYPE = "application/json".toMediaTypeOrNull()

/**
 * 将 JsonObject 转为 JSON RequestBody
 */
fun JsonObject.toJsonRequestBody(): RequestBody {
    val json = com.dratavan.android.lib.a.c.a(this)
    return json.toRequestBody(JSON_MEDIA_TYPE)
}

/*
 * Serializes a Gson JsonObject with toJson into a request body typed application/json.
 */
package com.ixdelix.dataserviceslibrary.api

import com.dratavan.android.lib.ext.toJson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Parsed once; OkHttp encodes the string as UTF-8 because no charset is given.
 */
private val JSON_MEDIA_TYPE = "application/json".toMediaTypeOrNull()

/**
 * 将 JsonObject 转为 JSON RequestBody
 */
fun JsonObject.toJsonRequestBody(): RequestBody {
    val json = this.toJson()
    return json.toRequestBody(JSON_MEDIA_TYPE)
}

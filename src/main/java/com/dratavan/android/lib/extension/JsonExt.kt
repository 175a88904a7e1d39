package com.dratavan.android.lib.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/* Reads from JSON objects that never throw: a missing or mistyped key gives a default. */

fun JSONObject?.safeString(key: String): String = this?.optString(key, "") ?: ""

fun JSONObject?.safeInt(key: String): Int = this?.optInt(key, 0) ?: 0

fun JSONObject?.safeGetInt(key: String): Int = safeInt(key)

fun JSONObject?.safeGetString(key: String): String = safeString(key)

fun JSONObject?.safeJSONObject(key: String): JSONObject? = this?.optJSONObject(key)

inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)

/*
 * Typed read and write helpers for SharedPreferences that dispatch on the runtime type of the
 * default or value, supporting Long, String, Int, Boolean and Float and throwing for anything
 * else.
 */
package com.ixdelix.commonlibrary.config

import android.content.SharedPreferences

@Suppress("UNCHECKED_CAST")
internal fun <U> SharedPreferences.getPreference(name: String, default: U): U = with(this) {
    val res: Any = when (default) {
        is Long -> getLong(name, default)
        is String -> getString(name, default)
        is Int -> getInt(name, default)
        is Boolean -> getBoolean(name, default)
        is Float -> getFloat(name, default)
        else -> throw IllegalArgumentException("not support type $default")
    }
    // The branch taken matched the runtime type of default, so res has that same type.
    res as U
}

internal fun <T> SharedPreferences.putPreference(name: String, value: T){
    // An unsupported type throws before apply, so nothing is written; apply updates memory at once
    // and the file asynchronously.
    edit().let {
        when (value) {
            is Long -> it.putLong(name, value)
            is String -> it.putString(name, value)
            is Int -> it.putInt(name, value)
            is Boolean -> it.putBoolean(name, value)
            is Float -> it.putFloat(name, value)
            else -> throw IllegalArgumentException("not support type $value")
        }
    }.apply()
}

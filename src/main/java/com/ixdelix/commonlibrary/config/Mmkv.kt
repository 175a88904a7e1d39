/*
 * Maps a runtime type to the matching MMKV decode or encode call for Long, String, Int, Boolean,
 * Float, Double and ByteArray. readValue dispatches on the default and writeValue on the value.
 */
package com.ixdelix.commonlibrary.config

import com.tencent.mmkv.MMKV

/**
 * A null default or any other type matches no branch and throws IllegalArgumentException.
 */
@Suppress("UNCHECKED_CAST")
internal fun MMKV.readValue(name: String, default: Any?) = when (default) {
    is Long -> decodeLong(name, default)
    is String -> decodeString(name, default)
    is Int -> decodeInt(name, default)
    is Boolean -> decodeBool(name, default)
    is Float -> decodeFloat(name, default)
    is Double -> decodeDouble(name, default)
    is ByteArray -> decodeBytes(name, default)
    else -> throw IllegalArgumentException("not support type $default")
}


// Write
internal fun <T> MMKV.writeValue(name: String, value: T) = when (value) {
    is Long -> encode(name, value)
    is String -> encode(name, value)
    is Int -> encode(name, value)
    is Boolean -> encode(name, value)
    is Float -> encode(name, value)
    is Double -> encode(name, value)
    is ByteArray -> encode(name, value)
    else -> throw IllegalArgumentException("not support type $value")
}

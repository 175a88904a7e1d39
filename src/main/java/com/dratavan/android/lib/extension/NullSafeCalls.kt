/*
 * Null-default helpers as plain functions, plus withAlpha, which clamps alpha to 0 to 255, so an
 * alpha of 300 becomes 255.
 */
package com.dratavan.android.lib.extension

/**
 * Only null is replaced; an empty string is returned unchanged.
 */
fun stringOrDefault(value: String?, default: String = ""): String = value ?: default

fun intOrDefault(value: Int?, default: Int): Int = value ?: default

fun orDefault(value: String?, default: String): String = value ?: default

/**
 * Always a new list, so changes to it never reach the argument.
 */
fun <T> safeMutableList(list: List<T>?): MutableList<T> = list?.toMutableList() ?: mutableListOf()

/** [color] with its alpha replaced by [alpha] (0-255). */
fun withAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)

/*
 * Colour and drawable lookups over ContextCompat, plus a drawable tint. The nullable-receiver
 * forms go through orApp and so throw IllegalStateException when the context is null and
 * LibApplication.init has not run. The non-null forms use the receiver directly and have no
 * fallback.
 */
package com.dratavan.android.lib.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dratavan.android.lib.app.LibApplication

/* Resource lookups; a null context falls back to the application context. */

private fun Context?.orApp(): Context = this ?: LibApplication.requireContext()

fun Context?.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(orApp(), res)

fun Context.color(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun Context.colorFrom(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun Context.colorFromRes(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun Context.getRColor(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

/**
 * Infix form, so a call reads as context colorId R.color.name.
 */
infix fun Context?.colorId(@ColorRes res: Int): Int = ContextCompat.getColor(orApp(), res)

/**
 * Null context uses the application context, as in getColorCompat.
 */
fun Context?.getDrawableCompat(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(orApp(), res)

/** Tints the drawable with [color]. */
fun Drawable?.setColor(@ColorInt color: Int) {
    // mutate first so the tint does not spread to other drawables that share the same constant
    // state; a null drawable is ignored.
    if (this != null) DrawableCompat.setTint(mutate(), color)
}

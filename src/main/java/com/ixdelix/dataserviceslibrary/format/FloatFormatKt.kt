/*
 * Nullable-number extensions that return the default string for null and otherwise format through
 * WeightFormatter.formatWeight, optionally on the absolute value.
 */
package com.ixdelix.dataserviceslibrary.format

import kotlin.math.abs

fun Float?.formatFloat(defaultStr: String, absolute: Boolean): String =
        if (this == null) defaultStr else WeightFormatter.formatWeight(
                if (absolute) abs(this) else this)

/**
 * Doubles are narrowed to Float first, so precision beyond Float is lost, and a null Double stays
 * null.
 */
fun Double?.formatDouble(defaultStr: String = "", absolute: Boolean = false): String =
        this?.toFloat().formatFloat(defaultStr, absolute)

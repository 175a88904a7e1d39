/*
 * Immutable data class for one displayed result value, holding its color, title, size, content and
 * an optional suggestion.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import androidx.annotation.ColorInt

/**
 * color must be an ARGB color int, not a resource id. suggest may be null, and over is false when
 * omitted.
 */
data class SugarLoadResultValueBean(@ColorInt val color: Int, // 颜色
                                    val title: String, //标题
                                    val size: Float,
                                    val value: String,//内容
                                    val suggest: String?,
                                    val over: Boolean = false
)

/*
 * Holds mutable ad fields: title, text, image and click URLs, two float prices, and a show flag
 * defaulting to false.
 */
package com.ixdelix.dataserviceslibrary.bean

import java.io.Serializable

data class ScaleAdsBean(
        var title: String,
        var text: String,
        var imgUrl: String,
        var clickUrl: String,
        var currentPrice: Float,
        var originalPrice: Float,
        var show: Boolean = false
): Serializable

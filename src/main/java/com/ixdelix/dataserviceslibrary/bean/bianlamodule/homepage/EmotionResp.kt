/*
 * Immutable record of a day, an id and a text, all non-null strings.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class EmotionResp(
    val dayTime: String,
    val id: String,
    val str: String
)

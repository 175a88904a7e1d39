/*
 * Holds a title, an orderNum and a mutable list of content strings.
 */
package com.ixdelix.dataserviceslibrary.bean.chat

data class VerbalTrickWordBean(
        val content: MutableList<String>,
        val orderNum: Int,
        val title: String
)

/*
 * One help entry with class id, title, content, status and expend flag.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest

data class SuggestItem (
    val classId: Int,
    val content: String,
    val created: String,
    val id: Int,
    val status: Int,
    val title: String,
    val expend: Boolean
)

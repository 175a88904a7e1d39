/*
 * Minimal hot-list entry holding only an id and a title.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest

data class hotClass(
    val id: Int,
    val title: String
)

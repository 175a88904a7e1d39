/*
 * Heading of one knowledge category, with its id, title and icon string.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest

data class HelpKnowClass  (
    val icon: String,
    val id: Int,
    val title: String
)

/*
 * Immutable value pairing an order number and id with a title; all fields have defaults.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

data class OptionsStrItem(
    val orderNo: Int = 0,
    val id: Int = 0,
    val title: String = ""
)

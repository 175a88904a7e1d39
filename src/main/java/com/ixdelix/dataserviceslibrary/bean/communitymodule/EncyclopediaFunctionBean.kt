/*
 * Immutable value for one function entry; only number may be null.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

data class EncyclopediaFunctionBean(
    val img: String,
    val name: String,
    val note: String,
    val module_type: String,
    val url: String,
    val number: String?
)

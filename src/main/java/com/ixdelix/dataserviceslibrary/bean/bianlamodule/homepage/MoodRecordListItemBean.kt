/*
 * Holds one mood record's day, identifier and text, all as strings.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class MoodRecordListItemBean(
    val dayTime: String,
    val id: String,
    val str: String
)

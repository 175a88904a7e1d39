/*
 * Immutable value holder pairing a record id with its description text.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.easemob

data class NoRecordNotifyBean(
        val recordId: String,
        val descriptionContent: String,
)

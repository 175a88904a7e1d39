/*
 * Holds one medicine entry of a record: name, amount text and ids.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class UserMedicine(
    val amount: String,
    val medicineId: Int,
    val name: String,
    val recordId: Int
)

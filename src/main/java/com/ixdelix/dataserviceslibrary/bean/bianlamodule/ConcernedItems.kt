/*
 * Holds three text categories, each paired with its own integer count, plus a separate overall
 * total.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class ConcernedItems(
    val absoContraindications: String,
    val absoContraindicationsCount: Int,
    val relaContraindications: String,
    val relaContraindicationsCount: Int,
    val symptoms: String,
    val symptomsCount: Int,
    val total: Int
)

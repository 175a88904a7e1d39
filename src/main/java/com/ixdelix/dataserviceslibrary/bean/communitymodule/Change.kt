/*
 * Serializable holder for four body-measurement values, each stored as a string.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class Change(
        val FatPercentage: String,
        val weight: String,
        val VisceralFatPercentage: String,
        val fat: String
) : Serializable

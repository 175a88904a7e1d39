/*
 * Serializable holder for four body measurements, all kept as raw strings.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class Before(
        val FatPercentage: String,
        val weight: String,
        val VisceralFatPercentage: String,
        val fat: String
) : Serializable

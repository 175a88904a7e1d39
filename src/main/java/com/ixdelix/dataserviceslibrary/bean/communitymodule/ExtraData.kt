/*
 * Serializable value holding ketone and reduction figures; serializing it also needs ReduceDetail
 * to be Serializable.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class ExtraData(
    val ketoneTime: String,
    val reduceDay: Int,
    val reduceFat: Double,
    val ketoneValue: Int,
    val reduceDetail: ReduceDetail,
    val reduceWeight: Double
) : Serializable

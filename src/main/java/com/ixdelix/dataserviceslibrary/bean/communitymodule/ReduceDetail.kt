/*
 * Holds Now, Change and Before values together as one immutable record, declared Serializable.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class ReduceDetail(
    val now: Now,
    val change: Change,
    val before: Before,
) : Serializable

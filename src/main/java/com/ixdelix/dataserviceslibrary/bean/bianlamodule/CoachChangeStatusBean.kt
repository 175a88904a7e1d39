/*
 * Mutable data holder for an integer status, a description and a refusal reason text.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class CoachChangeStatusBean(
    var status:Int,
    var desc:String,
    var refuseReason:String
)

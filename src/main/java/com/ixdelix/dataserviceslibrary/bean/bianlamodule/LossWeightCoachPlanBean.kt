/*
 * Pairs an unparsed Gson fat-reduction scheme with a nullable confirmation flag.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

import com.google.gson.JsonObject

data class LossWeightCoachPlanBean(
    val reduceFatScheme: JsonObject?,
    val isConfirm: Boolean?
)

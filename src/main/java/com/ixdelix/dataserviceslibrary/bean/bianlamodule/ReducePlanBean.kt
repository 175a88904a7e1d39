/*
 * Groups one plan record with a mutable list of weight log entries; both are nested data classes
 * with value equality over every field.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class ReducePlanBean(
        var HealthPlan :HealthPlanBean,
        var HealthPlanLog :ArrayList<PlanLogBean>
){
    data class HealthPlanBean(
            var if_finished :Int,
            var the_day :Int,
            var weight_goal :Float,
            var weight_change :Float,
            var weightOriginal:Float
    )

    data class PlanLogBean(
            var weight :Float,
            var date :String,
            var created :String
    )
}

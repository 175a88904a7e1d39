/*
 * Holds one page of case results: a total page count plus a list of cases, each with before and
 * after images and weight figures.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach

import java.io.Serializable

data class StudentShowBean(var totalPage: Int,
                           var cases: ArrayList<CaseBean>
) {

    /**
     * All twelve fields are required with no defaults, and only this nested type, not the outer
     * bean, implements Serializable.
     */
    data class CaseBean(var afterImgUrl: String,
                        var beforeImgUrl: String,
                        var age: Int,
                        var caseId: Int,
                        var firstWeight: Float,
                        var lastWeight: Float,
                        var nickName: String,
                        var totalReduceDay: Int,
                        var totalFatReduce: Float,
                        var totalWeightReduce: Float,
                        var userId: String,
                        var imageUrl: String
    ) : Serializable

}

/*
 * Serializable user record whose visitor flag stays false until isVisistor() is called.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport

import java.io.Serializable

class HealthReportUserBean(
        var sex: Int,
        var nickname: String,
        var id: String,
        var image_url: String?
) : Serializable {
    //如果是访客模式
    var isVisitor = false
    /**
     * Sets the flag on this same instance and returns it, so it can be chained.
     */
    fun isVisistor(): HealthReportUserBean {
        isVisitor = true
        return this
    }
}

/*
 * Mutable flags recording which of five service steps are present, one Boolean per step.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class ServeStepStatusBean(
        var hasHealthTest :Boolean,// 是否有健康测试
        var hasPhysicalReport :Boolean, //是否有体检报告
        var hasMedicalCareReport :Boolean, //是否有内分泌就诊
        var hasAnalysis :Boolean, //是否有就诊分析
        var hasFinishScheme :Boolean //是否有关联终方案
)

/*
 * Holds the keys of the diabetes assessment items, readable from outside but settable only here,
 * and testNameMap maps these keys plus two literal test keys to their display titles.
 */
package com.ixdelix.dataserviceslibrary.chat

/**
 * 糖尿病评测各项目的key与名称
 */
object DiabetesTestNames {
     /**
      * The keys are declared before testNameMap so the map reads their initialized values, since
      * object properties initialize in declaration order.
      */
     var basicInfoKey = "diabetesBasicInfo"
         private set
     var treatmentKey = "diabetesTreatment"
         private set
     var inspectionReportKey = "diabetesInspectionReport"
         private set
     var complicationsKey = "diabetesComplications"
         private set
     var saccharifyTestKey = "diabetesSaccharifyTest"
         private set
     var chdRiskTestKey = "diabetesCHDRiskTest"
         private set
     var healthStatusKey = "diabetesHealthStatus"
         private set

    val testNameMap:HashMap<String,String> = hashMapOf(
        "diabetesTest" to "糖尿病评测",
        basicInfoKey to "基本信息",
        "antiAgingTest" to "抗衰评测",
        inspectionReportKey to "临床检测指标",
        treatmentKey to "治疗方式",
        complicationsKey to "并发症",
        saccharifyTestKey to "糖基化损伤程度测试",
        chdRiskTestKey to "心血管病风险程度测试",
        healthStatusKey to "健康情况测试"
    )
}

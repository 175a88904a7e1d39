/*
 * Holds one inspection report as immutable values: weight and fat targets, blood lipid and glucose
 * readings with their level strings, two lists of report entries, a summary and symptoms text,
 * plus a completed flag; it has no logic of its own.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor

/**
 * Every property is a non-null constructor val with no default, so constructing it takes all
 * twenty values; being a data class, equality, hashing and copy cover all of them.
 */
data class ResInspectReportInfo(val bestFat: Int,
                                val bestVisceralFat: Int,
                                val bestWeight: Double,
                                val cholesterol: Double,
                                val completed: Boolean,
                                val fastingGlucose: Double,
                                val fastingGlucoseLevel: String,
                                val glycatedHemoglobin: Double,
                                val hdl: Double,
                                val highValue: Int,
                                val hospitalReport: List<String>,
                                val inspectionReport: List<String>,
                                val ldl: Double,
                                val lowValue: Int ,
                                val postprandialGlucose: Double,
                                val postprandialGlucoseLevel: String,
                                val summary: String,
                                val symptoms: String,
                                val triglyceride: Double,
                                val wider :Int

) {

}

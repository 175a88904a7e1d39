/*
 * Declares one immutable data class whose fields group completion flags, order and dealer
 * identifiers, string-keyed maps, and nested ConcernedItems, HealthDataBean and Symptom values.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

/**
 * Every property is non-null and has no default, so each value must be supplied; the generated
 * equals, hashCode and copy use all of them, comparing the maps and symptom list by content.
 */
data class HealthTestResultBean(
        val absoContraindications: String,
        val buttonType: Int,
        val canReduceFat: Boolean,
        val concernedItems: ConcernedItems,
        val contrainsType: Int,
        val contrast: Map<String, String>,
        val createTime: String,
        val dealerImId: String,
        val dealerUserId: Int,
        val diseaseHistory: Map<String, String>,
        val hasDoneContraindications: Boolean,
        val hasDoneContrast: Boolean,
        val hasDoneNewTest: Boolean,
        val hasDoneOldTest: Boolean,
        val hasDoneSymptoms: Boolean,
        val hasHealthScheme: Boolean,
        val hasRelationship: Boolean,
        val healthDataBean: HealthDataBean,
        val orderAssessmentStatus: String,
        val orderNo: String,
        val relaContraindications: String,
        val schemeStatus: String,
        val symptoms: List<Symptom>
)

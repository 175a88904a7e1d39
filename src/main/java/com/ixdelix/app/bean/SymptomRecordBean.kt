/*
 * Holds one symptom record: an id, a date string and a detail string.
 */
package com.ixdelix.app.bean

class SymptomRecordBean(
        var symptomRecordId: Int,
        var symptomRecordDate: String,
        var symptomRecordDetail: String
)

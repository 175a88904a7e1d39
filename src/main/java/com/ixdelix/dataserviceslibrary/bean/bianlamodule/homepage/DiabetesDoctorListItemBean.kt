/*
 * Immutable record of one doctor entry in a diabetes doctor list, where expertArea is the only
 * field that may be null and phoneNumber is held as a Long, with equality and copying supplied by
 * the data class.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class DiabetesDoctorListItemBean(
        val approved: Boolean,
        val area: String,
        val certificateCode: String,
        val city: String,
        val crated: String,
        val department: String,
        val depositStatus: Int,
        val expertArea: String?,
        val gender: Int,
        val graduateSchool: String,
        val headImage: String,
        val hospital: String,
        val name: String,
        val phoneNumber: Long,
        val province: String,
        val qualified: Boolean,
        val resume: String,
        val testStatus: Int,
        val title: String,
        val userId: Int
)

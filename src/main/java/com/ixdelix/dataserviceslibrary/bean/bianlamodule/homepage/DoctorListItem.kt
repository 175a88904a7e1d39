/*
 * Holds one doctor's profile, as listed in HomeCoachAndDoctorRes.doctorList.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

/**
 * Every property has a default, so missing text is an empty string and a missing gender or userId
 * is zero.
 */
data class DoctorListItem (
    val area: String = "",
    val resume: String = "",
    val gender: Int = 0,
    val province: String = "",
    val city: String = "",
    val expertArea: String = "",
    val headImage: String = "",
    val name: String = "",
    val department: String = "",
    val hospital: String = "",
    val title: String = "",
    val userId: Int = 0
)

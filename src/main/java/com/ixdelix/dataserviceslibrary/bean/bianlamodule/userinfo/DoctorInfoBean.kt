/*
 * Immutable value holder for a profile made of string fields plus three Int fields: userId, gender
 * and totalHelpedNum.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.userinfo

/**
 * No field is nullable or defaulted, so every construction must pass all seventeen values.
 */
data class DoctorInfoBean(

    val department: String,
    val userId: Int,
    val expertArea: String,
    val gender: Int,
    val headImage: String,
    val hospital: String,
    val name: String,
    val resume: String,
    val title: String,
    val height:String,
    val birthDate:String,
    val graduateSchool:String,
    val certificateCode:String,
    val province:String,
    val area:String,
    val city:String,
    val totalHelpedNum:Int
)

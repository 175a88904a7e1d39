/*
 * Describes a doctor's profile: location, hospital, department, job title, specialty, avatar link
 * and resume text, plus the doctor's user id.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

/**
 * Every property has a default of an empty string or zero, so the class can be built with no
 * arguments; gender is kept as an Int code.
 */
data class DoctorInfo(
        /**
         * 地区
         */
        val area: String = "",
        /**
         * 简介文本
         */
        val resume: String = "",
        /**
         * 性别
         */
        val gender: Int = 0,
        /**
         * 省
         */
        val province: String = "",
        /**
         * 城市
         */
        val city: String = "",
        /**
         * 擅长领域
         */
        val expertArea: String = "",
        /**
         * 头像链接
         */
        val headImage: String = "",
        /**
         * 姓名
         */
        val name: String = "",
        /**
         * 科室
         */
        val department: String = "",
        /**
         * 医院
         */
        val hospital: String = "",
        /**
         * 职称
         */
        val title: String = "",
        /**
         * 医生的用户id
         */
        val userId: Int = 0
)

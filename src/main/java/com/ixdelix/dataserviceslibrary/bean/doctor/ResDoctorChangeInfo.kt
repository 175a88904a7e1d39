/*
 * Response describing an expert referral or consultation: its id, image, nickname, type code and
 * department.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor

import java.io.Serializable

/**
 * Implements Serializable, so each field type must itself be serializable; here all are Int or
 * String.
 */
data class ResDoctorChangeInfo constructor(
        /**
         * 专家转诊返回id
         */
        val changeId: Int,
        /**
         * 专家头像url（附全路径）
         */
        val changeImageUrl: String,
        /**
         * 专家昵称
         */
        val changeNickname: String,
        /**
         * 转诊类型 （1，转诊，2，会诊）
         */
        val changeType: Int,
        /**
         * 专家转诊（会诊）科别
         */
        val department: String) : Serializable

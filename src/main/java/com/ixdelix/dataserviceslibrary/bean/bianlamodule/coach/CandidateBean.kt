/*
 * Holds one candidate's profile and body-change figures; being Serializable, it can be written
 * with Java object serialization.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach

import java.io.Serializable

/**
 * Fields are mutable and have no defaults.
 */
data class CandidateBean
(
    var imageUrl: String,             // 头像
    var nickName: String,             // 姓名
    var age: Int,                     // 年龄
    var reduceDay: Int,               // 变美天数
    var reduceFat: Float,             // 减脂量
    var reduceFatPer: Float,          // 减脂百分比
    var reduceWeight: Float,          // 减重量
    var userId: String                // 用户id
): Serializable

/*
 * Immutable user profile record whose fields all have defaults, so absent data reads as null for
 * text and the phone number, or zero for numeric values.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor

/**
 * Weight is a Float, while height and age are Ints, so a fractional height cannot be held.
 */
data class ImStudentInfo(
    /**
     * 生日
     */
    val birthdate: String? = null,

    /**
     * 性别
     */
    val gender: String? = null,

    /**
     * 经销商码
     */
    val dealerCode: String? = null,

    val weight: Float = 0f,

    val diabetesType: Int = 0,

    val imId: String? = null,

    val phoneNumber: Long? = null,

    val vqualifed: Int = 0,

    val userTag: Int = 0,

    /**
     * 头像URL
     */
    val imageUrl: String? = null,

    /**
     * 昵称
     */
    val nickname: String? = null,

    val id: Int = 0,

    val state: Int = 0,

    val age: Int = 0,

    val dealerGroup: Int = 0,

    /**
     * 身高
     */
    val height: Int = 0,
)

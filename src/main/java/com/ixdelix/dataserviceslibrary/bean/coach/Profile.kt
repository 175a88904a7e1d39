/*
 * Immutable profile record; every property defaults to an empty string or zero, so it can be
 * created without arguments.
 */
package com.ixdelix.dataserviceslibrary.bean.coach

/**
 * Edit flags are Ints, height is numeric, while age and weight are strings.
 */
data class Profile(
    val weightRange: String = "",       // 体重
    val gender: String = "",
    val eduEdit: Int = 0,       // 学历是否已编辑
    val remark: String = "",
    val registerTime: String = "",   // 注册时间
    val marriageEdit: Int = 0,  // 婚否是否已编辑
    val dealerGroup: Int = 0,
    val marriage: String = "",
    val edu: String = "",       // 学历
    val nickname: String = "",
    val jobEdit: Int = 0,       // 职业是否已编辑
    val phoneNumber: String = "",
    val job: String = "",       // 职业
    val age: String = "",       // 年龄
    val height: Int = 0         // 身高
)

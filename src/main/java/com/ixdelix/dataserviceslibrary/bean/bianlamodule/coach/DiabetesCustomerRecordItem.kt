/*
 * Per-customer diabetes record that labels its tangGrade.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach

/**
 * bloodStatus is not forwarded, so the parent's default 0 applies.
 */
class DiabetesCustomerRecordItem (

    val testState: Int = 0,
    val userInfo: TangbaUserInfo? = null,// 用户信息,
    val tangGrade: Int = 0,
    val testTime: String = "",
    val isBeautyUser:Boolean = false,
    //以下和父类内容一样
    testValue: Double = 0.00,
    timeStatus: Int = 0
)
:DiabetesRecordItem(testValue,timeStatus) {
    fun getTangGradeStr():String{
        return when(tangGrade){
            1,2-> "${tangGrade}型糖尿病"
            3-> "妊娠糖尿病"
            4-> "继发性糖尿病"
            // 0 is its own type; only values outside 0..4 give "正常".
            0-> "其他糖尿病"
            else -> {"正常"}
        }
    }
}

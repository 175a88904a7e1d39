/*
 * Mutable data class holding one student record: profile, body measurements, verification status
 * and relationship flags. Every field has a default, so callers can set any subset of fields.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Each var
 * can be reassigned after the object is created.
 */
data class StudentsVerifyBean(
        var imageUrl:String="",
        var gender: String="",
        var age: Int=0,
        var userId: Int=0,
        var vAuthStatus: Int=0,
        var nickName: String="",
        var is_dealer: Int=0,
        var is_vqualified: Int=0,
        var height: Float=0F,
        var weight: Float=0F,
        var bestWeight:String="",
        var source_comment: String="",
        var remark: String="",
        var region: String="",
        var imId: String="",
        var wechatNickname: String="",
        var hasRelationship: Boolean=false,
        var isChangeCoach: Boolean=false,
        var phone_number: String="",
        var source: Int=0,
        var logId: Int=0,
        var isDelete: Boolean=false,
        var state: Int=0,
        var showPopup: Boolean=false

)

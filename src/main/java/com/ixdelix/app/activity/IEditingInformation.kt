/*
 * View contract for editing the profile: mutable name, birthday, gender, height and share flag,
 * read-only ids and phones, nullable setters, and a date picker opened at a given date.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView

interface IEditingInformation : BaseView {

    var userName: String

    var userBirthday: String

    var gender: String

    var userHeight: Float

    val ixdelixId: Int

    val phoneNumber: String

    val phoneCoachNumber: String

    val nickPic: String?

    var isShareUserInfo: Boolean

    fun setNickPic(url: String?, name: String)

    fun setIxdelixId(id: Int?)

    fun setPhoneNumber(number: String?)

    fun setPhoneCoachNumber(number: String?)

    fun showDatePicker(year: Int, month: Int, day: Int)
}

/*
 * Carries a user's profile for display and for passing between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the six properties in the same fixed order, and
 * CREATOR rebuilds instances from that stream. ageStr and userIDStr turn age and userId into
 * display text. goRemark puts a type code and the userId into a Bundle and hands it to a routed
 * screen.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.ixdelix.commonlibrary.config.BRouters

data class TangbaUserInfo(
        val gender: Int = 0,
        val headImageUrl: String = "",
        var name: String = "",
        val userId: Int = 0,
        val age: Int = 0,
        var hasRemark: Boolean = false) : Parcelable {

    /**
     * Reads must follow the exact order used in writeToParcel; hasRemark comes back true only when
     * the stored int is 1, matching the 1/0 written for it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() == 1)

    val ageStr: String
        get() = "${this.age}岁"
    val userIDStr: String
        get() = "变啦ID：${this.userId}"

    fun goRemark() {
        Bundle().apply {
            putInt("type", 200)
            putInt("userId", this@TangbaUserInfo.userId)
            BRouters.CommonActivitySubmitMessageActivity.navigation(null, -1, null, this)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeString(headImageUrl)
        parcel.writeString(name)
        parcel.writeInt(userId)
        parcel.writeInt(age)
        parcel.writeInt(if (hasRemark) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TangbaUserInfo> {
        override fun createFromParcel(parcel: Parcel): TangbaUserInfo {
            return TangbaUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<TangbaUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}

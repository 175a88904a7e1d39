package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.domain.InviterInfo
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.google.gson.annotations.SerializedName

class LoginResult {

    @SerializedName("error-message")
    lateinit var errorMessage: String
        private set

    var success: Boolean = false
        private set

    lateinit var User: UserBean
        private set

    lateinit var IMInfo: IMInfoBean
        private set

    lateinit var inviterInfo: InviterInfo
        private set

    var unread_count: Int = 0
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LoginResult) return false

        return success == other.success
                && errorMessage == other.errorMessage
                && User == other.User
                && IMInfo == other.IMInfo
                && inviterInfo == other.inviterInfo
                && unread_count == other.unread_count
    }

    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + User.hashCode()
        result = 31 * result + IMInfo.hashCode()
        result = 31 * result + inviterInfo.hashCode()
        result = 31 * result + unread_count
        return result
    }

    override fun toString(): String {
        return "TestLogin(success=$success, errorMessage=$errorMessage, User=$User, IMInfo=$IMInfo, inviterInfo=$inviterInfo, unread_count=$unread_count)"
    }
}

/*
 * Holds the fields of a login response, filled from JSON, where the error text arrives under the
 * key "error-message". Other code can read the fields but not assign them. equals, hashCode and
 * toString read each lateinit field through isInitialized and treat an absent one as null, so none
 * of them throws on a partial response.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.domain.InviterInfo
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.google.gson.annotations.SerializedName

class LoginResult {

    /**
     * The hyphenated JSON key cannot be a Kotlin name, so the annotation maps it. If the key is
     * missing, the field stays uninitialized and reading it directly throws.
     */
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

        // Treating uninitialized fields as null lets two results that both lack, say, inviterInfo
        // compare equal instead of throwing.
        return success == other.success
                && (if (::errorMessage.isInitialized) errorMessage else null) == (if (other::errorMessage.isInitialized) other.errorMessage else null)
                && (if (::User.isInitialized) User else null) == (if (other::User.isInitialized) other.User else null)
                && (if (::IMInfo.isInitialized) IMInfo else null) == (if (other::IMInfo.isInitialized) other.IMInfo else null)
                && (if (::inviterInfo.isInitialized) inviterInfo else null) == (if (other::inviterInfo.isInitialized) other.inviterInfo else null)
                && unread_count == other.unread_count
    }

    override fun hashCode(): Int {
        // Mirrors equals, with each uninitialized field adding 0. For example, success true, every
        // lateinit missing and unread_count 3 gives 1, 31, 961, 29791, 923521, then 28629154.
        var result = if (success) 1 else 0
        result = 31 * result + (if (::errorMessage.isInitialized) errorMessage.hashCode() else 0)
        result = 31 * result + (if (::User.isInitialized) User.hashCode() else 0)
        result = 31 * result + (if (::IMInfo.isInitialized) IMInfo.hashCode() else 0)
        result = 31 * result + (if (::inviterInfo.isInitialized) inviterInfo.hashCode() else 0)
        result = 31 * result + unread_count
        return result
    }

    override fun toString(): String {
        return "TestLogin(success=$success, errorMessage=${if (::errorMessage.isInitialized) errorMessage else null}, User=${if (::User.isInitialized) User else null}, IMInfo=${if (::IMInfo.isInitialized) IMInfo else null}, inviterInfo=${if (::inviterInfo.isInitialized) inviterInfo else null}, unread_count=$unread_count)"
    }
}

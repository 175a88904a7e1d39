/*
 * Holds a user's nickname, id and avatar, and compares them by value on all three fields. The id
 * stays private and is read only through getFormattedId, which gives "ID:42" for id "42".
 */
package com.ixdelix.app.app.doctor.checkout

class SimpleCheckoutUserInfo(
    val nick: String?,
    private val id: String,
    val avatar: String?
) {

    fun getFormattedId(): String {
        return "ID:$id"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleCheckoutUserInfo) return false

        if (nick != other.nick) return false
        if (id != other.id) return false
        if (avatar != other.avatar) return false

        return true
    }

    override fun hashCode(): Int {
        // A null nick or avatar adds 0, which keeps the hash consistent with equals.
        var result = nick?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + (avatar?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SimpleCheckoutUserInfo(nick=$nick, id=$id, avatar=$avatar)"
    }
}

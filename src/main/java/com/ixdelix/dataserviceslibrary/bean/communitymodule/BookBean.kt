/*
 * Serializable book record whose identity in sets and maps rests on id alone.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class BookBean(
        var name: String,
        var id: Int,
        var description: String,
        var joinedUserCount: Int
) : Serializable {
    /**
     * Two BookBeans with the same id are equal, even when their names, descriptions or counts
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (other is BookBean) {
            if (other.id == this.id)
                return true
            else return super.equals(other)
        } else
            return false
    }

    /**
     * Returns the id itself, which keeps it consistent with the id-based equals.
     */
    override fun hashCode(): Int {
        return this.id
    }
}

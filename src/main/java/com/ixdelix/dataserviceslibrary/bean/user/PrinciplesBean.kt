/*
 * Serializable agreement item whose equality and hash depend only on category. Description and
 * hasAgreed are ignored when comparing.
 */
package com.ixdelix.dataserviceslibrary.bean.user

import java.io.Serializable
import java.util.Objects

data class PrinciplesBean(
    val description: String,
    var hasAgreed: Boolean,
    val category: Int
):Serializable{

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is PrinciplesBean) {
            return false
        }

        // Two items with category 3 are equal even if one has hasAgreed true and the other false.
        return when (other.category == this.category) {
            true -> true
            else -> false
        }
    }

    /**
     * Hashes category alone, matching equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(this.category)
    }
}

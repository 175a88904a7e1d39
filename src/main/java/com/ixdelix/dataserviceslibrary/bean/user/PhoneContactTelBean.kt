/*
 * Mutable contact record whose identity ignores name: equality and hashing use tel concatenated
 * with version.
 */
package com.ixdelix.dataserviceslibrary.bean.user

data class PhoneContactTelBean(
    var name: String = "",
    var tel: String = "",
    var version: String = ""
) {
    override fun equals(other: Any?): Boolean {
        return if (other is PhoneContactTelBean) {
            (tel + version) == (other.tel + other.version)
        } else {
            false
        }
    }

    /**
     * Hashes the same concatenated string that equals compares. Changing tel or version while the
     * object sits in a hash set changes its hash.
     */
    override fun hashCode(): Int {
        return (tel + version).hashCode()
    }
}

/*
 * Immutable doctor verification record whose fields all default to false, zero or empty.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor

data class DoctorVerifyBean(
    val qualified: Boolean = false,
    val reason: String = "",
    val depositStatus: Int = 0,
    val idCardPositive: String = "",
    val practisingCert: String = "",
    val idCardNegative: String = "",
    val qaCert: String = "",
    val score: String = "",
    val status: Int = 0,
) {
    /**
     * Needs both the qualified flag and status 10, so qualified with status 0 returns false.
     */
    fun isQualified(): Boolean {
        return qualified && status == 10
    }
}

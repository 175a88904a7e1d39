/*
 * Response holding one integer code for whether talking is accepted.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor

data class ResDoctorAcceptTalking constructor(
        /**
         * 0=否 1=是 2=无需申请直接接诊
         */
        val acceptTalking: Int
)

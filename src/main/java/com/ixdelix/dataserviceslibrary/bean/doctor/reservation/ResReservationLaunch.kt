/*
 * Launch response pairing the created id with a message and a reply estimate.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

data class ResReservationLaunch(
        val id: Int,
        val msg: String,
        //预计回复时间
        val predictTime: String
)

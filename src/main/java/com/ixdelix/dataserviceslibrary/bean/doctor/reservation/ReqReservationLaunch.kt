/*
 * Launch request with text, pictures, an optional id and a chat group.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

data class ReqReservationLaunch(
        var content: String,
        var pics: List<String>,
        var id: Int? = null,
        val chatGroupId: String?
)

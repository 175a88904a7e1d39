/*
 * Wraps a reservation record as a multi-item list entry, so the list adapter can pick a
 * doctor-initiated or normal layout.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

import com.chad.library.adapter.base.entity.MultiItemEntity

class ReservationRecordType(
    val type:Int,
    var data:ReservationRecord?
):MultiItemEntity{
    /**
     * Derived from data rather than the stored type field; null data gives TYPE_NORMAL.
     */
    override fun getItemType(): Int =
        if(data?.doctorInitiate == true) {
            TYPE_DOCTOR
        }else{
            TYPE_NORMAL
        }

companion object{
    /**
     * Sets type with the same rule, so it matches getItemType.
     */
    fun fromReservationRecord(data:ReservationRecord?):ReservationRecordType{
        return if(data?.doctorInitiate == true){
            ReservationRecordType(TYPE_DOCTOR, data)
        }else{
            ReservationRecordType(TYPE_NORMAL,data)
        }
    }
    const val TYPE_NORMAL = 0
    const val TYPE_DOCTOR = 1
}
}

/*
 * Request body holding an integer open status, normally built through the companion factory.
 */
package com.ixdelix.dataserviceslibrary.bean.doctor

data class ReqDoctorAcceptTalking constructor(val openStatus: Int){
    companion object {
         /**
          * Maps true to 1 and false to 0.
          */
         fun init(status: Boolean): ReqDoctorAcceptTalking {
             return if (status){
                 ReqDoctorAcceptTalking(1)
             }else{
                 ReqDoctorAcceptTalking(0)
             }
        }
    }
}

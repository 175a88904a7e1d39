/*
 * Holds one customer's ketone reading as Gson parses it; every field has a default, so a missing
 * JSON key leaves it zero or empty.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.google.gson.annotations.SerializedName

data class HomeCustomerKetoneWarning(val ketoneValue: Int = 0,
                                     val nickname: String = "",
                                     val imageUrl: String = "",
                                     val userId: Int = 0,
                                     val gender:String = "",
                                     val isException: Int = 0,
                                     val reduceStage:Int = 0,
                                     @SerializedName("ketone_time")
                                     val ketoneTime: Long = 0) {
    /**
     * Only an isException of exactly 1 counts as bad; 0 or any other value does not.
     */
    fun isBad() = isException == 1
}

/*
 * Shared status fields for pay responses; checkData returns its receiver unchanged only when
 * error_code is "1", and otherwise throws that code and message.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

import com.ixdelix.dataserviceslibrary.api.IxdelixPayNetException
import java.io.Serializable

open class BasePayCodeBean : Serializable {
    var error_code: String = ""
    var message : String = ""
    var requestNo : String = ""

}

@Throws(Exception::class)
fun <T : BasePayCodeBean> T.checkData(): T {
    // The default empty error_code also throws.
    val e: IxdelixPayNetException? = when (error_code) {
        "1" -> null
        else -> {
            IxdelixPayNetException(error_code, message)
        }
    }
    e?.let {
        throw it
    }
    return this
}

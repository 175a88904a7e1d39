/*
 * An IOException that carries a numeric code and an optional payload; toString yields, for
 * example, "CODE: 0,  MESSAGE: <class>: msg,  DATA: null".
 */
package com.ixdelix.dataserviceslibrary.api

import java.io.IOException

open class IxdelixNetException constructor(
    var code: Int = 0,
    message: String,
    var data: Any? = null
) : IOException(message) {


    override fun toString(): String {
        return "CODE: $code, " +
                " MESSAGE: ${super.toString()}, " +
                " DATA: $data"
    }
}

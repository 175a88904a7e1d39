/*
 * Serializable response carrying Item entries with an error code, message and request number.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

import java.io.Serializable

data class PayMetnodsBean(val error_code: String,
                          val items: List<Item>,
                          val message: String,
                          val requestNo: String) : Serializable

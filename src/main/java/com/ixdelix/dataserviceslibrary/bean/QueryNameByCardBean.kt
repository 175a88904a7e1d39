/*
 * Holds ten read-only string fields about a bank card, with error code, message and request
 * number; implementing Serializable permits Java serialization.
 */
package com.ixdelix.dataserviceslibrary.bean

import java.io.Serializable

data class QueryNameByCardBean(
        val bank: String,
        val bankcard: String,
        val city: String,
        val error_code: String,
        val logo: String,
        val message: String,
        val name: String,
        val province: String,
        val requestNo: String,
        val type: String
): Serializable

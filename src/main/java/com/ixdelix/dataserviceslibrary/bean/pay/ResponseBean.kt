/*
 * Serializable immutable response carrying a code, message, merchant number, payment tool, type
 * and token.
 */
package com.ixdelix.dataserviceslibrary.bean.pay

import java.io.Serializable

class ResponseBean(
        val code: String,
        val merchantNo:String,
        val message: String,
        val payTool:String,
        val payType:String,
        val token:String) : Serializable

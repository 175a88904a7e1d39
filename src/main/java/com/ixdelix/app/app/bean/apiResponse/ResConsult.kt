/*
 * Holds a consult response; dealerId is nullable, other fields are required.
 */
package com.ixdelix.app.app.bean.apiResponse

data class ResConsult(
        val pushType: Int,
        val dealerId:Int?,
        val defaultRegoins: String,
        val source: String
)

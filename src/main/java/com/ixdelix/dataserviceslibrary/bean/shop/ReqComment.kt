/*
 * Request body for a comment, combining text, numberCode, picture strings and an integer
 * starLevel.
 */
package com.ixdelix.dataserviceslibrary.bean.shop

data class ReqComment(
        val comment: String,
        val numberCode: String,
        val pics: List<String>,
        val starLevel: Int
)

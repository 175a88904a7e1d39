/*
 * Pairs an access_token with an openid, both read-only strings set at construction.
 */
package com.ixdelix.dataserviceslibrary.bean

data class TokenData(
        val access_token: String,
        val openid: String
)

/*
 * Read-only user profile with coin balances; the text fields may be null, while the id and coin
 * counts cannot.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class VUserInfo(
        val nickName: String?,
        val userId: Int,
        val imageUrl: String?,
        val realImageUrl: String?,
        val realName: String?,
        val foreverAtyCoin: Int,
        val atyCoin: Int,
        val foreverCoin: Int,
        val forverNotReturnCoin: Int,
        val totalCoin: Int,
        val authOverDate: String?)

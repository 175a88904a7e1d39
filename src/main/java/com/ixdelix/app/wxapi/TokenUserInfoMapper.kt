/*
 * Turns a token response into a user-profile request by passing its access_token and openid to the
 * user-info endpoint, as a flatMap step.
 */
package com.ixdelix.app.wxapi

import com.ixdelix.dataserviceslibrary.bean.TokenData
import com.ixdelix.dataserviceslibrary.domain.WeChatUserInfo
import io.reactivex.functions.Function
import io.reactivex.Observable

object TokenUserInfoMapper : Function<TokenData, Observable<WeChatUserInfo>> {
    override fun apply(it: TokenData): Observable<WeChatUserInfo> {
        return WeChatUserInfoLoader.Factory.getNetApi().fetchUserInfo(it.access_token,it.openid)
    }
}

package com.ixdelix.app.wxapi

import com.ixdelix.dataserviceslibrary.bean.TokenData
import com.ixdelix.dataserviceslibrary.domain.WeChatUserInfo
import io.reactivex.functions.Function
import io.reactivex.m_2

object TokenUserInfoMapper : Function<TokenData, m_2<WeChatUserInfo>> {
    override fun apply(it: TokenData): m_2<WeChatUserInfo> {
        return WeChatUserInfoLoader.Factory.getNetApi().fetchUserInfo(it.access_token,it.openid)
    }
}

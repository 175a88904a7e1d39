/*
 * Exchanges an OAuth authorization code for an access token, then uses its access_token and openid
 * to request user info, all as one Observable chain.
 */
package com.ixdelix.tangba.wxapi

import com.ixdelix.dataserviceslibrary.api.ApiFactory
import com.ixdelix.dataserviceslibrary.bean.TokenData
import com.ixdelix.tangba.bean.EmptyBean
import io.reactivex.functions.Function
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

internal object WxAuth {

    interface NetApi {

        @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
        fun getAccessToken(
            @Query("code") code: String,
            @Query("appid") appid: String,
            @Query("secret") secret: String,
            @Query("grant_type") grantType: String = "authorization_code"
        ): Observable<TokenData>

        @GET("https://api.weixin.qq.com/sns/userinfo")
        operator fun get(
            @Query("access_token") accessToken: String,
            @Query("openid") openid: String
        ): Observable<EmptyBean>
    }


    internal class WxApi {
        companion object Factory {
            /**
             * Each call creates a new NetApi from the Retrofit returned by
             * ApiFactory.getRetrofit().
             */
            fun getApi(): NetApi {
                return ApiFactory.getRetrofit().create(NetApi::class.java)
            }
        }
    }

    /**
     * Nothing runs until subscription; the token request fires first, and the user-info request
     * only runs after it emits.
     */
    fun fetchUserInfo(code: String): Observable<EmptyBean> {
        return WxApi
            .getApi()
            .getAccessToken(code, "", "")
            .flatMap(TokenMapper)
    }

    // 用拿到的 access_token 和 openid 请求用户信息
    private object TokenMapper : Function<TokenData, Observable<EmptyBean>> {

        /**
         * flatMap calls this for each token response.
         */
        override fun apply(tokenData: TokenData): Observable<EmptyBean> {
            return WxApi
                .getApi()
                .get(tokenData.access_token, tokenData.openid)
        }
    }
}

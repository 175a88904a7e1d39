/*
 * Exchanges an OAuth authorization code for a WeChat user profile through two chained HTTP calls.
 * fetchUserInfo requests a token, then flatMaps it through TokenUserInfoMapper, which issues the
 * second request. Nothing is sent until the returned Observable is subscribed.
 */
package com.ixdelix.app.wxapi

import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.TokenData
import com.ixdelix.dataserviceslibrary.domain.WeChatUserInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

object WeChatUserInfoLoader {
    /**
     * The profile request starts only after the token call emits, and an error from the token call
     * ends the chain without it.
     */
    fun fetchUserInfo(code: String): Observable<WeChatUserInfo> {
        return Factory.getNetApi().fetchAccessToken(code,"","")
            .flatMap(TokenUserInfoMapper)
    }

    interface WeChatNetApi {

        /**
         * @Description: code换token
         */
        @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
        fun fetchAccessToken(@Query("code") code: String,
                             @Query("appid") appid:String,
                             @Query("secret") secret:String,
                             @Query("grant_type") grantType:String="authorization_code"):Observable<TokenData>

        /**
         * @Description: token获取用户信息
         */
        @GET("https://api.weixin.qq.com/sns/userinfo")
        fun fetchUserInfo(@Query("access_token") accessToken: String,
                          @Query("openid") openId: String
                          ):Observable<WeChatUserInfo>
    }


    class Factory{
     companion object{
         /**
          * Builds a new Retrofit instance and proxy on each call; the absolute URLs in the
          * annotations override any base URL.
          */
         fun getNetApi(): WeChatNetApi {
              return RetrofitClient.createRetrofit().create(WeChatNetApi::class.java)

          }
     }
    }
}

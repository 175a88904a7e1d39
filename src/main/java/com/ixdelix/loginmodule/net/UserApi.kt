/*
 * The Retrofit endpoint declarations here cover SMS and validation codes, phone and code checks,
 * password reset, login, registration, a WeChat forward, ad lookup and health-log upload.
 * ApiHolder creates the service from ApiFactory's Retrofit instance. uploadBasicInfo builds the
 * nested JSON body for a first "basics" health record and posts it through addHealthLog.
 */
package com.ixdelix.loginmodule.net

import com.ixdelix.dataserviceslibrary.api.ApiFactory
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.dataserviceslibrary.domain.ADBean
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

object UserApi {

    /**
     * Each path is an absolute URL, so Retrofit uses it in place of the base URL of ApiFactory's
     * instance; the ad lookup goes to a different host from the rest.
     */
    interface NetApi {

        @GET("https://api.service.example/api/invite/sms_code.action")
        fun sendSmsCode(
            @retrofit2.http.Query("phone_number") phone: String,
            @retrofit2.http.Query("validateType") type: Int
        ): Observable<BaseBean>


        @POST("https://api.service.example/api/register/checkPhone.action")
        fun checkPhone(@Body body: Map<String, String>): Observable<BaseEntity<JsonObject>>


        @POST("https://api.service.example/api/health_logs/add.action")
        fun addHealthLog(@Body a: RequestBody): Observable<UserHealthRecords>

        /**
         * 发送验证码
         */
        @GET("https://api.service.example/api/users/send_validate_code.action")
        fun sendValidateCode(@retrofit2.http.Query("phone_number") phone: String,
                             @retrofit2.http.Query("type") type: Int
        ): Observable<BaseBean>


        @POST("https://api.service.example/api/register/checkVerificationCode.action")
        fun checkVerificationCode(@Body body: Map<String, String>): Observable<BaseEntity<JsonObject>>

        /**
         * Same endpoint as the overload above, taking a prebuilt RequestBody instead of a string
         * map.
         */
        @POST("https://api.service.example/api/register/checkVerificationCode.action")
        fun checkVerificationCode(@Body body: RequestBody): Observable<BaseEntity<JsonObject>>


        @POST("https://api.service.example/api/users/reset_password_new.action")
        fun resetPassword(@Body body: RequestBody): Observable<BaseBean>


        //登录 or 注册
        @POST("https://api.service.example/api/users/oneKeyLogin.action")
        fun oneKeyLogin(@Body a: RequestBody): Observable<SignUpBean>

        @POST("https://api.service.example/api/wechat/forward_ixdelix.action")
        fun wechatForward(@Body a: RequestBody): Observable<SignUpBean>

        //广告
        @POST("https://apibbs.service.example/api/appad/findOne.json")
        fun findOneAd(@Body a: RequestBody): Observable<BaseEntity<ADBean>>


        @POST("https://api.service.example/api/users/login.action")
        fun postLogin(@Body a: RequestBody): Observable<SignUpBean>


        /**
         * 注册
         */
        @POST("https://api.service.example/api/register/signUp.action")
        fun register(@Body body: RequestBody): Flowable<BaseEntity<SignUpBean>>

        class ApiHolder private constructor() {
            companion object {
                /**
                 * Asks Retrofit for a new service proxy on every call; nothing is cached here.
                 */
                fun getApi(): NetApi {
                    return ApiFactory.getRetrofit().create(NetApi::class.java)
                }
            }
        }

    }

    /**
     * 首次录入近期身体数据
     * type 为 basics
     */
    fun uploadBasicInfo(
        sex: Boolean,
        birthDay: String,
        height: Int,
        currentWeight: Float,
        targetWeight: Float?,
        vipCode: String?,
        nickname: String? = null,
        havingScale: Boolean? = null
    ): Observable<UserHealthRecords> {

        // For sex false, height 170 and weight 60.5 with no optional values, the body is
        // {"type":"basics","data":{"gender":"f","birthdate":birthDay,"height":170,"weight":60.5}}.
        val idObj = JsonObject()
        idObj.addProperty("type", "basics")
        // Every optional argument that is null is omitted from the JSON rather than sent as null.
        havingScale?.run { idObj.addProperty("having_scale", this) }
        nickname?.run { idObj.addProperty("nickname", this) }
        targetWeight?.run { idObj.addProperty("weight_goal", this) }
        vipCode?.run { idObj.addProperty("dealer_code", this) }


        val bodyBasics = JsonObject()
        // true maps to "m" and false to "f".
        bodyBasics.addProperty("gender", if (sex) "m" else "f")
        bodyBasics.addProperty("birthdate", birthDay)
        bodyBasics.addProperty("height", height)
        bodyBasics.addProperty("weight", currentWeight)
        idObj.add("data", bodyBasics)

        // The Observable is cold, so the request goes out only when a caller subscribes.
        return NetApi.ApiHolder.getApi().addHealthLog(ApiFactory.toRequestBody(idObj.toString()))
    }
}

/*
 * Declares the Retrofit service for step history, continuity-day lists, step uploads and step
 * refreshes, and hands out instances built from the shared ApiFactory Retrofit. Every endpoint
 * carries an absolute URL, so Retrofit ignores the base URL for these calls. Most methods return
 * RxJava streams, while load48HourStep returns a coroutine Deferred.
 */
package com.ixdelix.remmberstepmodule.api

import com.ixdelix.dataserviceslibrary.api.ApiFactory
import com.ixdelix.dataserviceslibrary.bean.step.ContinueDayInfoBean
import com.ixdelix.dataserviceslibrary.bean.step.StepBean
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object StepApi {
    /**
     * 获取api服务
     */
    fun getNetApi(): NetApi {
        // Each call asks Retrofit for a new proxy of NetApi, the same kind of object that
        // NetApi.getNetApi in the companion returns.
        return ApiFactory.getRetrofit().create(NetApi::class.java!!)
    }
    interface NetApi {
        /**
         * 请求步数周月数据
         */
        @GET("https://api.ixdelix.cn/api/health_step/loadHealthStepHistoryLogNew.action")
        fun loadStepHistory(
            @Query("weekPageNo") weekPageNo: Int?,
            @Query("monthPageNo") monthPageNo: Int?,
            @Query("studentUserId") studentUserId: Int?): Observable<BaseEntity<StepBean>>

        /**
         * 请求连续天数
         */
        @GET("https://api.ixdelix.cn/api/health_step/loadHealthStepHistoryLogContinuity.action")
        fun loadContinuityHistory(@Query("continuityDays") continuityDay: String,
                                  @Query("pageNo") pageNo: Int?): Observable<BaseEntity<ContinueDayInfoBean>>
        /**
         * 上传步数
         */
        @POST("https://api.ixdelix.cn/api/health_step/uploadHealthStep.action")
        fun uploadStep(@Body requestBody: RequestBody): Observable<BaseBean>

        /**
         * The map is sent as the body in whatever form the converter on ApiFactory's Retrofit
         * produces, and the reply carries a string-to-string map.
         */
        @POST("https://mp.ixdelix.cn/tang/step/load48HourStep")
        fun load48HourStep(@Body map: HashMap<String,String>): Deferred<MicroBaseEntity<Map<String,String>>>
        /**
         * 刷新步数
         */
        @POST("https://api.ixdelix.cn/api/health_step/refreshHealthStep.action")
        fun refreshStep(@Body requestBody: RequestBody): Flowable<BaseEntity<JsonObject>>
        /**
         * Unlike uploadStep, which replies with a bare BaseBean, this replies with a BaseEntity
         * wrapping raw JSON.
         */
        @POST("https://api.ixdelix.cn/api/health_step/uploadHealthStepHour.action")
        fun uploadStepHour(@Body requestBody: RequestBody): Observable<BaseEntity<JsonObject>>

        /**
         * Lets callers write StepApi.NetApi.getNetApi(), which is the form StepHistoryLoader uses.
         */
        companion object Factory {
            /**
             * 获取api服务
             */
            fun getNetApi(): NetApi {
                return ApiFactory.getRetrofit().create(NetApi::class.java!!)
            }
        }
    }
}

/*
 * Retrofit service definitions for the coach module. Both getters build a fresh Retrofit client
 * and service proxy on every access. Callers use netApi for plain requests and microNetApi for
 * signed ones. Each NetApi endpoint gives an absolute URL, which overrides any base URL set on the
 * client.
 */
package com.ixdelix.coachmodule.api

import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CanNoticeStatusBean
import com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object CoachApiHolder {

    /**
     * A new Retrofit instance is created per read, so keep the returned proxy in a local if
     * several calls are made.
     */
    val netApi: NetApi
        get() = RetrofitClient.createRetrofit().create(NetApi::class.java)

    /**
     * Uses the signing client from RetrofitClient instead of the plain one.
     */
    val microNetApi:MicroApi.MicroNetApi
        get() = RetrofitClient.createSignRetrofit().create(MicroApi.MicroNetApi::class.java)

    interface NetApi {

        @POST("https://api.service.example/api/vclient/switchServiceDealer.action")
        fun switchServiceDealer(@Body map: Map<String, String>): Observable<BaseEntity<Any>>

        @POST("https://api.service.example/api/dealers/get_user_details.action")
        fun getUserDetails(@Body body: Map<String, String>): Deferred<CustomerGuideInfoRes>

        @GET("https://api.service.example/api/dealers/canNoticeStudent.action")
        fun getCanNoticeStudent(@Query("studentId") studentId: Int, @Query("type") type: Int): Deferred<BaseEntity<CanNoticeStatusBean>>
    }

}

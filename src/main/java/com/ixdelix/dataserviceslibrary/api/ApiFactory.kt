package com.ixdelix.dataserviceslibrary.api

import okhttp3.RequestBody
import retrofit2.Retrofit

/**
 * The Retrofit instances the module APIs are created from: the main API (signed), the micro-service API
 * (signed, with coroutine and LiveData adapters) and the pay gateway (unsigned).
 */
object ApiFactory {

    private val mainRetrofit: Retrofit by lazy { RetrofitClient.createRetrofit() }
    private val signRetrofit: Retrofit by lazy { RetrofitClient.createSignRetrofit() }
    private val plainRetrofit: Retrofit by lazy { RetrofitClient.createPlainRetrofit() }

    @JvmStatic
    fun getRetrofit(): Retrofit = mainRetrofit

    @JvmStatic
    fun getMicroRetrofit(): Retrofit = signRetrofit

    @JvmStatic
    fun getPayRetrofit(): Retrofit = plainRetrofit

    @JvmStatic
    fun toRequestBody(json: String): RequestBody = RetrofitClient.toRequestBody(json)
}

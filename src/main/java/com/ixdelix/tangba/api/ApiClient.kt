/*
 * Builds one shared TangbaApi backed by Retrofit. The OkHttp client runs four interceptors in the
 * order they are added, then Retrofit adds RxJava2 call adapting and Gson conversion. The instance
 * is created on the first read of getInstance and reused afterwards.
 */
package com.ixdelix.tangba.api

import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.api.SignInterceptor
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.tangba.network.api.TangbaApi
import com.google.gson.Gson
import com.yongchun.library.ganklib.intercepter.AuthInterceptor
import com.yongchun.library.ganklib.intercepter.HttpInterceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 基于 Retrofit 的接口客户端
 */
class ApiClient
/**
 * 构造方法私有，可以避免外部调用 new 来实例化
 */
private constructor() {

    /**
     * 这里可以得到 Retrofit 构建的 api 接口实例
     *
     * @return TangbaApi
     */
    val api: TangbaApi

    init {

        val httpLoggingInterceptor = HttpInterceptor()
        httpLoggingInterceptor.setLevel(HttpInterceptor.Level.NONE)

        // readTimeout is 7676 ms; connect and write timeouts keep OkHttp's defaults.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(AuthInterceptor())
            .addInterceptor(RequestRebuildInterceptor())
            .addInterceptor(SignInterceptor())
            .readTimeout(7676L, TimeUnit.MILLISECONDS)
            .build()


        val retrofit = Retrofit.Builder()
            .baseUrl("https://t8api.example/") // 设置基础的 URL
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 支持 RxJava
            .addConverterFactory(GsonConverterFactory.create(Gson())) // 解析数据时，支持 Gson
            .client(okHttpClient)
            .build()

        // Retrofit.create returns a proxy whose methods map to TangbaApi's annotated calls.
        api = retrofit.create(TangbaApi::class.java)
    }

    companion object {
        private var instance: ApiClient? = null
        /**
         * JSON media type, typed nullable to match toMediaTypeOrNull.
         */
        val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
        /**
         * factory is the companion object itself, and getFactory() returns the same instance as
         * getInstance, for Java callers.
         */
        @JvmField val factory = this
        @JvmStatic fun getFactory() = getInstance

        /**
         * 外部获取实例方法
         *
         * @return ApiClient
         */
        val getInstance: ApiClient
            get() {
                // The first read builds the client; later reads return the stored one.
                if (instance == null) {
                    instance =
                        ApiClient()
                }
                return instance!!
            }
    }
}

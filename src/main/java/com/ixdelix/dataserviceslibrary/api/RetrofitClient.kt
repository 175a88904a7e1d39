/*
 * Builds Retrofit instances for three client setups, plus JSON request bodies. Each create call
 * builds a new OkHttpClient. Its application interceptors run in insertion order on the request,
 * and the response flows back through them in reverse. So the auth-failure check added first sees
 * the final response last. The logging interceptor added last logs the request after the sign and
 * wToken headers are applied. The plain client differs by omitting SignInterceptor.
 */
package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.dataserviceslibrary.api.livedata.LiveDataCallAdapterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Holds only companion members, so nothing needs an instance.
 */
class RetrofitClient {

    companion object {


        /**
         * 专门发送sign的retrofit
         *
         * */
        fun createSignRetrofit(timeout: Long = 30): Retrofit{


            // Retrofit asks call adapter factories in the order added, so RxJava return types are
            // matched before coroutine Deferred and LiveData types.
            val builder = Retrofit.Builder()
                .baseUrl("https://api.app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(buildSignClient(timeout))
            return builder.build()
        }

        /**
         * A custom baseUrl must end in a slash, or Retrofit.Builder throws
         * IllegalArgumentException.
         */
        fun createRetrofit(timeout: Long = 30,baseUrl:String = "https://api.app.example/"): Retrofit {


            val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(buildAuthClient(timeout))
            return builder.build()
        }

        fun createPlainRetrofit(timeout: Long = 30): Retrofit {


            val builder = Retrofit.Builder()
                .baseUrl("https://api.app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(buildPlainClient(timeout))
            return builder.build()
        }


        private fun buildSignClient(timeout: Long): OkHttpClient{


            // The single timeout value, in seconds, is applied separately to connect, write and
            // read, so 30 allows 30 s for each phase.
            val builder = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(AuthFailureInterceptor())
                .addInterceptor(RequestRebuildInterceptor())
                .addInterceptor(SignInterceptor())
                .addInterceptor(WTokenInterceptor())
            // BODY level logs the headers and full bodies of both requests and responses.
            val logInterceptor = HttpLoggingInterceptor(ApiLogA)
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            return builder.addInterceptor(logInterceptor).build()

        }

        private fun buildAuthClient(timeout: Long): OkHttpClient{

            val builder = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(AuthFailInterceptor())
                .addInterceptor(RequestRebuildInterceptor())
                .addInterceptor(SignInterceptor())
                .addInterceptor(WTokenInterceptor())
            val logInterceptor = HttpLoggingInterceptor(ApiLogB)
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            return builder.addInterceptor(logInterceptor).build()

        }
        /**
         * Same chain as buildAuthClient, minus SignInterceptor.
         */
        private fun buildPlainClient(timeout: Long): OkHttpClient{

            val builder = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(AuthFailInterceptor())
                .addInterceptor(RequestRebuildInterceptor())
                .addInterceptor(WTokenInterceptor())
            val logInterceptor = HttpLoggingInterceptor(ApiLogC)
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            return builder.addInterceptor(logInterceptor).build()

        }

        /**
         * The media type carries an explicit utf-8 charset, and the string is encoded with it.
         */
        fun toRequestBody(json: String): RequestBody =
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        /**
         * createRequestBody and createJsonBody are plain aliases for toRequestBody.
         */
        fun createRequestBody(json: String): RequestBody = toRequestBody(json)

        fun createJsonBody(json: String): RequestBody = toRequestBody(json)
    }

    /**
     * ApiLogA, ApiLogB and ApiLogC are identical; each forwards a log line to logWithHint.
     */
    private object ApiLogA : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            message.logWithHint()
        }

    }

    private object ApiLogB : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            message.logWithHint()
        }

    }

    private object ApiLogC : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            message.logWithHint()
        }

    }
}

package com.ixdelix.dataserviceslibrary.api

import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.dataserviceslibrary.api.livedata.LiveDataCallAdapterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class RetrofitClient {

    companion object {


        /**
         * 专门发送sign的retrofit
         *
         * */
        fun createSignRetrofit(timeout: Long = 30): Retrofit{


            val builder = Retrofit.Builder()
                .baseUrl("https://api.app.example/")
                .addConverterFactory(retrofit2.t.a.a.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.g.a())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(buildSignClient(timeout))
            return builder.build()
        }

        fun createRetrofit(timeout: Long = 30,baseUrl:String = "https://api.app.example/"): Retrofit {


            val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(retrofit2.t.a.a.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.g.a())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(buildAuthClient(timeout))
            return builder.build()
        }

        fun createPlainRetrofit(timeout: Long = 30): Retrofit {


            val builder = Retrofit.Builder()
                .baseUrl("https://api.app.example/")
                .addConverterFactory(retrofit2.t.a.a.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.g.a())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(buildPlainClient(timeout))
            return builder.build()
        }


        private fun buildSignClient(timeout: Long): OkHttpClient{


            val builder = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(AuthFailureInterceptor())
                .addInterceptor(SignInterceptor())
                .addInterceptor(WTokenInterceptor())
            val logInterceptor = MyHttpLoggingInterceptor(ApiLogA)
            logInterceptor.setLevel(MyHttpLoggingInterceptor.Level.BODY)
            return builder.addInterceptor(logInterceptor).build()

        }

        private fun buildAuthClient(timeout: Long): OkHttpClient{

            val builder = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(AuthFailInterceptor())
                .addInterceptor(SignInterceptor())
                .addInterceptor(WTokenInterceptor())
            val logInterceptor = MyHttpLoggingInterceptor(ApiLogB)
            logInterceptor.setLevel(MyHttpLoggingInterceptor.Level.BODY)
            return builder.addInterceptor(logInterceptor).build()

        }
        private fun buildPlainClient(timeout: Long): OkHttpClient{

            val builder = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(AuthFailInterceptor())
                .addInterceptor(RequestRebuildInterceptor())
                .addInterceptor(WTokenInterceptor())
            val logInterceptor = MyHttpLoggingInterceptor(ApiLogC)
            logInterceptor.setLevel(MyHttpLoggingInterceptor.Level.BODY)
            return builder.addInterceptor(logInterceptor).build()

        }

        fun toRequestBody(json: String): RequestBody =
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    private object ApiLogA : MyHttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            message.logWithHint()
        }

    }

    private object ApiLogB : MyHttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            message.logWithHint()
        }

    }

    private object ApiLogC : MyHttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            message.logWithHint()
        }

    }
}

package com.ixdelix.dataserviceslibrary.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestRebuildInterceptor : Interceptor{
    private fun rebuildRequest(request: Request): Request {
        val httpUrl = request.url()?.newBuilder()


        return request.newBuilder()
            ?.method(request.method(), request.body())
            ?.url(httpUrl!!.build())!!
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // 原来的请求
        val request = chain.request()
        //获得请求里面的数据并重新构建一个request返回
        val newRequest = rebuildRequest(request)
        return chain.proceed(newRequest)!!
    }
}

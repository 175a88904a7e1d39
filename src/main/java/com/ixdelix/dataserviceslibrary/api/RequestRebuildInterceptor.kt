package com.ixdelix.dataserviceslibrary.api

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Rebuilds each request; with the setting `ixdelix.backend` (a Java system property such as
 * http://127.0.0.1:18080) every host the code names is pointed at that backend, path (doubled slashes made single) and
 * query kept.
 */
class RequestRebuildInterceptor : Interceptor{
    private fun rebuildRequest(request: Request): Request {
        val httpUrl = request.url.newBuilder()
        System.getProperty(BACKEND)?.toHttpUrlOrNull()?.let {
            httpUrl.scheme(it.scheme).host(it.host).port(it.port)
                .encodedPath(request.url.encodedPath.replace(Regex("/{2,}"), "/")) // the stand-in's HTTP server refuses "//..."
        }

        return request.newBuilder()
            .method(request.method, request.body)
            .url(httpUrl.build())
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // 原来的请求
        val request = chain.request()
        //获得请求里面的数据并重新构建一个request返回
        val newRequest = rebuildRequest(request)
        return chain.proceed(newRequest)
    }

    companion object {
        const val BACKEND = "ixdelix.backend"
    }
}

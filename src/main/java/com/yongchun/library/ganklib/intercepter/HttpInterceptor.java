/*
 * OkHttp interceptor that times each call and logs the method, URL, status code and duration,
 * unless its level is NONE.
 */
package com.yongchun.library.ganklib.intercepter;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络日志：NONE 不记录，BASIC 记录请求方法、地址与响应码
 */
public class HttpInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC
    }

    /**
     * Volatile, so a level set from one thread is seen by calls running on network threads.
     */
    private volatile Level level = Level.BASIC;

    public HttpInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Elapsed nanoseconds divided by 1,000,000 give whole milliseconds, so 25,400,000 ns logs
        // 25ms. A failing proceed throws before this line, so failed calls are not logged.
        Log.d("HttpInterceptor", request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}

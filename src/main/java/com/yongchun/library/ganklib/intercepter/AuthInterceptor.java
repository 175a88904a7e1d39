/*
 * OkHttp interceptor that reads the stored token on every request and, when one exists, adds it as
 * a header before passing the request on.
 */
package com.yongchun.library.ganklib.intercepter;

import android.content.Context;
import android.text.TextUtils;

import com.yongchun.library.utils.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给请求带上登录凭证：取应用偏好（user_tab）中的 token，有则加到请求头 token
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Context context = AppUtils.getContext();
        // Read per request, so a token saved or cleared later applies to the next call without
        // rebuilding the client; with no app context, the request goes out unchanged.
        String token = context == null ? null
                : context.getSharedPreferences("user_tab", Context.MODE_PRIVATE).getString("token", null);
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        // header replaces any token header already on the request.
        return chain.proceed(request.newBuilder().header("token", token).build());
    }
}

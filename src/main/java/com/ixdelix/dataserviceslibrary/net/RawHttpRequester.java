/*
 * Singleton that sends GET and JSON POST requests through the shared OkHttpManager client and
 * hands the raw OkHttp response to a plain Callback, with no JSON checking and no thread
 * switching. The signed variants append user_id, timestamp and sign through RequestSigner, while
 * getCallback and postCallback send the URL untouched. Each method enqueues at once and returns
 * the Call.
 */
package com.ixdelix.dataserviceslibrary.net;

import android.content.Context;

import com.ixdelix.commonlibrary.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;

@Deprecated
public class RawHttpRequester {
    private RawHttpRequester() {
    }

    private static RawHttpRequester instance;

    /**
     * Lazily created with double-checked locking.
     */
    public static RawHttpRequester getInstance() {
        if (instance == null) {
            synchronized (RawHttpRequester.class) {
                if (instance == null) {
                    instance = new RawHttpRequester();
                }
            }
        }

        return instance;
    }

    /**
     * @param url     原始url
     * @param cb      回调接口
     * @return 请求实体
     */
    @Deprecated
    public Call getWithContext(Context context, String url, Callback cb) {
        // Signs the URL and enqueues a GET; cb runs on OkHttp's worker thread.
        String signed = RequestSigner.getInstance().signUrl(url);
        Request request = new Request.Builder().get().url(signed).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(cb);
        LogUtils.error(signed);
        return call;
    }


    public Call getWithParamsCallback(Context context, String url, HashMap<String, String> paramMap, Callback cb) {
        String signed = RequestSigner.getInstance().signUrl(url);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Values are appended without URI encoding, unlike in NetRequester.getWithParams.
            // Callers must pass values that are already URL-safe, since a space or "&" in a value
            // changes the query.
            sb.append("&").append(key).append("=").append(value);
        }
        signed += sb.toString();
        Request request = new Request.Builder().get().url(signed).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(cb);
        LogUtils.error(signed);
        return call;
    }

    /**
     * Unsigned GET: the URL is used exactly as given.
     */
    public Call getCallback(String url, Callback cb) {
        Request request = new Request.Builder().get().url(url).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(cb);
        LogUtils.error(url);
        return call;
    }


    /**
     * Unsigned JSON POST: the body carries the given string as application/json.
     */
    public Call postCallback(String url, String json, Callback cb) {
        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, json);
        Request request = new Request.Builder().post(body).url(url).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(cb);
        LogUtils.error(url);
        return call;
    }

    /**
     * Signed JSON POST: both the signed URL and the body are logged before sending.
     */
    public Call postSignedCallback(Context context, String url, String json, Callback cb) {
        String signed = RequestSigner.getInstance().signUrl(url);
        LogUtils.error(signed);
        LogUtils.error(json);
        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, json);
        Request request = new Request.Builder().post(body).url(signed).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(cb);
        return call;
    }
}

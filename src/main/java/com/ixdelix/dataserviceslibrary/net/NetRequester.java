/*
 * Singleton front end that builds GET, JSON POST and multipart POST requests, signs their URLs
 * through RequestSigner and enqueues them on the shared client from OkHttpManager. Each method
 * signs first and appends any extra query parameters after the signature, so the signed fields
 * user_id, timestamp and sign come before them. Results reach the given callback asynchronously,
 * and a returned Call lets the caller cancel. postCall alone builds its Call without enqueuing it.
 */
package com.ixdelix.dataserviceslibrary.net;

import android.net.Uri;
import android.text.TextUtils;

import com.ixdelix.commonlibrary.util.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

@Deprecated
public class NetRequester {
    private NetRequester() {
    }

    private static NetRequester instance;

    /**
     * Lazily creates the single instance with double-checked locking on the class object.
     */
    public static NetRequester getInstance() {
        if (instance == null) {
            synchronized (NetRequester.class) {
                if (instance == null) {
                    instance = new NetRequester();
                }
            }
        }

        return instance;
    }

    /**
     * Signs the URL and enqueues a GET. The callback is a TaggedJsonCallback, so the response is
     * checked for "success" and parsed with Gson on the main thread.
     */
    public <T> Call getSignedJson(String url, TaggedJsonCallback<T> callback) {
        String signed = RequestSigner.getInstance().signUrl(url);
        Request request = new Request.Builder().get().url(signed).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(callback);
        LogUtils.info(signed);
        return call;
    }

    public <T> Call getWithParam(String url, String key, Object value, TaggedJsonCallback<T> callback) {
        String signed = RequestSigner.getInstance().signUrl(url);
        String s = value.toString();
        // signUrl leaves a query string in place, so the extra pair is joined with "&". Only the
        // value is URI-encoded; the key goes in as given. Example: key "page" with value 2 gives
        // "...&sign=H&page=2".
        signed += "&" + key + "=" + Uri.encode(s);
        Request request = new Request.Builder().get().url(signed).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(callback);
        LogUtils.info(signed);
        return call;
    }

    public <T> Call getWithParams(String url, HashMap<String, String> paramMap, TaggedJsonCallback<T> callback) {
        String signed = RequestSigner.getInstance().signUrl(url);
        StringBuilder sb=new StringBuilder();
        // Each map entry becomes "&key=encoded-value". HashMap iteration order is unspecified, so
        // parameter order can vary between calls, and an empty map leaves the signed URL
        // unchanged.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append("&").append(key).append("=").append(Uri.encode(value));
        }
        signed +=sb.toString();
        Request request = new Request.Builder().get().url(signed).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(callback);
        LogUtils.info(signed);
        return call;
    }

    /**
     * Sends the URL exactly as given, with no user_id, timestamp or sign added.
     */
    public <T> Call getUnsigned(String url, TaggedJsonCallback<T> callback) {
        Request request = new Request.Builder().get().url(url).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(callback);
        LogUtils.info(url);
        return call;
    }


    public <T> Call postJson(String url, String json, TaggedJsonCallback<T> callback) {
        String signed = RequestSigner.getInstance().signUrl(url);
        LogUtils.info(signed);
        LogUtils.info(json);
        // The JSON string is sent as the body with the application/json media type from
        // OkHttpManager.
        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, json);
        Request request = new Request.Builder().post(body).url(signed).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * Builds the same request as postJson; only the callback type differs. The body is parsed
     * straight into T on the main thread without a "success" check.
     */
    public <T> Call postGson(String url, String json, MainThreadGsonCallback<T> callback) {
        String signed = RequestSigner.getInstance().signUrl(url);
        LogUtils.info(signed);
        LogUtils.info(json);
        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, json);
        Request request = new Request.Builder().post(body).url(signed).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(callback);
        return call;
    }
    /**
     * Builds the same request again, with a GsonCallback that checks "success" and parses on
     * OkHttp's worker thread.
     */
    public <T> Call postGsonCallback(String url, String json, GsonCallback<T> callback) {
        String signed = RequestSigner.getInstance().signUrl(url);
        LogUtils.info(signed);
        LogUtils.info(json);
        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, json);
        Request request = new Request.Builder().post(body).url(signed).build();
        Call call = OkHttpManager.getInstance().getClient().newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * Builds the signed JSON POST but neither enqueues nor executes it, so the caller must start
     * the returned Call.
     */
    public Call postCall(String url, String json) {
        String signed = RequestSigner.getInstance().signUrl(url);
        LogUtils.info(signed);
        LogUtils.info(json);
        RequestBody body = RequestBody.create(OkHttpManager.JSON_TYPE, json);
        Request request = new Request.Builder().post(body).url(signed).build();

        return OkHttpManager.getInstance().getClient().newCall(request);
    }


    public <T> void uploadMultipart(Map<String, String> strParams, Map<String, String> fileParams, String url, GsonCallback<T> callback) {
        // An empty or null URL returns quietly, without calling the callback at all.
        if (TextUtils.isEmpty(url)) return;
        String signed = RequestSigner.getInstance().signUrl(url);
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBodyBuilder.setType(MultipartBody.FORM);
        // Null maps are skipped, so either parameter map may be omitted.
        if (strParams != null) {
            for (Map.Entry<String, String> entry : strParams.entrySet()) {
                requestBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (fileParams != null) {
            for (Map.Entry<String, String> entry : fileParams.entrySet()) {
                // Each file entry maps a form field name to a local file path. Every part is sent
                // with the file name "pic.jpg" and the media type image/png, whatever the file
                // holds.
                requestBodyBuilder.addFormDataPart(entry.getKey(), "pic.jpg", RequestBody.create(MediaType.parse("image/png"), new File(entry.getValue())));
            }
        }
        RequestBody requestBody = requestBodyBuilder.build();
        Request build = new Request.Builder().url(signed).post(requestBody).build();
        OkHttpManager.getInstance().getClient().newCall(build).enqueue(callback);
    }

    /**
     * Variant of uploadMultipart with form fields only: it signs the URL, logs it, and posts the
     * string map as multipart form data.
     */
    public <T> void postMultipart(Map<String, String> strParams, String url, GsonCallback<T> callback) {
        if (TextUtils.isEmpty(url)) return;
        String signed = RequestSigner.getInstance().signUrl(url);
        LogUtils.info(signed);
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBodyBuilder.setType(MultipartBody.FORM);
        if (strParams != null) {
            for (Map.Entry<String, String> entry : strParams.entrySet()) {
                requestBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        RequestBody requestBody = requestBodyBuilder.build();
        Request build = new Request.Builder().url(signed).post(requestBody).build();
        OkHttpManager.getInstance().getClient().newCall(build).enqueue(callback);
    }

    /**
     * Performs the same multipart upload as uploadMultipart, but the response goes to a
     * MainThreadGsonCallback, which parses without a "success" check and calls back on the main
     * thread.
     */
    public <T> void uploadMultipartGson(Map<String, String> strParams, Map<String, String> fileParams, String url, MainThreadGsonCallback<T> callback) {
        if (TextUtils.isEmpty(url)) return;
        String signed = RequestSigner.getInstance().signUrl(url);
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        requestBodyBuilder.setType(MultipartBody.FORM);
        if (strParams != null) {
            for (Map.Entry<String, String> entry : strParams.entrySet()) {
                requestBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (fileParams != null) {
            for (Map.Entry<String, String> entry : fileParams.entrySet()) {
                requestBodyBuilder.addFormDataPart(entry.getKey(), "pic.jpg", RequestBody.create(MediaType.parse("image/png"), new File(entry.getValue())));
            }
        }
        RequestBody requestBody = requestBodyBuilder.build();
        Request build = new Request.Builder().url(signed).post(requestBody).build();
        OkHttpManager.getInstance().getClient().newCall(build).enqueue(callback);
    }
}

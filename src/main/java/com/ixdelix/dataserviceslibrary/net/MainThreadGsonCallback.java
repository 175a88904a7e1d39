/*
 * OkHttp callback that converts a successful response body straight into the class given at
 * construction with Gson, then hands the result or an error text to the subclass on the Android
 * main thread. Unlike JsonResponseCallback, it does not look at any "success" field; only HTTP
 * status, an empty body and Gson errors decide failure.
 */
package com.ixdelix.dataserviceslibrary.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixdelix.commonlibrary.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@Deprecated
public abstract class MainThreadGsonCallback<T> implements Callback {

    private Class<T> mClazz;
    private Handler mHandler;

    public MainThreadGsonCallback(Class<T> clazz) {
        init(clazz);
    }

    private void init(Class<T> clazz) {
        // The handler is bound to the main looper, so every onSuccess and onFail below runs on the
        // UI thread rather than on OkHttp's worker thread.
        mHandler = new Handler(Looper.getMainLooper());
        mClazz = clazz;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onFail(e.toString());
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()){
            // The body is read here on the worker thread; parsing is deferred into the posted
            // runnable, so Gson runs on the main thread.
            final String json = response.body().string();
            LogUtils.error("result:  "+ json);
            if (TextUtils.isEmpty(json)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFail("");
                    }
                });
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        T t=null;
                        try {
                            t = new Gson().fromJson(json, mClazz);
                        }catch (Exception e){
                            onFail(e.toString());
                            return;
                        }

                        onSuccess(t);
                    }
                });
            }
        }else {
            // Non-2xx responses are closed without reading the body and reported with the fixed
            // text "FAIL".
            response.close();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFail("FAIL");
                }
            });
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String errmsg);
}

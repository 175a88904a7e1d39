/*
 * OkHttp callback that reads every response body as text and, on the main thread, passes it to
 * onSuccess when the text contains "success" anywhere, or to onFail otherwise. HTTP status is not
 * checked, so an error page is judged the same way.
 */
package com.ixdelix.dataserviceslibrary.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixdelix.commonlibrary.util.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@Deprecated
public abstract class StringResponseCallback implements Callback {
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFail("net_error");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        //json string
        final String jsonString = response.body().string();
        LogUtils.error(jsonString);
        if (TextUtils.isEmpty(jsonString)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFail("json_is_empty");
                }
            });
        } else {
            // This is a plain substring test: {"success":false} also contains the word and goes to
            // onSuccess.
            if (!jsonString.contains("success")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFail(jsonString);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(jsonString);
                    }
                });
            }

        }
    }

    public abstract void onSuccess(String json);

    public abstract void onFail(String errmsg);
}

/*
 * OkHttp callback that checks the "success" flag of a successful body and, on the main thread,
 * hands the raw JSON or an error text to the subclass together with the tag given at construction.
 * It follows JsonResponseCallback's rules but adds the tag and the thread switch, and it leaves
 * parsing to the caller.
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

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public abstract class TaggedResultCallback implements Callback{
    private Object tag;
    private Handler mHandler;
    public TaggedResultCallback( Object tag) {
        this.tag = tag;
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // IOException failures pass e.toString() as the message.
        final String errmsg = e.toString();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(errmsg,tag);
            }
        });
    }
    /**
     * Holds the last body read; the posted success runnable reads this field when it runs on the
     * main thread.
     */
    private String result;
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()){
            result = response.body().string();
            LogUtils.error("result:  " + result);
            if(TextUtils.isEmpty(result)){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailure("",tag);
                    }
                });
                // Returns here so that an empty body is not fed to the JSON parser.
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                // "error-message" is read before the flag, so a body without it lands in the catch
                // below even when "success" is true.
                final String message = jsonObject.getString("error-message");
                boolean success = jsonObject.getBoolean("success");
                if (!success) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailure(message,tag);
                        }
                    });
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(result,tag);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Missing keys or unparsable JSON are reported with the fixed text "error", as are
                // non-2xx responses below.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailure("error",tag);
                    }
                });
            }
        }else{
            response.close();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFailure("error",tag);
                }
            });
        }
    }

    public abstract void onSuccess(String jsonString, Object tag);

    public abstract void onFailure(String errmsg, Object tag);

}

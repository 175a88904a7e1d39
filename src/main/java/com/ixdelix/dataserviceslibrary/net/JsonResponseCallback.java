/*
 * Base OkHttp callback that reads a successful response body as JSON and routes it by its
 * "success" flag: to onSuccess with the whole text, or to onFailure with the "error-message"
 * value. Transport errors, non-2xx status, empty bodies and unparsable JSON all end in onFailure,
 * on the thread OkHttp calls back on.
 */
package com.ixdelix.dataserviceslibrary.net;

import android.text.TextUtils;

import com.ixdelix.commonlibrary.util.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public abstract class JsonResponseCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        onFailure(e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response.isSuccessful()){
            String json = response.body().string();
            LogUtils.info("result:  " + json);
            if(TextUtils.isEmpty(json)){
                onFailure("");
            }else{
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Both keys must exist. "error-message" is read first, so a body lacking it
                    // fails with an empty message even when "success" is true.
                    String message = jsonObject.getString("error-message");
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        onSuccess(json);
                    } else {
                        onFailure(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure("");
                }
            }
        }else{
            response.close();
            onFailure("");
        }
    }

    public abstract void onSuccess(String json);
    public abstract void onFailure(String msg);
}

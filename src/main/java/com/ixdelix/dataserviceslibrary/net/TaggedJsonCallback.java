/*
 * Extends JsonResponseCallback, so only responses whose "success" flag is true reach Gson. It then
 * posts both outcomes to the main thread, parses the body into the class given at construction,
 * and returns the caller's tag with every result.
 */
package com.ixdelix.dataserviceslibrary.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

@Deprecated
public abstract class TaggedJsonCallback<T> extends JsonResponseCallback {
    private Object tag;

    /**
     * The tag is passed back unchanged with each result; the one-argument constructor leaves it
     * null.
     */
    public TaggedJsonCallback(Class c, Object tag) {
        init(c);
        this.tag = tag;
    }
    private Class<T> mClazz;
    private Handler mHandler;

    public TaggedJsonCallback(Class c) {
        init(c);
    }

    private void init(Class<T> c) {
        mHandler = new Handler(Looper.getMainLooper());
        mClazz = c;
    }



    @Override
    public void onFailure(String json) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onFail(json, tag);
            }
        });
    }

    @Override
    public void onSuccess(String json) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                T t;
                try {
                    t = new Gson().fromJson(json, mClazz);
                } catch (JsonParseException e) {
                    // A parse failure reports the raw JSON text as msg, not the exception message.
                    onFail(json, tag);
                    return;
                }
                onSuccess(t, tag);
            }
        });
    }

    public abstract void onSuccess(T data, Object tag);

    public abstract void onFail(String msg, Object tag);
}

/*
 * Parses the body handed over by JsonResponseCallback into an instance of the class given at
 * construction and reports it through onOK, or reports errors through onFail. Both run on
 * whichever thread delivered the response.
 */
package com.ixdelix.dataserviceslibrary.net;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

@Deprecated
public abstract class GsonCallback<T> extends JsonResponseCallback {
    private final Class<T> mClazz;
    private T mT;

    public GsonCallback(Class<T> clazz) {
        mClazz = clazz;
    }


    @Override
    public void onFailure(String msg){
        onFail(msg);
    }

    @Override
    public void onSuccess(String json) {
        T t;
        try {
            t = new Gson().fromJson(json, mClazz);
        } catch (JsonSyntaxException e) {
            onFail(e.getMessage());
            return;
        }
        onOK(t);
    }

    public abstract void onOK(T t);

    public abstract void onFail(String errmsg);
}

package com.ixdelix.dataserviceslibrary.net;

import com.google.gson.Gson;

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
        onOK(new Gson().fromJson(json, mClazz));
    }

    public abstract void onOK(T t);

    public abstract void onFail(String errmsg);
}

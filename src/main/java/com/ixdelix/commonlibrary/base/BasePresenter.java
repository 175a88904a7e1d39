/*
 * Keeps the view between attachView and detachView. getView logs an error yet still returns null
 * when nothing is attached, so callers must check for null.
 */
package com.ixdelix.commonlibrary.base;

import android.util.Log;

public abstract class BasePresenter<V extends BaseView> {
    protected V view;

    public BasePresenter() {
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        if (view == null) {
            Log.e("BasePresenter", "must attach view");
        }
        return view;
    }

    public abstract void init();
    public abstract void destroy();
}

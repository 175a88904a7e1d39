/*
 * Fragment presenter base that stores the attached view in mView and keeps the RxLifecycle
 * provider of fragment events passed to the constructor, returned by getLifecycleProvider.
 */
package com.ixdelix.commonlibrary.base.lifecycle;

import android.util.Log;

import com.ixdelix.commonlibrary.base.BaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

public abstract class FragmentPresenter<V extends BaseView> {

    private final static String TAG = "BasePresenter";

    protected V mView;
    private final LifecycleProvider<FragmentEvent> mLifecycleProvider;

    public FragmentPresenter(LifecycleProvider<FragmentEvent> mLifecycleProvider){
        this.mLifecycleProvider = mLifecycleProvider;
    }

    public void attach(V mView) {
        this.mView = mView;
    }

    public void detach() {
        this.mView = null;
    }

    public abstract void init();

    public abstract void destroy();


    public final LifecycleProvider<FragmentEvent> getLifecycleProvider() {
        return mLifecycleProvider;
    }

    public V getView() {
        // Logs under the tag BasePresenter but still returns null when no view is attached, as
        // after detach, so callers must handle null.
        if (mView == null) Log.e(TAG, "must attach view");
        return mView;
    }
}

/*
 * MVP base activity built on ActivityPresenter. onCreate sets the layout through the overridable
 * setLayoutView, runs init, creates and attaches the presenter and calls its init, then runs
 * initView, initData and initEvent. onDestroy calls the presenter's destroy and then detach.
 */
package com.ixdelix.commonlibrary.base.lifecycle;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.base.BaseView;

public abstract class BaseLifeMVPActivity<V extends BaseView,
        P extends ActivityPresenter<V>> extends BaseLifeActivity {
    protected BaseLifeMVPActivity activity;
    public P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView();
        activity = this;
        init();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach(attachView());
            mPresenter.init();
        }
        initView();
        initData();
        initEvent();
    }

    /**
     * Override to build the content view differently; the default uses initLayout and runs before
     * init and before the presenter is created.
     */
    protected void setLayoutView() {
        setContentView(initLayout());
    }

    public abstract int initLayout();

    @CallSuper
    @Override
    protected void onDestroy() {
        // Presenter teardown happens before super.onDestroy, while the view is still attached.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected abstract void init();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public abstract P initPresenter();

    protected abstract V attachView();
}

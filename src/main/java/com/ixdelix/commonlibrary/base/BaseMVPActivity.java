/*
 * Base activity for model-view-presenter screens. onCreate sets the layout from initLayout and
 * runs the subclass hook init. It then builds the presenter with initPresenter, hands it the view
 * from attachView, and calls the presenter's init before initView, initData and initEvent run.
 * onDestroy reverses this by calling the presenter's destroy and then detachView before the
 * superclass teardown.
 */
package com.ixdelix.commonlibrary.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

/**
 * mvp模式基础
 */
public abstract class BaseMVPActivity<V extends BaseView,P extends BasePresenter<V>> extends BaseActivity {
    protected BaseMVPActivity activity;
    public P mPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        activity = this;
        init();
        // init runs before the presenter exists, so a subclass must not use mPresenter there; a
        // null presenter is allowed and skips attach and init.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(attachView());
            mPresenter.init();
        }

        initView();
        initData();
        initEvent();
    }

    public abstract int initLayout();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter.detachView();
        }
        super.onDestroy();
    }
    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
    }
    @CallSuper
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

/*
 * Fragment MVP base on FragmentPresenter. initView creates the presenter, attaches the view from
 * attach and calls init, and onDetach calls destroy then detach.
 */
package com.ixdelix.commonlibrary.base.lifecycle;

import androidx.annotation.CallSuper;

import com.ixdelix.commonlibrary.base.BaseView;

public abstract class BaseLifeMVPFragment<V extends BaseView, P extends FragmentPresenter<V>> extends BaseLifeFragment {
    protected P mPresenter;

    @CallSuper
    @Override
    protected void initView() {
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach(attach());
            mPresenter.init();
        }
    }

    @CallSuper
    @Override
    public void onDetach() {
        // Here the presenter is torn down after super.onDetach, unlike the activity bases, which
        // tear down before calling super.
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter.detach();
        }

    }

    protected abstract P initPresenter();

    protected abstract V attach();
}

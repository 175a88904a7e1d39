/*
 * Fragment counterpart of the MVP base. The presenter is created, given the view from attach and
 * initialised inside initView, and onDetach tears it down with destroy followed by detachView.
 */
package com.ixdelix.commonlibrary.base;

import androidx.annotation.CallSuper;

public abstract class BaseMVPFragment<V extends BaseView,P extends BasePresenter<V>> extends BaseFragment {
    protected P mPresenter;

    /**
     * Overrides must call super, or the presenter is never created or attached.
     */
    @CallSuper
    @Override
    protected void initView() {
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(attach());
            mPresenter.init();
        }
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter.detachView();
        }

    }

    protected abstract P initPresenter();

    protected abstract V attach();
}

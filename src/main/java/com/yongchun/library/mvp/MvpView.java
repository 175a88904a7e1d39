/*
 * Declares four page callbacks: show and hide loading, report an error message, set progress.
 */
package com.yongchun.library.mvp;

/**
 * 页面（Activity / Fragment）对 Presenter 暴露的公共能力
 */
public interface MvpView {
    void showLoading();

    void hideLoading();

    void onError(String msg);

    void setProgress(int progress);
}

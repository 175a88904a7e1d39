/*
 * List view contract with loading, error, empty and content states; bindData2RecyclerView hands
 * one log bean to the list.
 */
package com.ixdelix.app.activity;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineLogBean;

public interface IUrineKetoneVIew {
    void showLoading();

    void showError();

    void showEmpty();

    void showContent();

    void showContentLoading();

    void hideLoading();

    void bindData2RecyclerView(UrineLogBean bean);
}

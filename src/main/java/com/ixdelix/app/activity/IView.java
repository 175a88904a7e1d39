/*
 * Base contract of paired show and hide calls for the loading, no-data and error displays.
 */
package com.ixdelix.app.activity;

public  interface IView {
    void showLoading();
    void hideLoading();
    void showNoData();
    void hideNoData();
    void showError();
    void hideError();
}

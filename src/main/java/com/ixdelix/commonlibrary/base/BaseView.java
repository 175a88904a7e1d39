/*
 * Contract a screen offers its presenter: show a toast message and show or hide a loading
 * indicator.
 */
package com.ixdelix.commonlibrary.base;

public interface BaseView {
    void showToast(String tip);
    void showLoading();
    void hideLoading();
}

/*
 * Settings view contract with loading hooks, an update-visibility flag, a toast and a unit setter.
 */
package com.ixdelix.app.activity;

public interface INewSetting {
    void showLoading();

    void setIsShowUpdate(boolean isShow);

    void hideLoading();

    void toast();

    void setUnit(int unit);
}

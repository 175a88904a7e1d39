/*
 * Detail view contract: picture URL, level with a second string, date and time, plus loading,
 * error, no-data, content and content-loading states.
 */
package com.ixdelix.app.activity;

public interface IUrineKetoneDetail {
    void setUrineKetonePic(String picUrl);

    void setSelectLevel(int level, String noZz);

    void setUrineKetoneDateTime(String dateTime);

    void showLoading();

    void hideLoading();

    void showError();

    void showNoDataText();

    void showContent();

    void showContentLoading();
}

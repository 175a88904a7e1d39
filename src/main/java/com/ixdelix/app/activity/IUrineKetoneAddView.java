/*
 * Contract for adding a record: the caller reads time, level, detail bean and picture path from
 * the view, and drives the picture, time picker, loading, choice text, delete flag and
 * placeholder.
 */
package com.ixdelix.app.activity;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineKetoneDetailBean;

public interface IUrineKetoneAddView {
    void setUrineKetonePic(String picUri);

    void showTimePicker();

    void showLoading();

    void hideLoading();

    void changeCholseText(String chose);

    String getUrineKetoneTime();

    UrineKetoneDetailBean getDetailBean();

    int getUrineKetoneLevel();

    void showUrinePic();

    void setDelPic(boolean picPath);

    String getUrineKetonePicPath();

    void hidePlaceHolder();
}

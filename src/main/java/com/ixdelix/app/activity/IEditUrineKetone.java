/*
 * Contract for an editing screen: getters and setters for the selected level, picture, date and
 * time, plus time picker, loading indicator and choice-text hooks, without extending BaseView.
 */
package com.ixdelix.app.activity;

public interface IEditUrineKetone {

    int getSelectLevel();


    String getNewUrineKetonePic();


    void setSelectLevel(int level);


    void resetUrineKetonePic(String urineKetonePic);


    void setUrineKetoneTime(String timeStr);

    void setUrineKetoneDate(String timeStr);

    String getUrineKetoneTime();


    void setUrineKetonePic(String picUri);


    void showTimePicker();


    void showLoading();


    void hideLoading();


    void changeChoseText(String tv);
}

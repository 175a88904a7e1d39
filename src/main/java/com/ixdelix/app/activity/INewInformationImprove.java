/*
 * Contract for a profile completion screen: getters read nickname, gender, height, weight,
 * birthday and coach number, setters fill fields back, with loading hooks, a hasScale query and a
 * date picker bounded by start, end and default year.
 */
package com.ixdelix.app.activity;

public interface INewInformationImprove {

    String getNickname();

    String getGender();

    String getHeight();

    String getWeightJin();

    String getBirthday();

    String getCoachNumber();


    void setGender(String gender);


    void setHeight(String height);

    void setBirthday(String birthday);

    void setDealerCode(String dealerCode);


    void showLoading();


    void hideLoading();


    boolean hasScale();


    void showDatePicker(int startYear, int endYear, int defYear);
}

/*
 * Contract for a share-image view built on IView, so it also gets show and hide calls for loading,
 * no-data and error. It receives body composition figures as strings, the user name, fat and
 * weight loss figures with before and after dates, and a request to open the share popup.
 */
package com.ixdelix.app.activity;

public interface ISharePic1 extends IView{
    /**
     * Every metric setter from here to setPercentage takes the same six parameters: the metric
     * value, a second text, a value or range text, an interval text, an int status and a Boolean
     * visibility flag.
     */
    void setWeight(String weight, String state, String value,
                   String interval,int status,Boolean isVisibility);

    void setFatWeight(String fatWeight, String state,
                           String value, String interval, int status,Boolean isVisibility);

    void setMuscleWeight(String musicWeight, String state,
                              String value, String interval, int status,Boolean isVisibility);

    void setWaterWeight(String waterWeight,
                             String state, String value, String interval, int status,Boolean isVisibility);

    void setObesityLevel(String obesityLevel, String obesity,
                              String value, String interval, int status,Boolean isVisibility);

    void setProteinWeight(String proteinWeight,
                               String state, String value, String interval, int status,Boolean isVisibility);

    void setBoneWeight(String boneWeight,
                            String state, String valueInterval, String interval, int status,Boolean isVisibility);

    void setVisceralFatPercentage(String visceralFatPercentage,
                                       String state, String valueInterval, String interval, int status,Boolean isVisibility);

    void setBoneMuscleWeight(String boneMuscleWeight,
                                  String state, String valueInterval, String interval, int status,Boolean isVisibility);

    void setPercentage(String percentage, String state,
                        String valueInterval, String interval, int status,Boolean isVisibility);

    void setUserName(String userName);

    /**
     * Differs from the metric setters: two int text settings come first, then fat loss, value,
     * interval, proportion and three condition strings, ending with the same Boolean visibility
     * flag.
     */
    void setBodyData(int textSize, int textSizeARGB, String fatLoss, String value, String interval, String proportion, String conditionValue, String conditionType, String conditionValueTwo, Boolean isVisibility);

    /*减脂数据*/
    void setFatLoss(String fatLoss);

    /**
     * With setFatLoss above, these three setters carry the total days and the before and after
     * dates as strings.
     */
    void setFatLossTotalDays(String fatLossDays);

    void setFatLossBeforeDate(String fatLossBeforeDate);

    void setFatLossAfterDate(String fatLossAfterDate);

    /*减重数据*/
    void setWeightLoss(String weightLoss);

     void showPopupWindowWithShare();
}

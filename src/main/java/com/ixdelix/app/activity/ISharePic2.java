/*
 * View contract for a second share image: the nickname and avatar setters take no arguments, so
 * the view must obtain those values itself. Each loss or body metric setter pairs a value with
 * before and after texts, and further setters cover chart elements, a bottom share bean, start and
 * current times, an error message and the share popup.
 */
package com.ixdelix.app.activity;

import com.ixdelix.commonlibrary.base.BaseView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Element;
import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean;

import java.util.ArrayList;

public interface ISharePic2 extends BaseView {
    void setUserNickName();

    void setUserNickPic();

    void setTime(String time);

    void setWeightLoss(String weightLoss, String beforeLoss, String afterLoss);

    void setFatLoss(String fatLoss, String beforeLoss, String afterLoss);

    void setWeight(String weight, String beforeLoss, String afterLoss);

    void setFat(String fat, String beforeLoss, String afterLoss);

    void setVisceralFat(String vFat, String beforeLoss, String afterLoss);

    void setBodyFat(String bodyFat, String beforeLoss, String afterLoss);

    void setCurveViewData(ArrayList<Element> elements);

    void setBottomShareData(ShareBottomBean data);

    void setInitialTime(String targetDay);

    void setCurrentTime(String time);

     void showError(String message);

     void showPopupWindowWithShare();
}

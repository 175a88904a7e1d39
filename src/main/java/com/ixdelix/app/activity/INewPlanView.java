/*
 * View contract for a weight plan screen, not based on BaseView: separate calls show the no-plan,
 * loading, finished and out-of-time states, string setters carry weights, fat loss and day counts,
 * fillLineData takes chart elements, and further calls toggle sharing, play an animation by int
 * id, show a network error dialog and relabel the plan button.
 */
package com.ixdelix.app.activity;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.Element;

import java.util.List;

public interface INewPlanView {
    void showNoPlan();

    void showPlanLoading();

    void showPlanFinished();

    void showPlanOutTime();

    void setTittle(String time);

    void setDistanceWeight(String weight);

    void setCurrentWeight(String weight);

    void setTargetWeight(String weight);

    void setInitWeight(String weight);

    void setLossedFat(String fat);

    void fillLineData(List<Element> elements);

    void setCompleteDayLossFat(String fat);

    void setDayToComplete(String dtc);

    void setPlanCompleteDay(String dtc);

    void setTargetDay(String tg);

    void hideShare();

    void showShare();

    void playAnim(int id);

    void showErrorNetDialog();

    void changeMakePlanBtnText(String text);
}

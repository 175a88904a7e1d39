/*
 * Declares the callbacks a presenter uses to drive the step-record screen: the step summary and
 * goal, date, title and chart page, plus messages and the loading, content and error states.
 */
package com.ixdelix.remmberstepmodule.view.contract;

import com.ixdelix.commonlibrary.base.BaseView;

public interface StepRecordView extends BaseView {
    void showStepSummary(String amount, String exerciseDuration);

    void showChartPage(int position);

    void showMessage(String tip);

    void showErrorMessage(String tip);

    void setStepGoal(Float amount);

    void showDate(String result);

    void showTitle(String result);

    void showContentError();

    void showContent();

    void showContentLoading();

    void hideProgress();
}

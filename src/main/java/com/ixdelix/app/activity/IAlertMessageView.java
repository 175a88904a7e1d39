/*
 * Declares the callbacks a view implements to switch between empty, loading and content states,
 * take setup data (an intercept flag, a helper list and one alert bean), receive stage updates
 * with or without a fault type, and show an error text.
 */
package com.ixdelix.app.activity;

import com.ixdelix.commonlibrary.base.BaseView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageHelperBean;

import java.util.ArrayList;

public interface IAlertMessageView extends BaseView {

     void showContentEmpty();


     void showContentLoading();


     void showContent();


     void onSetupInit(boolean intercept, ArrayList<AlertMessageHelperBean> helpers, AlertMessageBean bean);


     void onSetupState(int displayType, int stage, boolean noZz);


     void onSetupStateFault(int displayType, int stage, String blFaultType);


     void onError(String des);
}

/*
 * MVP view for the blood sugar screen: it receives three summary counts passed as strings, the
 * reading list, and the state of the refresh indicator.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.tangba.bean.BloodSugarBean;
import com.yongchun.library.mvp.MvpView;

import java.util.ArrayList;

public interface BloodSugarView extends MvpView {

    void showBloodSugarSummary(String highNum, String normalNum, String lowNum);
    void showBloodSugarList(ArrayList<BloodSugarBean.DataBean.BloodDataBean> response);
    void setRefreshing(boolean isRefreshing);
}

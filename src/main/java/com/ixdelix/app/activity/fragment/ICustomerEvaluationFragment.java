/*
 * View contract, extending IView, for the customer evaluation screen. It switches between new
 * web-page data, given as a URL, and two older result sections filled from
 * CustomerEvaluationBean.TestResultBean. Each of those sections has its own show and hide methods,
 * and showHaveData swaps the loading layout for the data layout.
 */
package com.ixdelix.app.activity.fragment;

import com.ixdelix.app.activity.IView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerEvaluationBean;

public interface ICustomerEvaluationFragment extends IView {
    /**
     * 填充新的数据
     *
     * @param showHaveNewData 是否显示新的数据，若显示，则跳转到对应的H5页面
     * @param strUrl          有新的数据，跳转到对应的H5页面的URL
     */
    void showHaveNewData(boolean showHaveNewData, String strUrl);

    /**
     * 填充体重轨迹
     */
    void fillHealthTestContainer(CustomerEvaluationBean.TestResultBean testResultBean);

    /**
     * 填充基础体温
     */
    void fillMetabolizeContainer(CustomerEvaluationBean.TestResultBean testResultBean);

    /**
     * 显示体重轨迹
     */
    void showHealthTest();

    /**
     * 隐藏体重轨迹
     */
    void hideHealthTest();

    /**
     * 显示基础体温
     */
    void showMetabolizeTest();

    /**
     * 隐藏基础体温
     */
    void hideMetabolizeTest();

    /**
     * 显示有数据的布局
     */
    void showHaveData();
}

/*
 * MVP view that receives a flat list of blood sugar readings to display.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.tangba.bean.BloodSugarBean;
import com.yongchun.library.mvp.MvpView;

import java.util.ArrayList;

public interface BloodSugarDataView extends MvpView {

    void showBloodSugarData(ArrayList<BloodSugarBean.DataBean.BloodDataBean> response);
}

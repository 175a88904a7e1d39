/*
 * MVP view that receives blood sugar readings split into groups, one inner list per group.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.tangba.bean.BloodSugarBean;
import com.yongchun.library.mvp.MvpView;

import java.util.ArrayList;

public interface BloodSugarGroupView extends MvpView {

    void showBloodSugarGroups(ArrayList<ArrayList<BloodSugarBean.DataBean.BloodDataBean>> groups);
}

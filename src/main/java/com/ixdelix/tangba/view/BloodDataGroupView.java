/*
 * MVP view that receives BloodData records already split into groups, one inner list per group.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.yongchun.library.mvp.MvpView;

import java.util.ArrayList;

public interface BloodDataGroupView extends MvpView {

    void showBloodDataGroups(ArrayList<ArrayList<BloodData>> groups);
}

/*
 * MVP view that receives high, normal and low counts for blood records, and the record list
 * itself.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.yongchun.library.mvp.MvpView;

import java.util.List;

public interface BloodDataView extends MvpView {

    void showBloodDataCount(int high, int normal, int low);
    void showBloodDataList(List<BloodData> response);
}

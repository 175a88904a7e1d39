/*
 * MVP view that shows the loaded blood pressure list, and the result of an add together with the
 * list position it applies to.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.tangba.bean.AddBloodPressureBean;
import com.ixdelix.tangba.bean.BloodPressureBean;
import com.yongchun.library.mvp.MvpView;

public interface BloodPressureView extends MvpView {

    void showBloodPressure(BloodPressureBean result);
    void showAddBloodPressure(AddBloodPressureBean result, int position);
}

/*
 * MVP view for one BloodData record: the presenter shows the record, a tip, a message or a save
 * confirmation through it.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.yongchun.library.mvp.MvpView;

public interface BloodDataDetailView extends MvpView {

    void showBloodData(BloodData value);
    void showBloodDataTip(String tip);
    void showSaveSuccess();
    void showBloodDataMessage(String message);
}

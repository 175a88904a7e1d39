/*
 * MVP view for the medication screen: it receives a list of time strings with the latest date and
 * a record count, then detail items with a text for today.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.tangba.bean.CoachMedicineDetailBean;
import com.yongchun.library.mvp.MvpView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface CoachMedicineView extends MvpView {

    void showCoachMedicineTimes(ArrayList<String> response, Date latestDate, int recordCount);
    void showCoachMedicineDetail(List<CoachMedicineDetailBean.MedicineDetailData.MedicineDetailItem> response, String today);
}

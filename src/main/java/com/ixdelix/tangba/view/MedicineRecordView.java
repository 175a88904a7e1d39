/*
 * MVP view for medication records: it receives a total count, the records with an isPullMode flag,
 * and an empty state.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.UserMedicineRecord;
import com.yongchun.library.mvp.MvpView;

import java.util.List;

public interface MedicineRecordView extends MvpView {

    void showRecordCount(int count);
    void showRecords(List<UserMedicineRecord> response, boolean isPullMode);
    void showRecordEmpty();

}

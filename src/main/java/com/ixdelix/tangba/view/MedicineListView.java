/*
 * MVP view that receives a list of MedicineBean entries to display.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineBean;
import com.yongchun.library.mvp.MvpView;

import java.util.List;

public interface MedicineListView extends MvpView {

    void showMedicines(List<MedicineBean> response);
}

/*
 * MVP view that shows one MedicineBean, or a list of them together with its sortBy key.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineBean;
import com.yongchun.library.mvp.MvpView;

import java.util.List;

public interface MedicineView extends MvpView {

    void showMedicine(MedicineBean medicine);
    void showMedicineList(List<MedicineBean> response, String sortBy);

}

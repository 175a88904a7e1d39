/*
 * MVP view for deleting blood records: it receives the list to choose from and the position of a
 * removed entry.
 */
package com.ixdelix.tangba.view;

import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.yongchun.library.mvp.MvpView;

import java.util.List;

public interface BloodDataEditView extends MvpView {

    void showDeleteList(List<BloodData> response);
    void showDeleteResult(int position);
}

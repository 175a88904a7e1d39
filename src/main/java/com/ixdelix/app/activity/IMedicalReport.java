/*
 * View contract for a paged report list: fillData gets items with their page index and size, with
 * hooks for empty, error and content states, refresh end, removal by position and selection reset.
 */
package com.ixdelix.app.activity;

import com.ixdelix.commonlibrary.base.BaseView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MedicalReportBean;

import java.util.List;

public interface IMedicalReport extends BaseView {

    void showError();


    void showNoData(boolean visibility);


    void showContent();


    void fillData(List<MedicalReportBean.PhysicalReportsBean> items, int pageIndex, int pageSize);


    void refreshComplete();


    void removeAdapterItem(int position);


    void initSelect();
}

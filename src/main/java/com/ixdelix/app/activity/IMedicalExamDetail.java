/*
 * View contract for editing an exam report: the view is filled from one report bean, exposes time,
 * organization name and photo maps to be read back, and receives save and error callbacks.
 */
package com.ixdelix.app.activity;

import com.ixdelix.commonlibrary.base.BaseView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.EditMedicalReportBean;

import java.util.List;
import java.util.Map;

public interface IMedicalExamDetail extends BaseView {

    void onInitReport(EditMedicalReportBean bean);


    void onSave();


    String getPhysicalTime();


    void setPhysicalTime(String time);


    String getOrganizationName();


    List<Map<String, Object>> getPhotos();

    void onError(String error);
}

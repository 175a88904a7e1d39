/*
 * Contract for physical test reports: adding one with hospital, date and image paths, editing one
 * by adding and removing images, and loading one report's details, each answering through a
 * ResultCallback.
 */
package com.ixdelix.app.model;

import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.EditMedicalReportBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.List;

/**
 * 体测报告
 */
public interface PhysicalReportModel {

    void addPhysicalTestReport(String hospitalName, String testDate, List<String> images, ResultCallback<BaseBean> resultCallback);

    void editPhysicalReport(int id, List<String> supplementImgs,
                            List<EditMedicalReportBean.PhysicalReportDetailBean.PhysicalReportImagesBean> deleteImgs,
                            ResultCallback<BaseBean> resultCallback);

    void loadPhysicalReportDetail(int id, int reportUserId, ResultCallback<EditMedicalReportBean> resultCallback);
}

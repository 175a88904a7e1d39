/*
 * Loads a pageable list of physical examination reports and deletes single reports through
 * PhysicalReportListModel, reporting to an IMedicalReport view. init must run before either
 * request because it creates the model, and destroy cancels pending requests and drops the model.
 * Success is decided by exact errormessage strings in the parsed response, not by the transport
 * result alone.
 */
package com.ixdelix.app.presenter;

import com.ixdelix.app.activity.IMedicalReport;
import com.ixdelix.app.model.PhysicalReportListModel;
import com.ixdelix.app.model.PhysicalReportListModelImpl;
import com.ixdelix.commonlibrary.base.BasePresenter;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MedicalReportBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback;

public class MedicalReportPresenter extends BasePresenter<IMedicalReport> {

    @Override
    public void init() {
        reportModel = new PhysicalReportListModelImpl();
    }

    @Override
    public void destroy() {
        reportModel.cancelRequest();
        reportModel = null;
    }

    /**
     * lastId, limit and option go straight to the model; showProgress only decides whether loading
     * is shown, while hideLoading and refreshComplete run on every successful response.
     */
    public void loadPhysicalReports(int lastId, int limit, int option, boolean showProgress) {
        if (showProgress) {
            view.showLoading();
        }
        reportModel.loadPhysicalReports(lastId, limit, option, new TaggedJsonCallback<MedicalReportBean>(MedicalReportBean.class) {
            @Override
            public void onSuccess(MedicalReportBean bean, Object tag) {
                view.hideLoading();
                view.refreshComplete();
                // Only the exact "load-physical-reports-success" message fills the list, together
                // with the overall and per-report image limits from the bean; any other message
                // shows the error state.
                if ("load-physical-reports-success".equals(bean.getErrormessage())) {
                    view.hideLoading();
                    view.fillData(bean.getPhysicalReports(), bean.getMaxPhysicalImageNumber(),
                            bean.getMaxPhysicalImageNumberOfSingle());
                } else {
                    view.showError();
                }
            }

            @Override
            public void onFail(String error, Object tag) {
                if (view != null) {
                    view.refreshComplete();
                    view.showError();
                }
            }
        });
    }

    /**
     * 删除体检报告
     *
     * @param physicalReportId
     */
    public void deleteReport(int physicalReportId, final int position) {
        view.showLoading();
        // position is captured now and used unchanged when the response arrives, so if the list is
        // reordered in between, a different row is removed.
        reportModel.deletePhysicalReport(physicalReportId, new TaggedJsonCallback<BaseBean>(BaseBean.class) {
            @Override
            public void onSuccess(BaseBean bean, Object tag) {
                view.hideLoading();
                if ("del-physical-report-success".equals(bean.getErrormessage())) {
                    view.showToast("删除成功");
                    view.removeAdapterItem(position);
                } else {
                    view.showToast("删除失败");
                }
            }

            @Override
            public void onFail(String error, Object tag) {
                view.hideLoading();
                view.showToast("删除失败");
            }
        });
    }

    /**
     * Exists only between init and destroy.
     */
    private PhysicalReportListModel reportModel;


}

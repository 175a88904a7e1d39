/*
 * Drives a medical-exam report screen: it checks the form read from the view, uploads a new report
 * or edits an existing one through a PhysicalReportModel on a background executor, loads one
 * report for display, and opens a date picker that writes the date back as "年/月/日" text. init must
 * run before any load or save call because it creates the model. destroy clears the view, so each
 * model callback checks for a null view before using it. The date text the picker writes is the
 * same text addReport turns into a timestamp, so both must keep one format.
 */
package com.ixdelix.app.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ixdelix.app.R;
import com.ixdelix.app.activity.IMedicalExamDetail;
import com.ixdelix.app.model.PhysicalReportModel;
import com.ixdelix.app.model.PhysicalReportModelImpl;
import com.ixdelix.app.widget.UnlimitedDatePickerPopWindow;
import com.ixdelix.commonlibrary.base.BasePresenter;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.commonlibrary.util.DateFormatUtils;
import com.ixdelix.commonlibrary.util.ExecutorHelper;
import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.EditMedicalReportBean;
import com.ixdelix.dataserviceslibrary.domain.BaseBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class MedicalExamDetailPresenter extends BasePresenter<IMedicalExamDetail> {

    /**
     * Used only to build the date picker window.
     */
    private Context context;
    private PhysicalReportModel model;

    public MedicalExamDetailPresenter(Context context) {

        this.context = context;
    }

    @Override
    public void init() {
        // Every model-backed method uses this field, so calling them before init fails on a null
        // model.
        model = new PhysicalReportModelImpl();
    }

    @Override
    public void destroy() {
        // Once the view is cleared, callbacks that arrive after the screen is gone return early
        // instead of updating it.
        view = null;
    }

    public void addReport() {
        final List<Map<String, Object>> photos = view.getPhotos();
        final String organizationName = view.getOrganizationName();
        final String physicalTime = view.getPhysicalTime();

        // The checks run in order (name, date, photos); the first one that fails shows a centered
        // toast and returns before the loading indicator, so nothing is sent.
        if (TextUtils.isEmpty(organizationName)) {
            ToastUtils2.Companion.showToast("机构名称不能为空", 0, Gravity.CENTER);
            return;
        }

        if (TextUtils.isEmpty(physicalTime)) {
            ToastUtils2.Companion.showToast("请选择体检日期", 0, Gravity.CENTER);
            return;
        }

        if (photos.size() == 0) {
            ToastUtils2.Companion.showToast("请选择照片", 0, Gravity.CENTER);
            return;
        }

        // Loading is shown on the calling thread before the work moves to the executor, and each
        // callback path hides it again.
        view.showLoading();
        ExecutorHelper.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<String> list = new ArrayList<>();
                for (Map<String, Object> photo : photos) {
                    // Each photo map must hold its local file path under "path"; a map without
                    // that key adds null to the list.
                    list.add((String) photo.get("path"));
                }

                // Appending "000" multiplies the decimal text by 1000 as a string, so a parsed
                // value of 1600000000 is sent as "1600000000000".
                String _time = DateFormatUtils.toTimestamp("yyyy年MM月dd日", physicalTime) + "000";
                model.addPhysicalTestReport(organizationName, _time, list, new ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // A response whose isSuccess is false still ends the call: loading is
                        // hidden and a toast is shown instead of onSave.
                        if (view == null) return;
                        view.hideLoading();
                        if (bean.isSuccess())
                            view.onSave();
                        else
                            view.showToast("新增体检报告失败");
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view == null) return;
                        view.hideLoading();
                        // A fixed error key goes to the view instead of the model's message, so
                        // the view chooses the text.
                        view.onError("error_add_report");
                    }
                });
            }
        });
    }

    /**
     * photos are newly picked local files sent as path strings, while images are pictures already
     * on the report, rebuilt as beans with full and thumbnail URLs. The empty check reads
     * view.getPhotos(), not the photos argument.
     */
    public void editReport(final int reportId, final List<Map<String, Object>> photos, final List<Map<String, Object>> images) {
        if (view.getPhotos().size() == 0) {
            ToastUtils2.Companion.showToast("请选择照片", 0, Gravity.CENTER);
            return;
        }

        view.showLoading();
        ExecutorHelper.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<String> list = new ArrayList<>();
                List<EditMedicalReportBean.PhysicalReportDetailBean.PhysicalReportImagesBean> images_ = new ArrayList<>();

                for (Map<String, Object> photo : photos) {
                    list.add((String) photo.get("path"));
                }

                for (Map<String, Object> photo : images) {
                    EditMedicalReportBean.PhysicalReportDetailBean.PhysicalReportImagesBean imagesBean = new EditMedicalReportBean.PhysicalReportDetailBean.PhysicalReportImagesBean();
                    imagesBean.setImageUrl((String) photo.get("path"));
                    // The thumbnail comes from the "path_Thumb" key, and map keys are
                    // case-sensitive.
                    imagesBean.setThumbImageUrl((String) photo.get("path_Thumb"));
                    images_.add(imagesBean);
                }

                model.editPhysicalReport(reportId, list, images_, new ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (view == null) return;
                        view.hideLoading();
                        if (bean.isSuccess())
                            view.onSave();
                        else
                            view.showToast("体检报告编辑失败");
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view == null) return;
                        view.hideLoading();
                        view.onError("error_edit_report");
                    }
                });
            }
        });
    }

    /**
     * Unlike add and edit, this calls the model directly on the calling thread; type is passed
     * through unchanged.
     */
    public void loadSingleReport(int physicalReportId, int type) {
        view.showLoading();
        model.loadPhysicalReportDetail(physicalReportId, type, new ResultCallback<EditMedicalReportBean>() {
            @Override
            public void onSuccess(EditMedicalReportBean bean) {
                if (view == null) return;
                view.hideLoading();
                view.onInitReport(bean);
            }

            @Override
            public void onFailure(String message) {
                if (view == null) return;
                view.hideLoading();
                view.onError("error_get_single_report");
            }
        });
    }

    /**
     * Existing text is split at the positions of the 年, 月 and 日 markers, so text with 3 between 年
     * and 月 gives month 3.
     */
    public void showDatePicker(final View anchor) {
        String _time = view.getPhysicalTime();
        int year;
        int month;
        int day;
        // An empty string falls back to today. Non-empty text without one of the markers makes
        // indexOf return -1, and substring then throws.
        if (_time.length() > 0) {
            year = Integer.parseInt(_time.substring(0, _time.indexOf("年")).trim());
            month = Integer.parseInt(_time.substring(_time.indexOf("年") + 1, _time.indexOf("月")).trim());
            day = Integer.parseInt(_time.substring(_time.indexOf("月") + 1, _time.indexOf("日")).trim());
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = Integer.parseInt(calendar.get(Calendar.YEAR) + "");
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, matching the months parsed
            // from text.
            month = Integer.parseInt((calendar.get(Calendar.MONTH) + 1) + "");
            day = Integer.parseInt(calendar.get(Calendar.DAY_OF_MONTH) + "");
        }
        showDatePickerWindow(year, month, day, anchor);
    }

    private void showDatePickerWindow(int year, int month, int day, View anchor) {
        UnlimitedDatePickerPopWindow datePickerWindow = new UnlimitedDatePickerPopWindow(context, year, month, day, (year1, month1, day1) -> {
            // The numbers are written without zero padding, so month 3 becomes "3月".
            view.setPhysicalTime(year1 + "年" + month1 + "月" + day1 + "日");
        });
        datePickerWindow.show();
    }

    /**
     * Counts the photos whose "delete" entry equals the icon_report_del drawable id. The value
     * must be an Integer, and a missing key throws when it is unboxed.
     */
    public int countDeleted(List<Map<String, Object>> photos) {
        int delCount = 0;
        for (Map<String, Object> photo : photos) {
            if ((int) photo.get("delete") == R.drawable.icon_report_del) {
                delCount++;
            }
        }
        return delCount;
    }
}

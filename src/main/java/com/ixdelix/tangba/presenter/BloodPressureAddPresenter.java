/*
 * Prepares blood pressure picker data and submits a new measurement. showValuePicker fills the
 * picker with systolic values 70 to 250 and diastolic values 40 to 200, separated by a "/" column.
 * openDateTimePicker splits a time string into fields for the date-time picker. addBloodPressure
 * validates the input and posts the record through ApiClient, routing results and errors back to
 * the view, bound to the activity's DESTROY event.
 */
package com.ixdelix.tangba.presenter;

import com.ixdelix.tangba.activity.AddBloodPressureActivity.operationType;
import com.ixdelix.tangba.bean.AddBloodPressureBean;
import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.util.RequestBodies;
import com.ixdelix.tangba.view.BloodPressureAddView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.utils.DateUtils;
import com.yongchun.library.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

public class BloodPressureAddPresenter extends BasePresenter<BloodPressureAddView, ActivityEvent> {

    public BloodPressureAddPresenter(LifecycleProvider<ActivityEvent> provider, BloodPressureAddView view) {
        super(provider, view);
    }

    /**
     * The operation argument is not read here. The current high and low values become the initial
     * selections as strings, so a highValue of 120 selects "120" in the systolic column. The
     * middle column holds only the "/" separator and selects it.
     */
    public void showValuePicker(operationType operation, int highValue, int lowValue) {
        buildSystolicValues();
        buildDiastolicValues();
        ArrayList<String> strings = new ArrayList<>();
        strings.add("/");
        String selectedSystolic = "" + highValue;
        String selectedDiastolic = "" + lowValue;
        view.showValuePicker(buildSystolicValues(), strings, buildDiastolicValues(), selectedSystolic, strings.get(0), selectedDiastolic);
    }

    /**
     * Only acts for an add operation. If timeStr does not parse with the "yyyy-MM-dd HH:mm"
     * pattern, the exception is printed and the current time from Calendar.getInstance() is used
     * instead.
     */
    public void openDateTimePicker(operationType operation, String timeStr) {
        if (operation == operationType.OPERATION_TYPE_ADD) {
            Calendar calendar = Calendar.getInstance();
            try {
                calendar = DateUtils.parseCalendar(timeStr.trim(), "yyyy-MM-dd HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so one is added; a January time is passed as 1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DATE);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            view.showDateTimePicker(year, month, date, hour, minute);
        }
    }

    /**
     * A zero dilasiolcType or respiratoryType is treated as nothing picked and is reported through
     * onError without any request. The six values are forwarded in this order to
     * buildMeasureRecordRequest.
     */
    public void addBloodPressure(int diaType, int systolicType, int dilasiolcType, int respiratoryType, long measureTime, String remark) {
        if (dilasiolcType == 0 || respiratoryType == 0) {
            view.onError("请选择测量血压.");
            return;
        }
        view.showLoading();
        addDisposable(ApiClient.getFactory().getApi().setBloodPressure(RequestBodies.buildMeasureRecordRequest(diaType, systolicType, dilasiolcType, respiratoryType, measureTime, remark))
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BeanCodeConsumer<AddBloodPressureBean>() {
                    @Override
                    public void accept(AddBloodPressureBean bean) {
                        // super.accept runs the shared BeanCodeConsumer handling before this
                        // method checks the result.
                        super.accept(bean);
                        if (bean.isSuccess()) {
                            view.showAddResult(bean);
                        } else {
                            String alertMsg = bean.getAlertMsg();
                            // An empty alert message is not shown, so a failure with no message
                            // only hides the loading indicator.
                            if (alertMsg.length() > 0) {
                                view.onError(alertMsg);
                            }
                        }
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A network error resets progress to 0 and hides the loading indicator
                        // without showing a message.
                        view.setProgress(0);
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Returns 181 strings from "70" to "250": i runs from 0 to 180 inclusive and is offset by 70.
     */
    private ArrayList<String> buildSystolicValues() {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i <= 180; i++) {
            strings.add((70 + i) + "");
        }
        return strings;
    }

    /**
     * Returns 161 strings from "40" to "200" by the same offset scheme.
     */
    private ArrayList<String> buildDiastolicValues() {
        ArrayList<String> strings = new ArrayList<>();

        for (int i = 0; i <= 160; i++) {
            strings.add((40 + i) + "");
        }
        return strings;
    }
}

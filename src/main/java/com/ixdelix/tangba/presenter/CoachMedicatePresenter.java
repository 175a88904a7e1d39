/*
 * Serves a coach's view of one student's medication with three requests: a list of records over a
 * period, the detail for a single date, and a request keyed only by the student. Each method
 * builds its body with RequestBodies, applies the shared schedulers, binds the call to activity
 * DESTROY and registers it with the base presenter. The date arguments of the first two methods
 * are captured by their callbacks and handed back to the view with the results. Only the second
 * and third methods drive the loading indicator.
 */
package com.ixdelix.tangba.presenter;

import android.text.TextUtils;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.app.TangbaApplication;
import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.view.CoachMedicineView;
import com.ixdelix.tangba.bean.CoachMedicateRecordBean;
import com.ixdelix.tangba.bean.CoachMedicineDetailBean;
import com.ixdelix.tangba.util.RequestBodies;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.ganklib.domain.BasicBean;
import com.yongchun.library.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.Date;

import okhttp3.RequestBody;

public class CoachMedicatePresenter extends BasePresenter<CoachMedicineView, ActivityEvent> {

    public CoachMedicatePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, CoachMedicineView view) {
        super(lifecycleProvider, view);
    }

    /**
     * start and end must be non-null; Date.getTime gives epoch milliseconds, and those values are
     * what the request carries.
     */
    public void loadMedicateRecords(int student_id, Date start, Date end) {
        long startTime = start.getTime();
        long endTime = end.getTime();
        RequestBody body = RequestBodies.buildStudentPeriodRequest(student_id, startTime, endTime);

        addDisposable(ApiClient.getFactory()
                .getApi()
                .listMedicineRecord(body)
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe
                        (new BeanCodeConsumer<CoachMedicateRecordBean>()
                        {
                            @Override
                            public void accept(CoachMedicateRecordBean bean)
                            {
                                super.accept(bean);
                                if (bean.isSuccess()) {
                                    // start is the same Date that was passed in, captured by the
                                    // callback. The view receives it together with the items and
                                    // the server's count.
                                    view.showCoachMedicineTimes(bean.getData().getItems(), start, bean.getData()
                                            .getCount());
                                } else {
                                    if (!TextUtils.isEmpty(bean.getAlertMsg()))
                                        view.onError(bean.getAlertMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The records call shows only the net_fail message on error and
                                // makes no call to the view's list method.
                                view.onError(TangbaApplication.getAppContext()
                                        .getString(R.string.net_fail));
                            }
                        }
                )
        );
    }

    /**
     * date is a string passed unchanged into the request and back to the view on success.
     */
    public void loadMedicineDetail(int student_id, String date) {
        view.showLoading();
        RequestBody body = RequestBodies.buildStudentDateRequest(student_id, date);

        addDisposable(ApiClient.getFactory()
                .getApi()
                .loadMedicineDetail(body)
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe
                        (new BeanCodeConsumer<CoachMedicineDetailBean>()
                        {
                            @Override
                            public void accept(CoachMedicineDetailBean bean)
                            {
                                super.accept(bean);
                                if (bean.isSuccess()) {
                                    // The view gets the details with the date they were requested
                                    // for.
                                    view.showCoachMedicineDetail(bean.getData().getDetails(), date);
                                } else {
                                    if (!TextUtils.isEmpty(bean.getAlertMsg()))
                                        view.onError(bean.getAlertMsg());
                                }
                                view.hideLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onError(TangbaApplication.getAppContext()
                                        .getString(R.string.net_fail));
                                // On failure the view gets a null list and an empty date string
                                // through the same method used for data, so it must handle both.
                                view.showCoachMedicineDetail(null, "");
                                view.hideLoading();
                            }
                        }
                )
        );
    }

    public void deleteMedicateRecord(int student_id) {
        view.showLoading();
        // Only the student id is sent; the request goes to the remindEatMedicine endpoint.
        RequestBody body = RequestBodies.buildStudentRequest(student_id);

        addDisposable(ApiClient.getFactory()
                .getApi()
                .remindEatMedicine(body)
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe
                        (new BeanCodeConsumer<BasicBean>()
                        {
                            @Override
                            public void accept(BasicBean bean)
                            {
                                super.accept(bean);
                                // Loading is hidden before any message. isSuccess is not checked
                                // here, so a non-empty alert text is shown whether or not the call
                                // succeeded.
                                view.hideLoading();
                                if (!TextUtils.isEmpty(bean.getAlertMsg()))
                                    view.onError(bean.getAlertMsg());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Loading is hidden first, so the indicator is gone before the
                                // error text appears.
                                view.hideLoading();
                                view.onError(TangbaApplication.getAppContext()
                                        .getString(R.string.net_fail));
                            }
                        }
                )
        );
    }
}

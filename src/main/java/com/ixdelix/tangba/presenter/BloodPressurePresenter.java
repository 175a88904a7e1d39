/*
 * Loads a page of blood pressure records and adds new records through ApiClient. Both requests use
 * the shared RxUtils schedulers, stop at the activity's DESTROY event and are registered with
 * addDisposable. Results pass through BeanCodeConsumer subclasses that call the base accept before
 * checking isSuccess.
 */
package com.ixdelix.tangba.presenter;

import com.ixdelix.tangba.bean.AddBloodPressureBean;
import com.ixdelix.tangba.bean.BloodPressureBean;
import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.util.RequestBodies;
import com.ixdelix.tangba.view.BloodPressureView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.utils.RxUtils;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class BloodPressurePresenter extends BasePresenter<BloodPressureView, ActivityEvent> {

    public BloodPressurePresenter(LifecycleProvider<ActivityEvent> provider, BloodPressureView view) {
        super(provider, view);
    }

    /**
     * pageNo, pageSize and flag go into the page request body built by RequestBodies. On success
     * the whole bean goes to showBloodPressure; a failure with a non-empty alert message goes to
     * onError, and an empty one is ignored. This method neither shows nor hides the loading
     * indicator, and on a network error it only sets progress to 0.
     */
    public void loadBloodPressure(int pageNo,int pageSize,int flag) {
        RequestBody body = RequestBodies.buildPageRequest(pageNo, pageSize, flag);
        addDisposable(ApiClient.getFactory().getApi().loadBloodPressure(body)
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BeanCodeConsumer<BloodPressureBean>() {
                    @Override
                    public void accept(BloodPressureBean result) {
                        super.accept(result);
                        if (result.isSuccess()) {
                            view.showBloodPressure(result);
                        } else {
                            String msg = result.getAlertMsg();
                            if (msg.length()>0)
                                view.onError(msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.setProgress(0);
                    }
                }));
    }


    /**
     * The first six arguments are forwarded in order to buildMeasureRecordRequest, with mList as
     * the long time value. addType is not sent; it is handed back to showAddBloodPressure so the
     * view can tell which add path made the call. The loading indicator is hidden after both
     * success and failure responses.
     */
    public void addBloodPressureRecord(int systolemType, int diaType, int timeType, int timePeriod, long mList, String remark ,int addType) {
        view.showLoading();
        addDisposable(ApiClient.getFactory().getApi().setBloodPressure(RequestBodies.buildMeasureRecordRequest(systolemType, diaType, timeType, timePeriod, mList, remark))
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BeanCodeConsumer<AddBloodPressureBean>() {
                    @Override
                    public void accept(AddBloodPressureBean bean) {
                        super.accept(bean);

                        if (bean.isSuccess()) {
                            view.showAddBloodPressure(bean,addType);
                        } else {
                            String msg = bean.getAlertMsg();
                            if (msg.length()>0)
                                view.onError(msg);
                        }
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network errors set progress to 1 here, while the load path sets 0.
                        view.setProgress(1);
                        view.hideLoading();
                    }
                }));
    }

}

/*
 * Submits a medication record, either as a new entry or as an edit, and after some adds completes
 * a server task to refresh the home work card. submitMedicationRecord cleans the medicine list,
 * builds a map body and calls addMedicineRecord or modifyMedicineRecord. A successful add may
 * chain into refreshWorkCard, which then delivers the result and ends the loading state for the
 * view. Requests run on IO, are observed on the main thread and stop at the activity's DESTROY
 * event.
 */
package com.ixdelix.tangba.presenter;

import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineAddMedicineBean;
import com.ixdelix.dataserviceslibrary.bean.event.BEvents;
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity;
import com.ixdelix.tangba.activity.AddMedicationRecordActivity;
import com.ixdelix.tangba.activity.fragment.HomeFragment;
import com.ixdelix.tangba.bean.medicineDetailBean;
import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.view.ResultView;
import com.dratavan.android.lib.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.util.event.EventBusUtils;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.domain.WorkCardBean;
import com.ixdelix.commonlibrary.util.PreferencesUtils;
import com.yongchun.library.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MedicationRecordPresenter extends BasePresenter<ResultView, ActivityEvent> {

    public MedicationRecordPresenter(LifecycleProvider<ActivityEvent> provider, ResultView view) {
        super(provider, view);
    }

    /**
     * An operationType of 1 adds a record; any other value edits the record with the given id.
     */
    @SuppressLint("CheckResult")
    public void submitMedicationRecord(int id,String medicationDateTime, int timePeriod, String remark, int operationType, List<medicineDetailBean> mList, StringBuilder deletedIds) {
        // Rows with a null or empty amount, or a medicineId of 0, are removed from the caller's
        // list in place through the iterator, so the caller sees the pruned list afterwards. If
        // every row is removed, the method reports an error and sends nothing.
        Iterator<medicineDetailBean> iterator = mList.iterator();
        while (iterator.hasNext()) {
            medicineDetailBean bean = iterator.next();
            if ((bean.getAmount() == null || bean.getAmount().isEmpty() || bean.getMedicineId() == 0)){
                iterator.remove();
            }
        }

        if(mList == null || mList.size() == 0){
            view.onError("用药记录还未添加");
            return;
        }

        view.showLoading();
        HashMap<String,Object> map = new HashMap<>();
        map.put("medicationTime",medicationDateTime);
        // The body's timeStatus is timePeriod plus one, so a period index of 0 is sent as 1.
        map.put("timeStatus",timePeriod+1);
        map.put("remark",remark);
        // Each remaining row becomes a MedicineAddMedicineBean holding only the amount and the
        // medicine id.
        ArrayList<MedicineAddMedicineBean> beanList = new ArrayList<>();
        for (medicineDetailBean bean : mList) {
            MedicineAddMedicineBean item = new MedicineAddMedicineBean(bean.getAmount(),bean.getMedicineId());
            beanList.add(item);
        }

        map.put("userMedicineList",beanList);

        if (operationType == 1) {
            MicroApi.INSTANCE.getMicroNetApi().addMedicineRecord(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(entity -> {
                        view.hideLoading();
                        if (entity.getCode() == 1) {
                            // The work card from HomeFragment slot 4 decides the follow-up. If it
                            // exists and its value is 1, the result goes straight to the view; if
                            // it is missing or has another value, refreshWorkCard runs with task
                            // type 11 and finishes the view update. The add event is posted before
                            // this choice in both cases.
                            WorkCardBean.Item.Detail workCard = HomeFragment.getWorkCard(4);
                            BEvents.INSTANCE.getAddMedicationRecord().postEvent(null);
                            if (workCard != null && workCard.getValue() == 1) {
                                view.onResult(entity.getData());
                            } else {
                                refreshWorkCard(11, entity);
                            }
                        } else {
                            ToastUtils.showShortToast(entity.getAlertMsg());
                        }
                    }, e -> {
                        view.hideLoading();
                        ToastUtils.showShortToast("获取数据失败，请稍后重试");
                    });
        } else {
            MicroApi.INSTANCE.getMicroNetApi().modifyMedicineRecord(id,map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(entity -> {
                        view.hideLoading();
                        if (entity.getCode() == 1) {
                            // A successful edit gives the view both the returned data and the
                            // server's alert message, the latter through onError.
                            view.onResult(entity.getData());
                            view.onError(entity.getAlertMsg());
                        } else {
                            ToastUtils.showShortToast(entity.getAlertMsg());
                        }
                    }, e -> {
                        view.hideLoading();
                        ToastUtils.showShortToast("获取数据失败，请稍后重试");
                    });

        }
    }

    /**
     * entity is the earlier add response, and its data goes to onResult whether completeTask
     * succeeds, fails or errors, so the view always receives the add result. On success the
     * returned value is saved under "mine_growth_value", the work card data is posted on the event
     * bus, and the view is cast to AddMedicationRecordActivity to set RESULT_OK, so the view must
     * be that activity. On a failed response, the add response's alert message goes to onError,
     * not the task's.
     */
    public void refreshWorkCard(int type, MicroBaseEntity<Object> entity) {
        addDisposable(ApiClient.getFactory().getApi().completeTask(type)
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BeanCodeConsumer<WorkCardBean>() {
                    @Override
                    public void accept(WorkCardBean bean) {
                        super.accept(bean);
                        if (bean.isSuccess()) {
                            PreferencesUtils.putInt("mine_growth_value", bean.getData().getValue());
                            EventBusUtils.post(new EventMessage(-1431655919, bean.getData()));
                            ((AddMedicationRecordActivity) view).setResult(Activity.RESULT_OK);
                        } else {
                            view.onError(entity.getAlertMsg());
                        }
                        view.onResult(entity.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onResult(entity.getData());
                        view.hideLoading();
                    }
                }));
    }
}

/*
 * Runs the medication-record requests for a view tied to a fragment lifecycle. Each method sends
 * one MicroApi call on the IO scheduler, handles the reply on the main thread and registers the
 * subscription through addDisposable. A reply code of 1 means success; any other code shows the
 * server's alertMsg. onDestroy detaches the view.
 */
package com.ixdelix.tangba.presenter;

import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.tangba.view.MedicineRecordView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yongchun.library.core.presenter.BasePresenter;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用药记录：分页加载、删除记录，设置是否用药
 */
public class PharmacyPresenter extends BasePresenter<MedicineRecordView, FragmentEvent> {

    public PharmacyPresenter(LifecycleProvider<FragmentEvent> lifecycleProvider, MedicineRecordView view) {
        super(lifecycleProvider, view);
    }

    /** 加载用药记录；用户设为不用药时切换到不用药页 */
    public void loadRecords(int userId, int pageNo, int pageSize) {
        addDisposable(MicroApi.INSTANCE.getMicroNetApi().loadMedicineRecord(pageNo, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The takeMedicine flag is checked before the list, so a user marked as not
                    // taking medicine gets the empty page even if records exist.
                    if (entity.getCode() == 1 && !entity.getData().getTakeMedicine()) {
                        view.showRecordEmpty();
                    } else if (entity.getCode() == 1) {
                        view.showRecords(entity.getData().getUserMedicineRecord(), true);
                    } else {
                        view.onError(entity.getAlertMsg());
                        // After the error message, a failed reply or request still feeds the view
                        // an empty list, with false as the second argument.
                        view.showRecords(new ArrayList<>(), false);
                    }
                }, e -> {
                    view.onError("获取数据失败，请稍后重试");
                    view.showRecords(new ArrayList<>(), false);
                }));
    }

    public void deleteRecord(int operationType, int recordId, int position) {
        // Both the success path and the error path call hideLoading after this.
        view.showLoading();
        addDisposable(MicroApi.INSTANCE.getMicroNetApi().deleteMedicineRecord(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.hideLoading();
                    if (entity.getCode() == 1) {
                        // On success, only the deleted record's id goes back, through
                        // showRecordCount.
                        view.showRecordCount(recordId);
                    } else {
                        view.onError(entity.getAlertMsg());
                    }
                }, e -> {
                    view.hideLoading();
                    view.onError("删除失败，请稍后重试");
                }));
    }

    /** 设置是否用药（1 用药，0 不用药），成功后切换页面 */
    public void loadMedicineRecords(int takeMedicine) {
        view.showLoading();
        addDisposable(MicroApi.INSTANCE.getMicroNetApi().changeUserTakeMedicine(takeMedicine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    view.hideLoading();
                    if (entity.getCode() == 1) {
                        // Success leads to showRecordEmpty whichever value, 1 or 0, was sent.
                        view.showRecordEmpty();
                    } else {
                        view.onError(entity.getAlertMsg());
                    }
                }, e -> {
                    view.hideLoading();
                    view.onError("设置失败，请稍后重试");
                }));
    }

    public void onDestroy() {
        detachView();
    }
}

/*
 * Saves, deletes, renames and searches a user's medicines through the micro network API.
 * saveMedicine picks the request by operationType and reports success by echoing back a
 * MedicineBean built from its own arguments. searchMedicines passes the server's list to the view
 * along with the keyword. All requests run on IO, are observed on the main thread and stop at the
 * activity's DESTROY event.
 */
package com.ixdelix.tangba.presenter;

import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.text.TextUtils;

import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.MedicineBean;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.view.MedicineView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yongchun.library.core.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MedicineEditPresenter extends BasePresenter<MedicineView, ActivityEvent> {

    public MedicineEditPresenter(LifecycleProvider<ActivityEvent> provider, MedicineView view) {
        super(provider, view);
    }

    /**
     * An empty or null name stops the call with a string resource message before any request, even
     * for a delete. An operationType of 2 deletes, 1 adds and 3 modifies; other values send no
     * request after showLoading has run.
     */
    public void saveMedicine(String medicineName, int medicineId, int operationType, Context contexts) {
        if (TextUtils.isEmpty(medicineName)) {
            view.onError(contexts.getResources().getString(R.string.please_input_commom_medicine_name));
            return;
        }
        view.showLoading();
        if (operationType == 2) { //删除
            MicroApi.INSTANCE.getMicroNetApi().deleteMedicine(medicineId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(entity -> {
                        view.hideLoading();
                        if (entity.getCode() == 1) {
                            // The bean is built from the arguments rather than from the response,
                            // so it carries the id and name the caller passed in.
                            MedicineBean bean = new MedicineBean(medicineId,medicineName);
                            view.showMedicine(bean);
                        } else {
                            view.onError(entity.getAlertMsg());
                        }
                    }, e -> {
                        view.hideLoading();
                        // Errors show the throwable's message as a toast rather than calling
                        // onError.
                        ToastUtils.showToast(e.getMessage());
                    }).isDisposed();
        } else if (operationType == 1) {//添加
            MicroApi.INSTANCE.getMicroNetApi().addMedicine(medicineName).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(entity -> {
                        view.hideLoading();
                        if (entity.getCode() == 1) {
                            // For an add, the medicineId argument goes into the bean as given,
                            // because the response data is not read.
                            MedicineBean bean = new MedicineBean(medicineId,medicineName);
                            view.showMedicine(bean);
                        } else {
                            view.onError(entity.getAlertMsg());
                        }
                    }, e -> {
                        view.hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }).isDisposed();

        } else if (operationType == 3) { //修改
            MicroApi.INSTANCE.getMicroNetApi().modifyMedicine(medicineId, medicineName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(entity -> {
                        view.hideLoading();
                        if (entity.getCode() == 1) {
                            MedicineBean bean = new MedicineBean(medicineId,medicineName);
                            view.showMedicine(bean);
                        } else {
                            view.onError(entity.getAlertMsg());
                        }
                    }, e -> {
                        view.hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }).isDisposed();
        }
    }

    /**
     * Only the keyword is sent; page and limit are not part of the request. The keyword is
     * returned with the list so the view can tell which search the results belong to. A success
     * code with null data calls onError, while a code other than 1 only hides the loading
     * indicator, which this method hides but never shows.
     */
    public void searchMedicines(String keyword,int page,int limit) {
        MicroApi.INSTANCE.getMicroNetApi().queryMedicine(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(entity -> {
                    view.hideLoading();
                    if (entity.getCode() == 1) {
                        if (entity.getData() != null) {
                            view.showMedicineList(entity.getData(), keyword);
                        } else {
                            view.onError(entity.getAlertMsg());
                        }
                    }
                }, e -> {
                    view.hideLoading();
                    ToastUtils.showToast(e.getMessage());
                }).isDisposed();
    }
}

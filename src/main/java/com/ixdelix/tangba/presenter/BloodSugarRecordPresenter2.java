/*
 * Loads pages of blood sugar readings for an editable list and deletes single records from it,
 * both through the micro network API. Each call runs on the IO scheduler, is observed on the main
 * thread and stops when the fragment is destroyed. The caller passes in the position of a deleted
 * row, and that position is echoed back so the view can remove the row after the server confirms.
 */
package com.ixdelix.tangba.presenter;

import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;

import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.api.RetrofitClient;
import com.ixdelix.tangba.view.BloodDataEditView;
import com.google.gson.JsonObject;
import com.dratavan.android.lib.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yongchun.library.core.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BloodSugarRecordPresenter2 extends BasePresenter<BloodDataEditView, FragmentEvent> {

    public BloodSugarRecordPresenter2(LifecycleProvider<FragmentEvent> provider, BloodDataEditView view) {
        super(provider, view);
    }

    /**
     * currentPage is passed to loadBloodData separately, while pageNo, pageSize, timeStatus and
     * the date bounds form the JSON body. A code of 1 sends the reading list to showDeleteList,
     * other codes toast the alert message, and a failed request calls onError. The loading
     * indicator is only hidden here, never shown.
     */
    @SuppressLint("CheckResult")
    public void loadBloodSugarPage(int type,int pageNo, int pageSize,int currentPage, int timeStatus, String start, String end) {
        JsonObject param = new JsonObject();
        param.addProperty("type",type);
        param.addProperty("pageNo",pageNo);
        param.addProperty("pageSize",pageSize);
        param.addProperty("timeStatus",timeStatus);
        param.addProperty("startTime", start);
        param.addProperty("endTime", end);
        MicroApi.INSTANCE.getMicroNetApi().loadBloodData(RetrofitClient.Companion.createJsonBody(param.toString()),currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(entity -> {
                    view.hideLoading();
                    if (entity.getCode() == 1) {
                        view.showDeleteList(entity.getData().getBloodDataList());
                    } else {
                        ToastUtils.showShortToast(entity.getAlertMsg());
                    }
                }, e -> {
                    view.hideLoading();
                    view.onError("获取数据失败，请稍后重试");
                });
    }

    /**
     * The type argument is not sent; only id reaches deleteBloodData. position is passed unchanged
     * to showDeleteResult on a code of 1, so the view removes the matching row only after success.
     * Any other code, or an error, shows the same failure toast.
     */
    @SuppressLint("CheckResult")
    public void deleteBloodSugarRecord(int type,int id,int position) {
        view.showLoading();
        MicroApi.INSTANCE.getMicroNetApi().deleteBloodData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(entity -> {
                    view.hideLoading();
                    if (entity.getCode() == 1) {
                        view.showDeleteResult(position);
                        ToastUtils.showShortToast("删除血糖记录成功");
                    } else {
                        ToastUtils.showShortToast("删除血糖记录失败");
                    }
                }, e -> {
                    view.hideLoading();
                    ToastUtils.showShortToast("删除血糖记录失败");
                });
    }

}

/*
 * Loads one page of blood readings filtered by type, time slot and date range, and passes the list
 * plus high, normal and low counts to the view. The request is built as a JSON body, run on the IO
 * scheduler, observed on the main thread and dropped when the fragment's view is destroyed.
 */
package com.ixdelix.tangba.presenter;

import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;

import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.api.RetrofitClient;
import com.ixdelix.tangba.view.BloodDataView;
import com.google.gson.JsonObject;
import com.dratavan.android.lib.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yongchun.library.core.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BloodDataListPresenter extends BasePresenter<BloodDataView, FragmentEvent> {

    public BloodDataListPresenter(LifecycleProvider<FragmentEvent> provider, BloodDataView view) {
        super(provider, view);
    }

    /**
     * This method never calls showLoading; it only hides the indicator, so the caller shows it.
     * curPage is passed to loadBloodData separately from pageNo in the body. Any code other than 1
     * toasts the alert message, and a failed request goes to view.onError with a fixed message.
     */
    @SuppressLint("CheckResult")
    public void loadBloodDataPage(int type, int pageNo,int pageSize,int curPage, int timeStatus, String start, String end) {
        JsonObject param = new JsonObject();
        param.addProperty("type",type);
        param.addProperty("pageNo",pageNo);
        param.addProperty("pageSize",pageSize);
        param.addProperty("timeStatus",timeStatus);
        param.addProperty("startTime", start);
        param.addProperty("endTime", end);

        MicroApi.INSTANCE.getMicroNetApi().loadBloodData(RetrofitClient.Companion.createJsonBody(param.toString()),curPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(entity -> {
                    view.hideLoading();
                    if (entity.getCode() == 1) {
                        // The three counts come from the same response data as the list and are
                        // handed to the view after the list.
                        int high = entity.getData().getHighCount();
                        int normal = entity.getData().getNormalCount();
                        int low = entity.getData().getLowCount();
                        view.showBloodDataList(entity.getData().getBloodDataList());
                        view.showBloodDataCount(high,normal,low);
                    } else {
                        ToastUtils.showShortToast(entity.getAlertMsg());
                    }
                }, e -> {
                    view.hideLoading();
                    view.onError("获取数据失败，请稍后重试");
                });
    }



}

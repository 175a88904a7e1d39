/*
 * Binds a device serial number to the current account through the micro services API, choosing one
 * of two endpoints by the isPressureMeter flag. Each branch builds a JSON body with Gson and
 * converts it with RetrofitClient.toRequestBody. It then subscribes on the io scheduler, observes
 * on the Android main thread and stops at activity DESTROY. A response code of 1 counts as success
 * and calls showResult with the serial and the device kind. Other codes and stream errors are
 * shown as toasts.
 */
package com.ixdelix.tangba.presenter;

import android.annotation.SuppressLint;

import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.api.RetrofitClient;
import com.ixdelix.dataserviceslibrary.bean.GlucometerInfoBean;
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity;
import com.ixdelix.tangba.view.ResultFlagView;
import com.google.gson.JsonObject;
import com.dratavan.android.lib.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yongchun.library.core.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GlucometerBindPresenter2 extends BasePresenter<ResultFlagView, ActivityEvent> {

    public GlucometerBindPresenter2(LifecycleProvider<ActivityEvent> lifecycleProvider, ResultFlagView view) {
        super(lifecycleProvider, view);
    }

    /**
     * 绑定设备
     * @param deviceSn 设备sn
     * @param type 设备类型
     * @param isPressureMeter 是否为血压计
     */
    @SuppressLint("CheckResult")
    public void bindDevice(String deviceSn,String type, boolean isPressureMeter) {
        // The pressure meter branch sends only device_sn; the type argument is not part of its
        // body.
        if(isPressureMeter){
            view.showLoading();
            JsonObject params=new JsonObject();
            params.addProperty("device_sn",deviceSn);
            // This subscription is not passed to addDisposable; the lifecycle binding is what ends
            // it.
            MicroApi.INSTANCE.getMicroNetApi().bindBloodDevice(RetrofitClient.Companion.toRequestBody(params.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe((MicroBaseEntity<Object> t) -> {
                        view.hideLoading();
                        // Only code 1 is treated as success; any other code toasts the server's
                        // alert message.
                        if (t.getCode() == 1) {
                            // The boolean tells the view which kind was bound: true in this
                            // branch, false in the glucometer branch.
                            view.showResult(deviceSn, true);
                        } else {
                            ToastUtils.show(t.getAlertMsg());
                        }
                    }, (Throwable throwable) -> {
                        view.hideLoading();
                        ToastUtils.show("绑定血压计失败，请稍后重试");
                    });
        }else {
            view.showLoading();
            JsonObject params=new JsonObject();
            // The glucometer body carries sn, type and an empty remark.
            params.addProperty("sn",deviceSn);
            params.addProperty("type",type);
            params.addProperty("remark", "");
            MicroApi.INSTANCE.getMicroNetApi().bindUserGlucometer(RetrofitClient.Companion.toRequestBody(params.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe((MicroBaseEntity<GlucometerInfoBean> t) -> {
                        // Loading is hidden before the code check, so it is cleared for both
                        // success and server failure.
                        view.hideLoading();
                        if (t.getCode() == 1) {
                            view.showResult(deviceSn, false);
                        } else {
                            ToastUtils.show(t.getAlertMsg());
                        }
                    }, (Throwable throwable) -> {
                        view.hideLoading();
                        // A stream error shows a fixed failure toast instead of the throwable's
                        // message.
                        ToastUtils.show("绑定血糖仪失败，请稍后重试");
                    });
        }

    }
}

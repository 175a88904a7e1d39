/*
 * Binds a measuring device to the user by serial number through MicroApi. A flag chooses between
 * the blood pressure meter endpoint and the glucometer endpoint. Both branches show loading, stop
 * delivering results once the activity is destroyed, and on code 1 report the serial to
 * VerifyView.showVerifyResult with the flag value. Other codes toast the server's alert message,
 * and errors hide both progress and loading before a branch-specific failure toast.
 */
package com.ixdelix.tangba.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;

import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.api.RetrofitClient;
import com.ixdelix.tangba.view.VerifyView;
import com.google.gson.JsonObject;
import com.dratavan.android.lib.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.yongchun.library.core.presenter.BasePresenter;

public class GlucometerBindPresenter extends BasePresenter<VerifyView, ActivityEvent> {


    public GlucometerBindPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, VerifyView view) {
        super(lifecycleProvider, view);
    }

    /**
     * type is used only in the glucometer branch; the pressure meter request carries only the
     * serial.
     */
    @SuppressLint("CheckResult")
    public void bindDevice(String sn, String type, boolean isPressureMeter) {

        if(isPressureMeter){
            view.showLoading();

            JsonObject builder = new JsonObject();
            // The pressure meter body is just {"device_sn": sn}.
            builder.addProperty("device_sn", sn);

            MicroApi.INSTANCE.getMicroNetApi().bindBloodDevice(RetrofitClient.Companion.toRequestBody(builder.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(microBaseBean -> {
                        view.hideLoading();
                        // true tells the view that a pressure meter was bound.
                        if(microBaseBean.getCode()==1){
                            //绑定血压计成功
                            view.showVerifyResult(sn, true);
                        }else {
                            ToastUtils.showShortToast(microBaseBean.getAlertMsg());
                        }

                    }, throwable -> {
                        // Only the error path also calls hideProgress; the success path hides
                        // loading alone.
                        view.hideProgress();
                        view.hideLoading();
                        ToastUtils.showShortToast("绑定血压计失败，请稍后重试");
                    });
        }else {
            view.showLoading();

            JsonObject builder = new JsonObject();
            // The glucometer body is {"sn": sn, "type": type, "remark": ""}, so the remark is
            // always sent empty.
            builder.addProperty("sn", sn);
            builder.addProperty("type", type);
            builder.addProperty("remark", "");
            MicroApi.INSTANCE.getMicroNetApi().bindUserGlucometer(RetrofitClient.Companion.toRequestBody(builder.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(microBaseBean -> {
                        view.hideLoading();
                        if(microBaseBean.getCode()==1){
                            // false tells the view that a glucometer was bound.
                            view.showVerifyResult(sn, false);
                        }else {
                            ToastUtils.showShortToast(microBaseBean.getAlertMsg());
                        }
                    }, throwable -> {
                        view.hideProgress();
                        view.hideLoading();
                        ToastUtils.showShortToast("绑定血糖仪失败，请稍后重试");
                    });
        }
    }


}

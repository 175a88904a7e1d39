/*
 * Presenter for the blood sugar record screen. Adding and updating a record go through MicroApi
 * with a Gson JsonObject serialized by RetrofitClient.toRequestBody. Remark edits and popup
 * reporting go through ApiClient with bodies from RequestBodies and a BeanCodeConsumer. All four
 * requests show loading first, hide it on both success and error, and are bound to the activity
 * until DESTROY, so no view callback runs after the screen is destroyed.
 */
package com.ixdelix.tangba.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ixdelix.dataserviceslibrary.api.MicroApi;
import com.ixdelix.dataserviceslibrary.api.RetrofitClient;
import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.api.ApiClient;
import com.ixdelix.tangba.app.TangbaApplication;
import com.ixdelix.tangba.bean.DealerRemarkBean;
import com.ixdelix.tangba.util.RequestBodies;
import com.ixdelix.tangba.view.BloodDataDetailView;
import com.google.gson.JsonObject;
import com.dratavan.android.lib.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.yongchun.library.util.BeanCodeConsumer;
import com.yongchun.library.core.presenter.BasePresenter;
import com.yongchun.library.domain.ImagesBean;
import com.yongchun.library.ganklib.domain.BasicBean;
import com.yongchun.library.utils.RxUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class BloodSugarRecordPresenter extends BasePresenter<BloodDataDetailView, ActivityEvent > {

    public BloodSugarRecordPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BloodDataDetailView view) {
        super(lifecycleProvider, view);
    }

    /**
     * CheckResult is suppressed because the subscription is not kept; the lifecycle binding ends
     * the stream instead.
     */
    @SuppressLint("CheckResult")
    public void addBloodSugarRecord(String userId, String bloodValue, int bloodStatus, String testTime, int timeStatus,  String remark,String foodDescription, ArrayList<ImagesBean> imageList, String haveBlood) {
        view.showLoading();
        // Only bloodValue, testTime, timeStatus and remark go into the request. A call with "6.2"
        // and timeStatus 2 sends bloodValue as the string "6.2" and timeStatus as the number 2.
        JsonObject builder = new JsonObject();
        builder.addProperty("bloodValue", bloodValue);
        builder.addProperty("testTime", testTime);
        builder.addProperty("timeStatus", timeStatus);
        builder.addProperty("remark", remark);
        MicroApi.INSTANCE.getMicroNetApi().addBloodData(RetrofitClient.Companion.toRequestBody(builder.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(microBaseBean -> {
                    view.hideLoading();
                    // Code 1 passes the server's returned data to the view; any other code gets
                    // the same failure toast as a network error.
                    if(microBaseBean.getCode()==1){
                        view.showBloodDataMessage(microBaseBean.getData());
                        ToastUtils.showShortToast("添加血糖记录成功");
                    }else {
                        ToastUtils.showShortToast("添加血糖记录失败");
                    }
                }, throwable -> {
                    view.hideLoading();
                    ToastUtils.showShortToast("添加血糖记录失败");
                });
    }

    @SuppressLint("CheckResult")
    public void updateBloodSugarRecord(String userId, int logId,  String bloodValue, int bloodStatus, String remark, String testTime, int timeStatus) {
        view.showLoading();
        JsonObject builder = new JsonObject();
        builder.addProperty("bloodValue", bloodValue);
        // logId appears both as the call argument and inside the JSON body.
        builder.addProperty("logId",logId);
        builder.addProperty("testTime", testTime);
        builder.addProperty("timeStatus", timeStatus);
        builder.addProperty("remark", remark);
        MicroApi.INSTANCE.getMicroNetApi().modifyBloodData(logId,RetrofitClient.Companion.toRequestBody(builder.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(microBaseBean -> {
                    view.hideLoading();
                    if(microBaseBean.getCode() ==1 ){
                        ToastUtils.showShortToast("修改血糖记录成功");
                        // The view is refreshed from the values just submitted rather than from
                        // the server reply. bloodValue is parsed from the same string that was
                        // sent, so "6.2" becomes 6.2f.
                        BloodData data= new BloodData();
                        data.setBloodValue(Float.valueOf(bloodValue));
                        data.setBloodStatus(bloodStatus);
                        data.setRemark(remark);
                        view.showBloodData(data);
                    }else {
                        ToastUtils.showShortToast("修改血糖记录失败");
                    }
                }, throwable -> {
                    view.hideLoading();
                    ToastUtils.showShortToast("修改血糖记录失败");
                });
    }



    /**
     * Saves a new remark for record logId and shows the remark the server returns.
     */
    public void modifyRemark(int logId, String remark) {

        view.showLoading();

        RequestBody body = RequestBodies.buildDealerRemarkRequest(logId, remark);
        addDisposable(ApiClient.getFactory()
                .getApi()
                .modifyBloodDataRemark(body)
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BeanCodeConsumer<DealerRemarkBean>() {
                    @Override
                    public void accept(DealerRemarkBean bean) {

                        // The base consumer's handling runs before the success check below.
                        super.accept(bean);
                        if (bean.isSuccess()) {
                            // This local name shadows the method parameter, so the text shown is
                            // the server's stored remark.
                            String remark = bean.getData().getRemark();
                            view.showBloodDataTip(remark);
                        } else {
                            // A failure with an empty alert message shows nothing, though loading
                            // is still hidden.
                            if (!TextUtils.isEmpty(bean.getAlertMsg())) {
                                view.onError(bean.getAlertMsg());
                            }
                        }
                        view.hideLoading();
                    }
                }, throwable -> {
                    // Errors show the net_fail string resource and then hide loading.
                    view.onError(TangbaApplication.getInstance().getString(R.string.net_fail));
                    view.hideLoading();
                }));
    }

    /**
     * Reports a popup of the given type; on success the view is told to show its save-success
     * state.
     */
    public void addPopup(int remindType) {
        view.showLoading();
        RequestBody body = RequestBodies.buildTypeRequest(remindType);
        addDisposable(ApiClient.getFactory()
                .getApi()
                .addPopup(body)
                .compose(RxUtils.applySchedulers())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BeanCodeConsumer<BasicBean>() {
                    @Override
                    public void accept(BasicBean bean) {
                        super.accept(bean);
                        if (bean.isSuccess()) {
                            view.showSaveSuccess();
                        } else {
                            if (!TextUtils.isEmpty(bean.getAlertMsg())) {
                                view.onError(bean.getAlertMsg());
                            }
                        }
                        view.hideLoading();
                    }
                }, throwable -> {
                    view.onError(TangbaApplication.getInstance().getString(R.string.net_fail));
                    view.hideLoading();
                }));
    }
}

/*
 * Loads the user's push-alert settings and sends single on/off changes back to the server, driving
 * an IPushMessageSetting view. loadPushMessageSettings shows a loading state and fetches on an IO
 * thread. Back on the main thread, it either hands the returned data to the view's adapter or
 * shows an error state with a toast. updatePushAlert posts one category/type/isRemind triple as a
 * JSON body. Success is silent and failure only toasts, so the view is never reverted.
 */
package com.ixdelix.app.presenter

import android.annotation.SuppressLint
import com.ixdelix.app.activity.fragment.IPushMessageSetting
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.VMsgAlertListBean
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class PushMessageSettingPresenter(lifecycleProvider: LifecycleProvider<ActivityEvent>) : ActivityPresenter<IPushMessageSetting>(lifecycleProvider) {
    @SuppressLint("CheckResult")
    fun loadPushMessageSettings() {
        view.showContentLoading()
        // The stream is bound to the activity's DESTROY event, so a response that arrives after
        // destruction does not reach the view callbacks.
        IxdelixApi.NetApi.Factory.getApi()
            .loadVMsgAlert()
            .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                view.showContent()
                view.hideLoading()
                view.setAdapter(it.`data`)
            }, {
                view.hideLoading()
                view.showContentError()
                ToastUtils.showMessage("加载设置失败，请稍后重试或检查网络！")
            })
    }


    @SuppressLint("CheckResult")
    fun updatePushAlert(isRemind: Boolean, dataBean: VMsgAlertListBean.DataBean.VMsgAlertsBean?) {
        val jsonObject = JsonObject()
        // A null bean sends no request and shows nothing.
        dataBean?.let {
            jsonObject.addProperty("category", it.category)
            jsonObject.addProperty("type", it.type)
            jsonObject.addProperty("isRemind", isRemind)
            // Unlike the load call, this request is not bound to the activity lifecycle.
            IxdelixApi.NetApi.Factory.getApi()
                    .editVMsgAlert(RetrofitClient.toRequestBody(jsonObject.toString()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        ToastUtils.showMessage("设置失败，请稍后重试或检查网络！")
                    })
        }
    }

    override fun init() {
    }

    override fun destroy() {
    }

}

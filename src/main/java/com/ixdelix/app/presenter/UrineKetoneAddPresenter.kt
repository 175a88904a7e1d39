/*
 * Saves a urine ketone reading from UrineKetoneAddActivity, either as a new record or as an edit
 * of view.detailBean, and then leaves the screen. Both save paths read level, time and picture
 * path from the view and pass them to KetoneLogModel with a StringCallback. They parse the JSON
 * reply and move UI work onto the main thread through runOnUiThread. When the reply sets is_alert,
 * checkUrineKetoneWarning fetches the warning before handleSaveResult runs; otherwise
 * handleSaveResult is called directly. Adds end in navigateAfterSave and edits in
 * finishWithDelPicResult, and both post EventBus refresh messages. delPicPath is written by the
 * edit success callback and read when the edit screen finishes with a result.
 */
package com.ixdelix.app.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.ixdelix.app.R
import com.ixdelix.app.activity.IUrineKetoneAddView
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.UrineKetoneAddActivity
import com.ixdelix.app.activity.UrineKetoneDetailActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.callback.StringCallback
import com.ixdelix.app.model.KetoneLogModel
import com.ixdelix.app.model.KetoneLogModelImpl
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DetailKetoneBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.UrineLogAddBean
import com.google.gson.Gson
import com.dratavan.android.lib.extension.logE
import com.trello.rxlifecycle2.android.ActivityEvent
import org.greenrobot.eventbus.EventBus

class UrineKetoneAddPresenter(urineKetoneAddActivity: UrineKetoneAddActivity) {

    /**
     * The constructor only accepts UrineKetoneAddActivity, so every cast of view to that activity
     * below holds.
     */
    private val view: IUrineKetoneAddView = urineKetoneAddActivity
    private val model: KetoneLogModel = KetoneLogModelImpl()
    /**
     * Stays empty until an edit succeeds. It then becomes "" when the picture was deleted, or the
     * current picture path otherwise.
     */
    private var delPicPath: String = ""

    /**
     * Returns result code 3001 with an "isDelPic" extra that carries the delPicPath string, after
     * posting refresh_edit and CHANGE_URINE_KETONE.
     */
    private fun finishWithDelPicResult(isDelPic:Boolean){
        EventBus.getDefault().post(MessageBean("refresh_edit"))
        EventBus.getDefault().post(MessageBean(UrineKetoneAddActivity.CHANGE_URINE_KETONE))
        if (view is UrineKetoneAddActivity) {
            val dataIntent = Intent().apply { putExtra("isDelPic", delPicPath) }
            view.setResult(3001,dataIntent)
            view.finish()
        }
    }

    /**
     * 保存尿酮
     */
    fun saveUrineKetoneWithPic(delPic: Boolean) {
        val level = view.urineKetoneLevel
        val time = view.urineKetoneTime
        val picPath = view.urineKetonePicPath
        view.showLoading()
        // The add request runs on the ThreadFactory executor, which is why every view update in
        // the callback is wrapped in runOnUiThread.
        ThreadFactory.getInstance().executor.execute {
            model.saveKetoneLog(level, time, picPath, delPic, object : StringCallback {
                override fun onFailure(result: String) {
                    (view as UrineKetoneAddActivity).runOnUiThread {
                        view.hideLoading()
                        ToastUtils.showToast(App.getApplicationInstance(), App.getApplicationInstance().getString(R.string.upload_fail))
                    }
                }

                override fun onSuccess(result: String) {
                    // A reply that parses but is not successful goes through onFailure, which
                    // hides loading and shows the upload_fail toast.
                    val bean = Gson().fromJson<DetailKetoneBean>(result, DetailKetoneBean::class.java)
                    if (bean.isSuccess()) {
                        (view as UrineKetoneAddActivity).runOnUiThread {
                            if (bean.is_alert) {
                                // Passes the new record's id so that navigateAfterSave can open
                                // its detail page.
                                checkUrineKetoneWarning(true, bean.ketoneLogs.id)
                            } else {
                                view.hideLoading()
                                handleSaveResult(true, bean.ketoneLogs.id, true)
                                ToastUtils.showToast(App.getApplicationInstance(), App.getApplicationInstance().getString(R.string.upload_url_success))
                            }
                        }
                    } else {
                        onFailure(result)
                    }
                }
            })
        }
    }

    /**
     * 编辑尿酮记录
     */
    fun saveUrineKetoneLog(delPic: Boolean) {
        val picPath = view.urineKetonePicPath
        val level = view.urineKetoneLevel
        val time = view.urineKetoneTime
        val detailBean = view.detailBean
        //先检查时间和数值是否改变
        detailBean.apply {
            //数值没有发生改变， 时间也没有发生变化
            if (level == healthLogsDetails.ketoneValue) {
                // The stored logTime is split on spaces and the second token is compared with the
                // view's time. For example, "<day> 08:30" gives s1[1] = "08:30".
                val s1 = healthLogsDetails.logTime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (time == s1[1]) {
                    (view as UrineKetoneAddActivity).finish()
                    return
                }
            }
        }

        val logTime = time
        view.showLoading()
        // Unlike the add path, this model call is made on the caller's thread rather than through
        // the executor.
        model.editKetoneLog(detailBean.healthLogsDetails.id, level, logTime, picPath, delPic, object : StringCallback {
            override fun onFailure(result: String) {
                (view as UrineKetoneAddActivity).runOnUiThread {
                    view.hideLoading()
                    ToastUtils.showToast(App.getApplicationInstance(), "上传失败")
                }
            }

            override fun onSuccess(result: String) {
                // Set before the reply is checked, so it changes even when the server reports
                // failure.
                delPicPath = if (delPic) {
                    ""
                } else {
                    picPath
                }
                val bean = Gson().fromJson(result, UrineLogAddBean::class.java)
                if (bean.isSuccess()) {
                    (view as UrineKetoneAddActivity).runOnUiThread {
                        if (bean.is_alert) {
                            // Edits pass id 0, because handleSaveResult ignores the id when isAdd
                            // is false.
                            checkUrineKetoneWarning(false, 0)
                        } else {
                            view.hideLoading()
                            handleSaveResult(false, 0, true)
                            ToastUtils.showToast(App.getApplicationInstance(), App.getApplicationInstance().getString(R.string.upload_url_success))
                        }
                    }
                } else {
                    onFailure(result)
                }
            }
        })
    }

    fun pickUrinePic() {
        ImageSelectorActivity.start(view as UrineKetoneAddActivity, 1, 1, 2, true, false, true, 2, 2)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK with request code 0x42 is handled. The first path in "outputList" is
        // used, or "" when the list is missing or empty, and setDelPic(false) marks a picture as
        // present again.
        if (Activity.RESULT_OK == resultCode && 0x42 == requestCode) {
            val list = data?.getSerializableExtra("outputList") as ArrayList<String>?
            val path = list?.getOrNull(0) ?: ""
            view.showUrinePic()
            view.hidePlaceHolder()
            view.setUrineKetonePic(path)
            view.changeCholseText("重选照片")
            view.setDelPic(false)
        }
    }

    /**
     * Every outcome hides loading and calls handleSaveResult. Only a successful warning response
     * keeps the id, so on failure or error an add takes the zero-id branch of navigateAfterSave.
     * The stream ends on PAUSE, and if that happens first, neither callback runs.
     */
    @SuppressLint("CheckResult")
    private fun checkUrineKetoneWarning(isAdd: Boolean, id: Int) {
        if (view is UrineKetoneAddActivity) {
            val netApi = IxdelixApi.NetApi.Factory.getApi()
            netApi.getUrineKetoneWarning()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(view.bindUntilEvent(ActivityEvent.PAUSE))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLifecycle())
                    .subscribe({ bean ->
                        if (bean.isSuccess) {
                            view.hideLoading()
                            handleSaveResult(isAdd, id, true)
                        } else {
                            view.hideLoading()
                            handleSaveResult(isAdd, 0, true)
                        }
                    }) { t ->
                        view.hideLoading()
                        handleSaveResult(isAdd, 0, true)
                        t.logE()
                    }
        }
    }

    /**
     * Routes adds to navigation and edits to finishing with a result. The id only matters for
     * adds.
     */
    private fun handleSaveResult(isAdd: Boolean, id: Int, isDelPic: Boolean) {
        if (isAdd) {
            navigateAfterSave(id,isDelPic)
        } else {
            finishWithDelPicResult(isDelPic)
        }
    }


    /**
     * Posts refresh_add, task_refresh and CHANGE_URINE_KETONE before leaving, so that other
     * listening screens can reload.
     */
    private fun navigateAfterSave(id: Int, isDelPic: Boolean) {
        EventBus.getDefault().post(MessageBean("refresh_add"))
        EventBus.getDefault().post(MessageBean("task_refresh"))
        EventBus.getDefault().post(MessageBean(UrineKetoneAddActivity.CHANGE_URINE_KETONE))

        // A nonzero id opens the new record's detail page. With id 0, the ketone list is reopened
        // only when isTaskEnterFrag is set, and in both cases this activity finishes.
        if (id != 0) {
            //前往尿酮详情页
            if (view is UrineKetoneAddActivity) {
                UrineKetoneDetailActivity.intentTo(view, id, true, isDelPic)
            }
            (view as UrineKetoneAddActivity).finish()

        } else {
            if ((view as UrineKetoneAddActivity).isTaskEnterFrag) {
                //回退到尿酮记录列表
                UrineKetoneActivity.intentTo(view as Activity)
            }
            (view as UrineKetoneAddActivity).finish()
        }
    }


}

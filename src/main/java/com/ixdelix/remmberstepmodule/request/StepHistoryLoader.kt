/*
 * Runs the two StepApi history requests on the IO scheduler and delivers the results on the
 * Android main thread through nullable success and error callbacks. When an activity is passed,
 * each stream is bound to that activity's lifecycle and ends with it. Server replies whose code is
 * not 1 go to the error callback with the server's alertMsg. Network or parsing failures send a
 * fixed retry message instead.
 */
package com.ixdelix.remmberstepmodule.request

import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.bean.step.ContinueDayInfoBean
import com.ixdelix.dataserviceslibrary.bean.step.StepBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.remmberstepmodule.api.StepApi
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @des 步数历史请求
 */
class StepHistoryLoader {
    fun loadStepHistory(activity: RxAppCompatActivity?, weekPageNo: Int?, monthPageNo: Int?,
                        studentUserId: Int, onSuccess: ((StepBean) -> Unit)?,
                        onError: ((String) -> Unit)?) {
        var studentUserId = studentUserId
        // A value of -1 means that the request uses the user id held by UserConfigProvider,
        // converted to an Int with CommonUtils.parseIntOrZero.
        if (studentUserId == -1) {
            studentUserId = CommonUtils.parseIntOrZero(UserConfigProvider.getInstance().userId)
        }
        val disposable = StepApi.NetApi.getNetApi()
            .loadStepHistory(weekPageNo, monthPageNo, studentUserId)
            .let { if (activity != null) it.compose<BaseEntity<StepBean>>(activity.bindToLifecycle()) else it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StepHistoryLoader.StepHistoryCallback(onSuccess, onError), StepHistoryLoader.StepErrorCallback(onError))
        // The Disposable is not stored, so the lifecycle binding is the only way this request is
        // cancelled.
        disposable.isDisposed
    }

    fun loadContinueDays(activity: RxAppCompatActivity?, continueDay: String,
                         pageNo: Int, onSuccess: ((ContinueDayInfoBean) -> Unit)?,
                         onError: ((String) -> Unit)?) {

        // Uses the same pipeline as loadStepHistory, and continueDay is passed through unchanged
        // as the continuityDays query parameter.
        val disposable = StepApi.NetApi.getNetApi()
            .loadContinuityHistory(continueDay, pageNo)
            .let { if (activity != null) it.compose(activity.bindToLifecycle()) else it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StepHistoryLoader.ContinueDayCallback(onSuccess, onError), StepHistoryLoader.ContinueErrorCallback(onError))
        disposable.isDisposed

    }


    /**
     * 请求结果回调
     */
    private class StepHistoryCallback(private val onSuccess: ((StepBean) -> Unit)?, private val onError: ((String) -> Unit)?) : Consumer<BaseEntity<StepBean>> {
        override fun accept(entity: BaseEntity<StepBean>) {
            // Code 1 marks success. Any other code, for example 0, sends entity.alertMsg to
            // onError, and the data is not delivered.
            if (entity.code != 1) {
                if (onError != null)
                    onError?.invoke(entity.alertMsg)
            } else {
                if (onSuccess != null)
                    onSuccess?.invoke(entity.data)
            }
        }
    }

    /**
     * 请求异常回调
     */
    private class StepErrorCallback(private val onError: ((String) -> Unit)?) : Consumer<Throwable> {
        /**
         * The throwable is discarded, so callers receive only the fixed message and never the
         * cause.
         */
        override fun accept(throwable: Throwable) {
            if (onError != null)
                onError?.invoke("请求失败，请稍后再试")
        }
    }

    private class ContinueDayCallback(private val onSuccess: ((ContinueDayInfoBean) -> Unit)?, private val onError: ((String) -> Unit)?) : Consumer<BaseEntity<ContinueDayInfoBean>> {
        /**
         * Applies the same code-1 rule as StepHistoryCallback, but for continuity-day results.
         */
        override fun accept(entity: BaseEntity<ContinueDayInfoBean>) {
            if (entity.code != 1) {
                if (onError != null)
                    onError?.invoke(entity.alertMsg)
            } else {
                if (onSuccess != null)
                    onSuccess?.invoke(entity.data)
            }
        }
    }

    /**
     * 请求异常回调
     */
    private class ContinueErrorCallback(
        private val onError: ((String) -> Unit)?) : Consumer<Throwable> {
        /**
         * Behaves like StepErrorCallback and reports the same fixed message for the continuity
         * request.
         */
        override fun accept(t: Throwable) {
            if (onError != null)
                onError?.invoke("请求失败，请稍后再试")
        }
    }

}

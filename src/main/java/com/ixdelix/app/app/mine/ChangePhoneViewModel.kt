/*
 * Drives the change-phone-number screen: it checks the entered number, requests an SMS code and
 * runs a 60-second resend countdown, verifies the code and then fetches a prompt, and submits the
 * change. Inputs and results pass through MutableLiveData fields, and each request is an RxJava
 * Observable whose side effects toggle loading and show toasts. The countdown subscription is kept
 * in disposable so a failed send can stop it.
 */
package com.ixdelix.app.app.mine

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.R
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.IxdelixNetException
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.userinfo.ResPrompt
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.userinfo.ResSuccess
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.loginmodule.net.UserApi
import com.google.gson.JsonObject
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.ktx.isPhoneNumber
import com.dratavan.android.lib.ktx.log
import com.dratavan.android.lib.utils.UrlUtils
import com.dratavan.android.lib.utils.getActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChangePhoneViewModel : BaseViewModel() {

    val promptLiveData = MutableLiveData<ResPrompt>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val phoneNumber = MutableLiveData<String>()
    val verifyCodeLiveData = MutableLiveData<String>()
    val countdownLiveData = MutableLiveData<Int>()
    val countdownTotal = 60
    /**
     * Holds the running countdown so cancelCountdown and the tick handler can dispose it; only
     * this class can assign it.
     */
    var disposable: Disposable? = null
        private set

    /**
     * Builds the change request without subscribing, so the caller must subscribe. Loading is on
     * from subscription until completion, error or disposal, and the toast appears only when the
     * returned data reports success.
     */
    fun changePhoneNumber(): Observable<MicroBaseEntity<ResSuccess>> {
        return ApiRepository.fetchSuccess(
            UserConfigProvider.getInstance().userId,
            UrlUtils.toUrlValue(phoneNumber.value))
                .doOnSubscribe { isLoading.value = true }
                .doFinally(Action { isLoading.value = false })
                .compose(MicroEntityTransformer())
                .doOnNext(Consumer {
                    if (it.data.success)
                        ("更换成功").showToast()
                })
                .doOnError(Consumer {
                    it.netError().showToast()
                })
    }

    /**
     * Publishes the fetched prompt to promptLiveData for the screen to observe.
     */
    fun changePhoneNumberPrompt(): Observable<MicroBaseEntity<ResPrompt>> {
        return ApiRepository.fetchPrompt(
            UserConfigProvider.getInstance().userId,
            UrlUtils.toUrlValue(phoneNumber.value))
                .compose(MicroEntityTransformer())
                .doOnNext(Consumer {
                    promptLiveData.value = it.data
                })
                .doOnError(Consumer {
                    it.netError().showToast()
                })
    }

    /**
     * The prompt request runs only after verification emits, so a failed verification never
     * reaches it. The loading flag follows the verification stream, since doOnSubscribe and
     * doFinally sit before flatMap.
     */
    fun checkVerifyCode(view: View) {
        checkVerifyCode()
                .doOnSubscribe {
                    isLoading.value = true
                }
                .doFinally(Action {
                    isLoading.value = false
                })
                .flatMap(Function<BaseEntity<JsonObject>, Observable<MicroBaseEntity<ResPrompt>>> {
                    changePhoneNumberPrompt()
                }).ixdelixSubscribe()
    }

    fun checkVerifyCode(): Observable<BaseEntity<JsonObject>> {
        return ApiRepository.verifyPhoneCode(UrlUtils.toUrlValue(phoneNumber.value),
                UrlUtils.toUrlValue(verifyCodeLiveData.value))
                .compose(BaseEntityTransformer())
                .doOnError(Consumer {
                    // Connection errors produce no toast here.
                    it.netError { msg, isConnError ->
                        if (!isConnError)
                            msg.showToast()
                    }
                })
    }

    fun sendVerifyCode(view: View) {
        when {
            // The checks run in order (empty, bad format, same as the bound number); the first one
            // that fails shows a toast and nothing is sent.
            phoneNumber.value.isNullOrEmpty() -> "请输入手机号".showToast()
            !isPhoneNumber(phoneNumber.value) -> "请输入正确的手机号".showToast()
            phoneNumber.value == UserConfigProvider.getInstance().userInfo.phone_number -> "该手机号码与当前绑定的手机号码相同".showToast()
            else -> {
                loadingLiveData.value = true
                // The non-null assertion holds because the first branch rejects null or empty
                // values. The countdown starts at once without waiting for the send; sendMsm
                // cancels it on error.
                sendMsm(phoneNumber.value!!)
                        .ixdelixSubscribe()
                countdownLiveData.value = countdownTotal
                view.isEnabled = false
                // interval(0, 1, SECONDS) emits 0 immediately, so the first posted value is 60 and
                // tick 60 posts 0 about 60 seconds later. The lifecycle binding ends the timer
                // with the activity, and doFinally re-enables the view on completion or disposal.
                disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose((view.getActivity() as LBaseActivity).bindToLifecycle<Long>())
                        .doFinally(Action {
                            // interval ticks on a background scheduler, so view changes go through
                            // post and LiveData through postValue.
                            view.post {
                                view.isEnabled = true
                            }
                        }).subscribe(Consumer {
                            log(it.toString())
                            countdownLiveData.postValue(countdownTotal - it.toInt())
                            if (countdownTotal - it.toInt() <= 0) {
                                view.post {
                                    view.isEnabled = true
                                }
                                disposable?.dispose()
                            }
                        }) {
                            // errors of the countdown are ignored
                        }
            }
        }
    }

    fun sendMsm(phone: String): Observable<BaseEntity<JsonObject>> {
        return UserApi.NetApi.ApiHolder.getApi()
                .checkPhone(mapOf("phone_number" to phone))
                .compose(BaseEntityTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Consumer {
                    App.getInstance().getString(R.string.server_send_message).showToast()
                })
                .doOnError(Consumer {
                    cancelCountdown()
                    // Code 102 gets its own toast. Other errors show the message for connection
                    // errors and a string resource otherwise.
                    if (it is IxdelixNetException && it.code == 102) {
                        ("该手机号码已被其他用户绑定无法更换").showToast()
                        cancelCountdown()
                    } else {
                        it.netError { msg, isConnError ->
                            if (isConnError)
                                msg.showToast()
                            else
                                App.getInstance().getString(R.string.phone_number_binding).showToast()
                        }
                    }
                })
    }

    /**
     * Posts 0 so observers see the countdown end. Disposing the timer also runs its doFinally,
     * which re-enables the button.
     */
    fun cancelCountdown() {
        countdownLiveData.postValue(0)
        disposable?.dispose()
    }
}

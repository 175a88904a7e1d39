/*
 * Drives the screen for binding a doctor account to a phone number. getVerifyCode checks the typed
 * number, requests an SMS code, then runs a 60-second countdown that keeps the tapped view
 * disabled. submit posts the number and code and, on success, rebuilds the home page and opens the
 * doctor account screen. The phone and code values are read from the LiveData fields, and
 * getVerifyCode and stopCountdown share the countdown through timerDisposable.
 */
package com.ixdelix.app.app.doctor.bind

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.R
import com.ixdelix.app.activity.HomePage
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.userinfo.ResPrompt
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.dialog.utils.dismissLoadingDialog
import com.dratavan.android.dialog.utils.showLoadingDialog
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.extension.findActivity
import com.dratavan.android.lib.extension.logError
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.ktx.isPhoneNumber
import com.dratavan.android.lib.ktx.log
import com.dratavan.android.lib.utils.ActivityStack
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import unnamed.RoleLabels
import unnamed.reportLogI

class BindDoctorVm : BaseViewModel() {

    val promptLiveData = MutableLiveData<ResPrompt>()
    val sendingLiveData = MutableLiveData<Boolean>()
    val phoneNumberLiveData = MutableLiveData<String>()
    val codeLiveData = MutableLiveData<String>()


    /**
     * Seconds left before another code can be requested; observers see 60 down to 0.
     */
    val countdownLiveData = MutableLiveData<Int>()
    /**
     * Holds the running countdown subscription so stopCountdown or the final tick can dispose it.
     */
    var timerDisposable: Disposable? = null
    val countdownSeconds = 60

    /**
     * Checks run in order: empty number, wrong format, then the number already bound; each failure
     * shows a toast and sends nothing.
     */
    fun getVerifyCode(v: View) {
        if (phoneNumberLiveData.value.isNullOrEmpty()) {
            showToast("请输入手机号")
            return
        } else if (!isPhoneNumber(phoneNumberLiveData.value)) {
            showToast("请输入正确的手机号")
            return
        } else if (phoneNumberLiveData.value == UserConfigProvider.getInstance().userInfo.phone_number) {
            showToast("该手机号码与当前绑定的手机号码相同")
            return
        }

        sendingLiveData.value = true

        launch {
            try {
                "绑定医生账号 发送验证码".reportLogI(RoleLabels.DOCTOR)
                val map = hashMapOf<String, Any>("phoneNumber" to phoneNumberLiveData.value!!)
                // Any failure here skips the countdown and goes to the catch block.
                MicroApi.microNetApi.appSendSms(map)
                showToast(App.getInstance().getString(R.string.verify_over))

                /**
                 * 开始倒计时！
                 */
                countdownLiveData.value = countdownSeconds
                v.isEnabled = false
                // The view must sit inside an LBaseActivity, whose lifecycle the timer is bound
                // to.
                val lbaseActivity = v.findActivity() as LBaseActivity
                // Interval emits 0 at once, then 1, 2 and so on each second, so the posted value
                // goes 60, 59 and on down to 0, which it reaches after 60 seconds.
                timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(lbaseActivity.bindToLifecycle())
                    .doFinally {
                        v.post { v.isEnabled = true }
                    }
                    .subscribe({
                        log(it.toString())
                        countdownLiveData.postValue(countdownSeconds - it.toInt())
                        // At tick 60 the remainder is 0, so the timer stops itself instead of
                        // counting into negatives.
                        if (countdownSeconds - it.toInt() <= 0) {
                            v.post { v.isEnabled = true }
                            timerDisposable?.dispose()
                        }

                    }, EmptyErrorConsumer)

            } catch (e: Throwable) {
                // Clears countdown state, including any left from an earlier request.
                stopCountdown()
                // Server errors get a generic message; other errors show their own message.
                e.netError { msg, isServerError ->
                    if (isServerError)
                        showToast(App.getInstance().getString(R.string.error_server))
                    else showToast(e.message)


                }
            }
        }
    }

    /**
     * 提交 绑定 医生信息
     */
    fun submit(v: View) {
        launch {
            // The loading dialog is shown on whatever activity is on top at this moment.
            val activity = ActivityStack.currentActivity()
            if (activity != null) {
                activity.showLoadingDialog("")
            }

            "开始绑定医生账号".reportLogI(RoleLabels.DOCTOR)

            try {
                val map = hashMapOf(
                    "phoneNumber" to phoneNumberLiveData.value.safe(),
                    "code" to codeLiveData.value.safe()

                )
                // A failed bind is expected to throw here, so the navigation below runs only on
                // success.
                MicroApi.microNetApi.bindChangeDoctor(map).checkData()
                val currentActivity = ActivityStack.currentActivity()
                if (currentActivity != null) {
                    HomePage.reIntentTo(currentActivity)
                }
                BRouters.DoctorCheckoutAccount.navigationWrapActivity()


            } catch (e: Throwable) {
                e.logError()
                showToast(e.message)
            }
            // Reached after both success and failure, so the dialog is dismissed on the activity
            // that is current then.
            val dismiss = ActivityStack.currentActivity()
            if (dismiss != null) {
                dismiss.dismissLoadingDialog()
            }
        }
    }

    /**
     * postValue rather than setValue lets this be called off the main thread.
     */
    fun stopCountdown() {
        countdownLiveData.postValue(0)
        timerDisposable?.dispose()

    }
}

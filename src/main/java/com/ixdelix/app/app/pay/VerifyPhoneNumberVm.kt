/*
 * Drives a phone-verification screen that sends an SMS code, checks it, and then either withdraws
 * money or binds a bank card. sendSmsCode starts a 60-second countdown on the pressed TextView and
 * requests a code for phoneNumber. verifySmsCode validates phoneNumber with smsCode and branches
 * on withdrawAmount. Callers set withdrawAmount for a withdrawal, or cardInfo, cardholder and
 * idCardNumber for binding, before verification runs. Outcomes go out through requestSuccess,
 * bindSuccessCallback and errorCallback, while loading dialogs are shown on the current or passed
 * Activity.
 */
package com.ixdelix.app.app.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.TextFormatUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.dataserviceslibrary.api.ApiHolder
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.toImageMultipartBody
import com.ixdelix.dataserviceslibrary.bean.QueryNameByCardBean
import com.ixdelix.dataserviceslibrary.bean.pay.UserBankBeanPay
import com.ixdelix.dataserviceslibrary.bean.pay.checkData
import unnamed.checkData
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.UrlUtils
import com.dratavan.android.lib.extension.getActivity
import com.dratavan.android.lib.utils.ActivityUtils
import top.zibin.luban.Luban
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class VerifyPhoneNumberVm : BaseViewModel() {

    val phoneNumber = MutableLiveData<String>()

    /**
     * Kotlin string concatenation keeps the result non-null; if formatPhoneNumber returns null,
     * the text reads "null".
     */
    val phoneNumberText: String
        get() = "" + TextFormatUtils.formatPhoneNumber(phoneNumber.value)

    val smsCode = MutableLiveData<String>()

    /**
     * A non-empty value makes verifySmsCode withdraw this amount instead of binding a card.
     */
    var withdrawAmount: String? = null

    /**
     * Needed only for binding: verifySmsCode force-unwraps it, so a null value ends in the catch
     * that shows a toast.
     */
    var cardInfo: QueryNameByCardBean? = null

    var requestSuccess: (() -> Unit)? = null

    var cardholder: String = ""

    var idCardNumber: String = ""

    var bindSuccessCallback: (() -> Unit)? = null

    var errorCallback: ((String) -> Unit)? = null

    var bankInfo: UserBankBeanPay? = null

    /**
     * Keys map to local paths or URLs; bindCard overwrites each non-URL entry with its uploaded
     * image URL under the same key.
     */
    var pictureUrls: MutableMap<Int, String>? = null

    fun finishActivity(v: View) {
        v.getActivity()?.finish()
    }

    fun ignoreErrorCallback(ignoredErrorCallback: ((String) -> Unit)?) {
        // No-op.
    }

    /**
     * Fetches the pay account, then saves the draw for money; on any throw the loading dialog is
     * dismissed and the message is shown as an error, so requestSuccess is not called.
     */
    fun withdrawToBank(money: String) {
        launch {
            try {
                ActivityUtils.currentActivity()?.let { LoadingDialogUtils.showLoading(it, "") }
                val payAccount = ApiHolder.userApi.getPayAccount().checkData()
                val result = ApiHolder.serviceApi.saveDraw(
                    payAccount!!,
                    money
                )

                result.checkData()
                ActivityUtils.currentActivity()?.let { LoadingDialogUtils.dismissLoading(it) }
                requestSuccess?.invoke()

            } catch (throwable: Throwable) {
                ActivityUtils.currentActivity()?.let { LoadingDialogUtils.dismissLoading(it) }
                ActivityUtils.currentActivity()?.let { LoadingDialogUtils.showError(it, throwable.message.toString()) }
            }
        }
    }

    @SuppressLint(value = ["", "CheckResult"])
    fun sendSmsCode(v: View) {
        val textView = v as TextView
        if (TextFormatUtils.isPhoneNumber(phoneNumber.value)) {

            // Emits 0 through 59 one second apart, starting at once, so the view shows 60 down to
            // 1 and is re-enabled when the range completes.
            Observable.intervalRange(0L, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CountdownConsumer(v, textView))
                .doOnComplete(CountdownCompleteAction(v, textView)).subscribe()

            // The code request runs alongside the countdown; a failure only shows a toast and does
            // not stop or reset the countdown.
            launch {
                try {
                    val checkCodeBean = MicroApi.getMicroNetApi()
                        .sendCheckCode(
                            UrlUtils.safe(phoneNumber.value)
                        )
                        .checkData()

                    checkCodeBean
                } catch (throwable: Throwable) {
                    throwable.message.showToast()
                }
            }

        } else {
            ToastUtils.show("请输入正确的手机号码")
        }
    }

    @SuppressLint(value = ["CheckResult"])
    fun verifySmsCode(v: View) {
        launch {
            try {
                val codeVerifyBean = MicroApi.getMicroNetApi()
                    .validCheckCode(
                        UrlUtils.safe(phoneNumber.value),
                        UrlUtils.safe(smsCode.value)
                    )
                    .checkData()

                // If validation throws, neither branch runs and the message is toasted instead.
                if (!withdrawAmount.isNullOrEmpty()) {
                    withdrawToBank(withdrawAmount!!)
                } else {
                    // v.getActivity() and cardInfo are force-unwrapped; a null throws inside the
                    // try and ends as a toast.
                    bindCard(
                        v.getActivity()!!,
                        cardInfo!!,
                        cardholder = this@VerifyPhoneNumberVm.cardholder,
                        idCardNumber = this@VerifyPhoneNumberVm.idCardNumber,
                        phoneNumber = UrlUtils.safe(phoneNumber.value)
                    )
                }

            } catch (throwable: Throwable) {
                throwable.message.showToast()
            }

        }
    }

    fun bindCard(
        activity: Activity,
        cardBean: QueryNameByCardBean,
        cardholder: String?,
        idCardNumber: String?,
        phoneNumber: String?
    ) {
        launch {
            LoadingDialogUtils.showLoading(activity, "")

            // 上传照片
            pictureUrls?.isEmpty()
            // Only entries that are not already URLs are compressed with Luban and uploaded; an
            // upload failure is swallowed and leaves that entry's original path in place.
            pictureUrls?.apply {
                for (picture in this) {
                    if (!UrlUtils.isUrl(picture.value)) {
                        val file = Luban.with(activity)
                            .load(picture.value)
                            .get(picture.value)
                        try {
                            val avatarBean = MicroApi.getMicroNetApi()
                                .uploadImage(file.toImageMultipartBody()).await()
                                .checkData()

                            avatarBean?.url?.let { this[picture.key] = it }
                        } catch (ignore: Throwable) {

                        }
                    }
                }
            }

            try {
                LoadingDialogUtils.showLoading(activity, "")

                // A null cardholder, phoneNumber or idCardNumber throws at its force-unwrap here,
                // which skips the success dialog and goes to errorCallback.
                ApiHolder.userApi.getPayAccount()
                    .apply {
                        val payAccount = this.checkData()
                        val result = ApiHolder.serviceApi.walletBankSave(
                            payAccount!!,
                            cardholder!!,
                            cardBean.bankcard,
                            phoneNumber!!,
                            idCardNumber!!,
                            cardBean.bank
                        )
                        result.checkData()
                    }

                LoadingDialogUtils.showSuccess(activity, "")
                bindSuccessCallback?.invoke()

            } catch (throwable: Throwable) {
                // Failures are reported through errorCallback rather than a dialog, so nothing is
                // passed on if errorCallback is unset.
                LoadingDialogUtils.dismissLoading(activity)
                errorCallback?.invoke(UrlUtils.safe(throwable.message))
            }
        }
    }

    /**
     * Shows the seconds left: t = 0 gives 60 and t = 59 gives 1, and the view stays disabled for
     * every tick.
     */
    private class CountdownConsumer(private val view: View, private val textView: TextView) :
        Consumer<Long> {
        override fun accept(t: Long) {
            val textView1 = view as TextView
            textView1.isEnabled = false
            textView.text = (60 - t).toString()
        }
    }

    /**
     * Runs once after the last tick, re-enabling the view and clearing its text so it can be
     * pressed again.
     */
    private class CountdownCompleteAction(private val view: View, private val textView: TextView) :
        Action {
        override fun run() {
            val textView1 = view as TextView
            textView1.isEnabled = true
            textView.text = ""
        }
    }
}

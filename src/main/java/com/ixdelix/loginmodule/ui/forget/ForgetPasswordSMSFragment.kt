/*
 * Runs the SMS-verification step of password recovery: the user enters a phone number, requests a
 * code, types it and verifies it before moving on to the new-password screen. initView binds view
 * events with RxBinding, setting button states and calling ForgetPasswordViewModel, while
 * initViewModelCallback turns that view model's LiveData results into loading indicators, toasts
 * and navigation. The sending flag is shared by the send-code countdown and the phone-validity
 * stream, so the send button stays disabled while a countdown runs. Each subscription is kept in a
 * field and disposed in onDetach.
 */
package com.ixdelix.loginmodule.ui.forget

import android.view.View
import androidx.lifecycle.Observer
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.ui.login.NewLoginViewModel
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import kotlinx.android.synthetic.main.login_fragment_forget_password.*
import java.util.concurrent.TimeUnit

class ForgetPasswordSMSFragment : BLBaseFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.login_fragment_forget_password
    }

    /**
     * True from a valid send tap until the countdown reaches 1, and read by the phone-validity
     * subscriber so typing cannot re-enable the send button mid-countdown.
     */
    private var sending = false
    private var sendCodeDisposable: Disposable? = null
    private val loginViewModel by lazy {
        getViewModel(NewLoginViewModel::class.java)
    }
    private val forgetViewModel by lazy {
        getViewModel(ForgetPasswordViewModel::class.java)
    }
    private var phoneTextDisposable: Disposable? = null
    private var submitEnabledDisposable: Disposable? = null
    private var nextStepDisposable: Disposable? = null
    /**
     * Passed through unchanged to the next screen as FORGET_PASSWORD_TYPE.
     */
    private var forgetPasswordType: Int = 0

    override fun initView() {
        super.initView()
        requireActivity().findViewById<View>(R.id.v_header_divider)?.visibility = View.GONE
        val phoneNumber = this.arguments?.getString("PHONE_NUMBER") ?: ""
        // The arguments bundle must be set, or the non-null assertion throws; a missing key alone
        // gives 0.
        forgetPasswordType = this.arguments?.getInt("FORGET_PASSWORD_TYPE", 0)!!
        login_forget_phone_et.setText(phoneNumber)
        val phoneValidObservable = loginViewModel.observePhoneValid(login_forget_phone_et)
        // The next-step button is enabled only when the latest phone-validity value and the latest
        // code non-empty value are both true, and nothing is emitted until each source has emitted
        // once.
        val submitEnabledObservable = Observable.combineLatest(
                phoneValidObservable,
                loginViewModel.observeNotEmpty(login_sms_et),
                BiFunction<Boolean, Boolean, Boolean> { t1, t2 -> t1 && t2 }
        )
        // Each validity emission sets the send button from the sending flag alone, without looking
        // at the emitted value.
        phoneTextDisposable = phoneValidObservable.subscribe {
            login_sms_button.isEnabled = !sending
        }
        submitEnabledDisposable = submitEnabledObservable.subscribe {
            next_step_btn.isEnabled = it
        }

        // throttleFirst keeps the first tap and drops any further taps within one second, so one
        // verification request goes out per burst of taps.
        nextStepDisposable = RxView.clicks(next_step_btn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    val smsCode = login_sms_et.text.toString().trim()
                    val phoneNumber = login_forget_phone_et.text.toString().trim()
                    forgetViewModel.verifySmsCode(smsCode, phoneNumber)
                }

        sendCodeDisposable = RxView.clicks(login_sms_button)
                .throttleFirst(1, TimeUnit.SECONDS)
                .flatMap {
                    val phoneNumber = login_forget_phone_et.text.toString().trim()
                    // 70 and 80 turn into the -10 / -20 error codes after the countdown map below
                    when {
                        phoneNumber.isEmpty() -> Observable.just(70L)
                        phoneNumber.length != 11 -> Observable.just(80L)
                        else -> {
                            sending = true
                            login_sms_button.isEnabled = false
                            forgetViewModel.sendSmsCode(phoneNumber)
                            // Emits 0 to 59, one per second, starting at once; the map below turns
                            // these into 60 down to 1.
                            Observable.interval(0, 1, TimeUnit.SECONDS).take(60)
                        }
                    }
                }
                .map { time -> 60 - time }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            when (it) {
                                -10L -> showToast("请输入手机号")
                                -20L -> showToast("手机号格式有误")
                                // The value 1 is the last one a countdown emits, so it ends the
                                // countdown: it clears sending and restores the label instead of
                                // showing a one-second remainder.
                                1L -> {
                                    sending = false
                                    // Re-enabled only if the phone field still holds a valid
                                    // number at that moment.
                                    login_sms_button.isEnabled = loginViewModel.isPhoneValid(login_forget_phone_et.text.toString().trim())
                                    login_sms_button.text = resources.getString(R.string.login_send_check_num)
                                }
                                else -> {
                                    // Shows the remaining seconds for every value from 60 down to
                                    // 2.
                                    login_sms_button.text = "剩余${it}秒"
                                }
                            }
                        }
                )
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        forgetViewModel.sendCodeLiveData.observe(this, Observer<Resource<BaseBean>> {
            it?.run {
                when (status) {
                    Resource.STATUS.LOADING -> showLoading()
                    Resource.STATUS.SUCCESS -> {
                        hideLoading()
                        showToast("发送验证码成功")
                    }
                    Resource.STATUS.ERROR -> {
                        hideLoading()
                        // The error message carries a code string, and each known code picks a
                        // toast; an unknown code shows nothing.
                        when (it.message) {
                            "-1" -> showToast("发送验证码失败")
                            "0" -> showToast("发送验证码失败")
                            "1" -> showToast(this@ForgetPasswordSMSFragment.getString(R.string.login_toast_phone_invalid))
                            "2" -> showToast("发送验证码失败")
                            "3" -> showToast("该手机号未注册")
                            "4" -> showToast(this@ForgetPasswordSMSFragment.getString(R.string.login_toast_send_check_code_invalid))
                            "5" -> showToast(this@ForgetPasswordSMSFragment.getString(R.string.login_toast_send_check_code_invalid))
                            else -> {
                            }
                        }
                    }
                    // An empty result only clears the loading indicator, with no toast.
                    Resource.STATUS.EMPTY -> hideLoading()
                    else -> {
                    }
                }
            }
        })

        forgetViewModel.verifyLiveData.observe(this, Observer<Resource<BaseEntity<JsonObject>>> {
            it?.run {
                when (status) {
                    Resource.STATUS.LOADING -> showLoading()
                    Resource.STATUS.SUCCESS -> {
                        hideLoading()
                        val data = it.data
                        // The server's alertMsg is shown whether or not data is present; a null
                        // data object passes null to showToast.
                        showToast(data?.alertMsg)
                        requireActivity().finish()
                        startInputFragment()
                    }
                    Resource.STATUS.ERROR -> {
                        hideLoading()
                        // Verification errors show the message as-is instead of mapping codes like
                        // the send-code observer.
                        showToast(it.message)
                    }
                    Resource.STATUS.EMPTY -> hideLoading()
                    else -> {
                    }
                }
            }
        })
    }

    private fun startInputFragment() {
        // Reads the phone and code again from the fields, so the next screen gets the values on
        // screen at the time of the verification result.
        val phoneNumber = login_forget_phone_et.text.toString().trim()
        val smsCode = login_sms_et.text.toString().trim()
        val data = hashMapOf(
                "PHONE_NUMBER" to phoneNumber,
                "SMS_CODE" to smsCode,
                "FORGET_PASSWORD_TYPE" to forgetPasswordType
        )
        // Opens ForgetPasswordInputFragment inside IxdelixCupertinoTitleActivity, passing the map
        // as its arguments.
        BLBaseActivity.startTargetActivity(
                requireActivity(),
                ForgetPasswordInputFragment::class.java,
                IxdelixCupertinoTitleActivity::class.java,
                data,
                1
        )
    }

    /**
     * Disposing here stops the click, countdown and validity streams from touching views after the
     * fragment is detached; dispose on a null field is skipped by the safe call.
     */
    override fun onDetach() {
        super.onDetach()
        phoneTextDisposable?.dispose()
        submitEnabledDisposable?.dispose()
        nextStepDisposable?.dispose()
        sendCodeDisposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

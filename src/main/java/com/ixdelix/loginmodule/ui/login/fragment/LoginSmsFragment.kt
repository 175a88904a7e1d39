/*
 * Drives a phone-number-plus-SMS-code login screen. Reactive streams over the two input fields
 * enable the send and login buttons, run a 60-second resend countdown, and throttle button clicks.
 * Results come back through view-model LiveData that this fragment observes. Depending on the code
 * returned, those observers finish the activity, show a toast or dialog, or chain into code
 * verification and then account registration. The phone number is shared with the host
 * NewLoginActivity when the fragment is shown or hidden, so switching login tabs keeps what the
 * user typed.
 */
package com.ixdelix.loginmodule.ui.login.fragment

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.BaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.commonlibrary.extension.showToast as toast
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.DataState
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.ui.enter.NewEnterActivity
import com.ixdelix.loginmodule.ui.forget.ForgetPasswordSMSFragment
import com.ixdelix.loginmodule.ui.login.NewLoginActivity
import com.ixdelix.loginmodule.ui.login.NewLoginViewModel
import com.dratavan.android.lib.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import com.jakewharton.rxbinding3.view.clicks
import kotlinx.android.synthetic.main.login_fragment_login_sms.*
import java.util.concurrent.TimeUnit

/**
 * All subscriptions are created in initEvent and held in the four Disposable fields so onDetach
 * can dispose them.
 */
class LoginSmsFragment : BaseFragment() {

    private val viewModel: NewLoginViewModel by lazy {
        ViewModelProviders.of(this).get(NewLoginViewModel::class.java)
    }

    /**
     * True while the resend countdown runs; the phone-valid subscription reads it so a valid
     * number cannot re-enable the send button mid-countdown.
     */
    private var isCounting = false
    /**
     * Counts consecutive login results with DATA_ERROR_STATE and data "0"; on the third it resets
     * to 0 and a reset-password dialog is built instead of a toast.
     */
    private var failCount = 0

    private var phoneValidDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null
    private var loginButtonDisposable: Disposable? = null
    private var loginClickDisposable: Disposable? = null

    /**
     * The safe call lets this run before the view exists; a null text becomes the string "null"
     * rather than throwing.
     */
    private fun getPhone(): String {
        return login_phone_et?.text.toString().trim()
    }

    override fun getLayoutId(): Int {
        return R.layout.login_fragment_login_sms
    }

    override fun initData() {
        // Uses 11, the same length the send-code and auto-focus checks below treat as a complete
        // phone number.
        StringUtils.setBlankFilter(login_phone_et, 11)
    }

    override fun initEvent() {
        val phoneValidObservable = viewModel.observePhoneValid(login_phone_et)
        // The login button is enabled only when the latest phone-valid value and the latest
        // SMS-not-empty value are both true; combineLatest waits for one emission from each before
        // emitting.
        val buttonObservable = Observable.combineLatest(phoneValidObservable, viewModel.observeNotEmpty(login_sms_et),
                BiFunction { t1: Boolean, t2: Boolean -> t1 && t2 })
        phoneValidDisposable = phoneValidObservable.subscribe { login_sms_button.isEnabled = !isCounting }
        loginButtonDisposable = buttonObservable.subscribe { login_button.isEnabled = it }
        // throttleFirst drops repeat taps within one second so a double tap sends a single login
        // request.
        loginClickDisposable = login_button.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (activity is NewLoginActivity) {
                // Login proceeds only after the user accepts the agreements shown by the host
                // activity; otherwise a long toast asks for consent.
                if ((activity as NewLoginActivity).isAgreed()) {
                    showLoading()
                    viewModel.login(true, login_phone_et.text.toString().trim(), login_sms_et.text.toString().trim())
                } else {
                    ToastUtils.showLongToast("请同意示例的隐私协议和用户协议")

                }
            }
        }
        // Each emission is turned into a number and then mapped by 60 minus it, and the subscriber
        // picks its action by the result.
        countdownDisposable = login_sms_button.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .flatMap {
                    val phone = login_phone_et.text.toString().trim()
                    MobclickBean.sendEvent("login_get_the_authentication_code")
                    when {
                        // Sentinel values: 70 becomes -10 (empty-number toast) and 80 becomes -20
                        // (bad-format toast) after the map, and neither starts a countdown.
                        phone.isEmpty() -> Observable.just(70L)
                        phone.length != 11 -> Observable.just(80L)
                        else -> {
                            // The loading indicator shown here is hidden by the
                            // phoneCodeStateLiveData observer when the send result arrives.
                            showLoading()
                            isCounting = true
                            login_sms_button.isEnabled = false
                            viewModel.sendSmsCode(phone)
                            // Emits 0 through 59 once per second, which the map turns into 60 down
                            // to 1, so the label counts "剩余60秒" down to "剩余2秒".
                            Observable.interval(0, 1, TimeUnit.SECONDS).take(60)

                        }
                    }
                }.map { 60L - it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        -20L -> toast("手机号格式有误")
                        -10L -> toast("请输入手机号")
                        // The last tick (interval value 59) ends the countdown, re-enables the
                        // button only if the current number is valid, and restores the original
                        // label.
                        1L -> {
                            isCounting = false
                            login_sms_button.isEnabled = viewModel.isPhoneValid(login_phone_et.text.toString().trim())
                            login_sms_button.text = resources.getString(R.string.login_send_check_num)
                        }
                        else -> {
                            login_sms_button.text = "剩余" + it + "秒"
                        }
                    }
                }
        // Result of viewModel.sendSmsCode; every state hides the loading indicator, and a null
        // value does nothing more.
        viewModel.phoneCodeStateLiveData.observe(this, Observer { bStat ->
            hideLoading()
            bStat?.let {
                when (bStat.dataState) {
                    DataState.HAVE_DATA_STATE -> {
                        // 发送验证码接口
                        toast(getString(R.string.login_toast_send_check_code))
                    }
                    DataState.DATA_ERROR_STATE -> {
                        toast(getString(R.string.login_toast_phone_invalid))
                    }
                    DataState.NET_ERROR_STATE -> {
                        // 发送验证码接口
                        toast(getString(R.string.login_net_error))
                    }
                    else -> {}
                }
            }
        })
        // Result of viewModel.login, also reached by the network-error retry dialog and after
        // account registration.
        viewModel.loginStateLiveData.observe(this, Observer { login ->
            "LoginSmsFragment.loginState".logWithHint("login")
            hideLoading()
            login?.let {
                when {
                    login.dataState == DataState.HAVE_DATA_STATE -> {
                        when (login.data) {
                            "0" -> ProviderManager.getIxdelixProvider()?.onResume().let {
                                activity?.finish()
                            }
                            "1" -> {
                            }
                            "2" -> {
                                // For "2" the session is cleared and every activity except
                                // NewEnterActivity is finished before this one closes.
                                ProviderManager.getLoginDataProvider()?.clearSession()
                                App.getApplicationInstance()
                                        .finishOthersExceptClass(NewEnterActivity::class.java)
                                activity?.finish()
                            }
                            else -> {
                                ProviderManager.getIxdelixProvider()?.onResume().let {
                                    activity?.finish()
                                }
                            }
                        }
                    }
                    login.dataState == DataState.DATA_ERROR_STATE -> {
                        when (login.data) {
                            "0" -> { // 用户名和密码错误
                                // Any other error code leaves failCount unchanged, so only runs of
                                // "0" results reach three.
                                failCount++
                                if (failCount >= 3) {
                                    failCount = 0
                                    CustomNormalDialog(requireContext()).apply {
                                        setTitle(R.string.login_password_error_reget)
                                        addPositiveButton {
                                            // Passes the typed phone number under PHONE_NUMBER to
                                            // ForgetPasswordSMSFragment inside
                                            // IxdelixCupertinoTitleActivity; the double bang
                                            // throws if the fragment is detached when the button
                                            // is tapped.
                                            BLBaseActivity.startTargetActivity(activity!!, ForgetPasswordSMSFragment::class.java,
                                                    IxdelixCupertinoTitleActivity::class.java, hashMapOf("PHONE_NUMBER" to this@LoginSmsFragment.login_phone_et.text.toString().trim()), 1)
                                        }
                                    }
                                } else {
                                    showToast(R.string.login_phone_or_passwrod_error)
                                }
                            }
                            "1" -> {
                                showToast(R.string.login_verification_code_not_valid)
                            }
                            "2" -> {
                                showToast(R.string.login_phone_or_passwrod_error)
                            }
                            "3" -> { // 手机号和验证码登录
                                // For "3" the entered code is sent for verification; a SUCCESS on
                                // verifyCodeLiveData then calls registerWithPassword.
                                val phone = login_phone_et.text.toString().trim()
                                val password = login_sms_et.text.toString().trim()
                                login(phone, password)
                            }
                            "4" -> { // 验证码失效
                                showToast("验证码已失效，请重新获取")
                            }
                            "5" -> { // 尚无密码
                                toast("您未设置密码，请使用验证码登录")
                            }
                            else -> {
                                // 错误
                                showToast(R.string.login_fail)
                            }
                        }
                    }
                    login.dataState == DataState.NET_ERROR_STATE -> {
                        // 网络错误
                        CustomNormalDialog(requireContext()).apply {
                            // The positive button repeats the same SMS login with the current
                            // field values.
                            setTitle(R.string.login_net_back_off)
                            addPositiveButton {
                                viewModel.login(true, this@LoginSmsFragment.login_phone_et.text.toString().trim(), this@LoginSmsFragment.login_sms_et.text.toString().trim())
                            }
                        }
                    }
                }
            }
        })
        // 观察校验验证码结果
        viewModel.verifyCodeLiveData.observe(this, Observer {
            // Tracks viewModel.verifySmsCode: LOADING shows the indicator and the other three
            // statuses hide it; SUCCESS then registers, and ERROR toasts the message.
            if(it != null) {
                when (it!!.status) {
                    Resource.STATUS.LOADING -> showLoading()
                    Resource.STATUS.SUCCESS -> {
                        hideLoading()
                        registerWithPassword()
                    }
                    Resource.STATUS.ERROR -> {
                        hideLoading()
                        toast(it!!.message)
                    }
                    Resource.STATUS.EMPTY -> hideLoading()
                }
            }
        })
        // 观察手机号
        viewModel.phoneNumberLiveData.observe(this, Observer {
            // Lets the view model push a phone number into the field; null values are ignored.
            if (it != null) {
                login_phone_et.setText(it!!)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        // Pre-fills a stored phone number from the PERMANENT_CONSTANTS_TAB preferences, only when
        // it has 11 characters, with the cursor placed at the end.
        val phone = context?.getSharedPreferences("PERMANENT_CONSTANTS_TAB",
                Context.MODE_PRIVATE)?.getString("PERMANENT_CONSTANTS_PHONE", "")?: ""
        if (phone.length == 11) {
            login_phone_et.setText(phone)
            CommonUtils.cursorToEnd(login_phone_et)
        }
    }

    /**
     * Disposing here stops the countdown and click handlers from touching views after the fragment
     * leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        phoneValidDisposable?.dispose()
        loginButtonDisposable?.dispose()
        loginClickDisposable?.dispose()
        countdownDisposable?.dispose()
    }

    /**
     * When shown, copies the host activity's phone into the field and focuses the SMS field if it
     * holds 11 characters. When hidden, writes the current number back to the activity.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            MobclickBean.sendEvent("login_verification_code")
            login_phone_et?.setText((activity as NewLoginActivity?)?.phone)
            login_phone_et?.run {
                CommonUtils.cursorToEnd(this)
            }
            if (login_phone_et?.text.toString().length == 11) {
                login_sms_et?.apply {
                    requestFocus()
                }
            }
        } else {
            (activity as NewLoginActivity?)?.phone = getPhone()
        }
    }

    /**
     * The second argument holds the SMS code from login_sms_et, passed as the code to verify.
     */
    private fun login(phone: String, password: String) {
        viewModel.verifySmsCode(phone, password)
    }

    /**
     * Registers the current phone number with a null password; its outcome arrives through
     * loginStateLiveData.
     */
    private fun registerWithPassword() {
        System.out.println("registerWithPassword")
        viewModel.registerAccount(login_phone_et.text.toString().trim(), null)
    }
}

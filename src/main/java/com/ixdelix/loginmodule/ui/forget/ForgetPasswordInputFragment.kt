/*
 * Runs the final step of a password reset: the phone number, SMS code and a type are read from the
 * fragment arguments, and the host activity is closed if the phone or code is missing. Both
 * password fields are validated through NewLoginViewModel, and the next button is enabled only
 * while both are valid. A throttled click compares the two entries and asks
 * ForgetPasswordViewModel to reset the password. The reset result drives what happens next: a
 * login attempt whose outcome is handled by the login state observer, or a toast and finish. The
 * two Rx subscriptions are kept in fields and disposed in onDetach.
 */
package com.ixdelix.loginmodule.ui.forget

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.widget.PasswordEditText
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.DataState
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.ui.enter.NewEnterActivity
import com.ixdelix.loginmodule.ui.login.NewLoginViewModel
import com.ixdelix.loginmodule.ui.login.ResourceState
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class ForgetPasswordInputFragment : BLBaseFragment() {
    /**
     * Resolved lazily, so the view model lookup happens on first use and is then reused.
     */
    private val loginViewModel by lazy {
        getViewModel(
                NewLoginViewModel::class.java)
    }
    private val forgetViewModel by lazy {
        getViewModel(
                ForgetPasswordViewModel::class.java)
    }
    /**
     * Held so the subscriptions started in initView can be disposed in onDetach.
     */
    private var matchDisposable: Disposable? = null
    private var clickDisposable: Disposable? = null
    private var phoneNumber: String? = null
    private var smsCode: String? = null
    /**
     * Only 0 and 1 trigger an action after a successful reset. With any other value, a successful
     * reset does nothing further.
     */
    private var forgetPasswordType: Int = 0

    override fun getLayoutResId(): Int {
        return R.layout.login_fragment_forget_password_input
    }

    override fun initView() {
        super.initView()
        // The safe call means a host layout without this divider is simply left alone.
        requireActivity().findViewById<View>(R.id.v_header_divider)?.visibility = View.GONE
        phoneNumber = arguments?.getString("PHONE_NUMBER")
        smsCode = arguments?.getString("SMS_CODE")

        // A missing key falls back to 0. If arguments itself is null, the !! throws here, before
        // the phone and code check below is reached.
        forgetPasswordType = arguments?.getInt(
                "FORGET_PASSWORD_TYPE",
                0
        )!!

        // Both values are passed to resetPassword, so the form is only wired up when both arrived.
        // Otherwise the host activity is closed.
        if (phoneNumber != null && smsCode != null) {
            // combineLatest emits only after each field's validity stream has emitted at least
            // once. Until then, the button keeps whatever enabled state the layout gives it.
            matchDisposable = Observable
                    .combineLatest(
                            loginViewModel.observePasswordValid(requireView().findViewById(R.id.login_forget_password_et)),
                            loginViewModel.observePasswordValid(requireView().findViewById(R.id.login_forget_repassword_et)),
                            BothTrueCombiner
                    ).subscribe {
                        requireView().findViewById<Button>(R.id.next_step_btn).isEnabled = it
                    }

            // throttleFirst lets the first click through and drops any further clicks for the next
            // 2 seconds, so rapid taps send one reset request.
            clickDisposable = RxView
                    .clicks(requireView().findViewById(R.id.next_step_btn))
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe {
                        val psw =
                            requireView().findViewById<PasswordEditText>(R.id.login_forget_password_et)
                                .text.toString()
                                .trim()
                        val repsw =
                            requireView().findViewById<PasswordEditText>(R.id.login_forget_repassword_et)
                                .text.toString()
                                .trim()
                        // The comparison uses trimmed text, so surrounding spaces in either field
                        // do not cause a mismatch.
                        if (psw == repsw) {
                            // The re-entered field is read again here. Inside this branch its
                            // trimmed text equals psw.
                            forgetViewModel.resetPassword(
                                phoneNumber!!,
                                smsCode!!,
                                requireView().findViewById<PasswordEditText>(R.id.login_forget_repassword_et)
                                    .text.toString().trim()
                            )
                        } else {
                            showToast(resources.getString(R.string.login_input_is_not_the_same))
                        }
                    }
        } else {
            requireActivity().finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // LOADING shows the spinner. ERROR and EMPTY hide it. SUCCESS continues according to
        // forgetPasswordType. A null update is ignored.
        forgetViewModel.resetLiveData.observe(
                this, Observer {
            if (null != it) {
                when (it.status) {
                    Resource.STATUS.LOADING -> {
                        showLoading()
                    }

                    Resource.STATUS.ERROR -> {
                        hideLoading()
                        // Only the error message "1" gets the reset-failure toast. Any other
                        // message, including null, shows the network back-off text.
                        when (it.message) {
                            "1" -> {
                                showToast("重置密码失败")
                            }
                            else -> showToast(resources.getString(R.string.login_net_back_off))
                        }
                    }

                    Resource.STATUS.EMPTY -> hideLoading()

                    Resource.STATUS.SUCCESS -> {
                        // Type 0 logs in with the new password, type 1 only reports the change
                        if (forgetPasswordType == 0) {
                            // The loading indicator stays visible here. The login state observer
                            // hides it once the login result arrives.
                            submitNewPassword(
                                phoneNumber!!, requireView().findViewById<PasswordEditText>(
                                    R.id.login_forget_password_et
                                ).text.toString().trim()
                            )
                        } else if (forgetPasswordType == 1) {
                            hideLoading()
                            showToast("密码修改成功")
                            requireActivity().finish()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        )

        // Every login state update hides the loading indicator first, whatever its state.
        loginViewModel.loginStateLiveData.observe(
                this, object : Observer<ResourceState<String>> {
            override fun onChanged(it: ResourceState<String>?) {
                hideLoading()
                when {
                    it?.dataState == DataState.HAVE_DATA_STATE -> {
                        // Code "2" clears the stored session, closes every activity except
                        // NewEnterActivity, and then finishes this one. Code "1" does nothing.
                        // Code "0" and any unlisted code resume the provider and finish.
                        when (it.data) {
                            "0" -> {
                                ProviderManager.getIxdelixProvider()?.onResume()
                                requireActivity().finish()
                            }
                            "1" -> {
                            }
                            "2" -> {
                                ProviderManager.getLoginDataProvider()?.clearSession()
                                App.getApplicationInstance()
                                        .finishOthersExceptClass(NewEnterActivity::class.java)
                                requireActivity().finish()
                            }
                            else -> {
                                ProviderManager.getIxdelixProvider()?.onResume()
                                requireActivity().finish()
                            }
                        }
                    }
                    it?.dataState == DataState.DATA_ERROR_STATE -> {
                        // Each login error code maps to its own toast. Codes "0" and "2" share the
                        // wrong-phone-or-password message, and unlisted codes get the generic
                        // login failure text.
                        when (it.data) {
                            "0" -> showToast(getString(R.string.login_phone_or_passwrod_error))
                            "1" -> showToast(getString(R.string.login_verification_code_not_valid))
                            "2" -> showToast(getString(R.string.login_phone_or_passwrod_error))
                            "3" -> showToast(getString(R.string.login_toast_phone_not_exist))
                            "4" -> showToast("验证码已失效，请重新获取")
                            else -> showToast(getString(R.string.login_fail))
                        }
                    }
                    it?.dataState == DataState.NET_ERROR_STATE -> {
                        // The positive button shows loading again and retries the login, using the
                        // current trimmed text of the first password field.
                        val dialog = CustomNormalDialog(requireContext())
                        dialog.setTitle(R.string.login_net_back_off)
                        dialog.addPositiveButton {
                                    showLoading()
                                    submitNewPassword(
                                        phoneNumber!!,
                                        requireView().findViewById<PasswordEditText>(R.id.login_forget_password_et).text.toString().trim()
                                    )
                                }
                    }
                }
            }
        }
        )
    }

    /**
     * Disposing here stops the validity and click streams, so they no longer touch the views after
     * the fragment detaches.
     */
    override fun onDetach() {
        super.onDetach()
        matchDisposable?.dispose()
        clickDisposable?.dispose()
    }

    /**
     * Logs in with the given phone and new password by calling the shared login view model. The
     * result arrives through loginStateLiveData.
     */
    fun submitNewPassword(phone: String, password: String): Unit {
        loginViewModel.login(false, phone, password)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Runs the password login screen: the login button is enabled only while the account and password
 * inputs pass the view model's checks, and throttled taps send a login request through the view
 * model. The fragment shares one NewLoginViewModel with its host activity. It reacts to that
 * model's login state, verification code and phone number LiveData by closing activities, showing
 * toasts or offering a retry. initView fills the account field from stored preferences before
 * calling initEvent. Visibility changes pass the phone text to and from NewLoginActivity, and
 * onDetach disposes the two Rx subscriptions.
 */
package com.ixdelix.loginmodule.ui.login.fragment

import android.content.Context
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.commonlibrary.widget.ClearEditText
import com.ixdelix.commonlibrary.widget.PasswordEditText
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.DataState
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.databinding.LoginFragmentLoginPasswordBinding
import com.ixdelix.loginmodule.ui.enter.NewEnterActivity
import com.ixdelix.loginmodule.ui.login.NewLoginActivity
import com.ixdelix.loginmodule.ui.login.NewLoginViewModel
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class LoginPasswordFragment  : MBaseFragment<LoginFragmentLoginPasswordBinding>() {

    /**
     * Scoped to the host activity under the key "KEY_LOGIN_ACTIVITY", so every fragment that asks
     * with that key in the same activity gets the same instance. activity!! throws if this is
     * first read while the fragment is detached.
     */
    private val _loginViewModel: NewLoginViewModel by lazy {
        ViewModelProviders.of(activity!!).get("KEY_LOGIN_ACTIVITY", NewLoginViewModel::class.java)
    }

    /**
     * Holds the button-enabling subscription so onDetach can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Holds the click subscription so onDetach can dispose it.
     */
    private var clickDisposable: Disposable? = null

    override fun getLayoutResId(): Int = R.layout.login_fragment_login_password

    /**
     * Looks up every widget through requireView, so it must run only after the view exists;
     * initView calls it once the account field may already be filled.
     */
    fun initEvent() {
        // the login button is enabled only while both inputs are valid
        disposable = Observable.combineLatest(_loginViewModel.observePhoneValid(requireView().findViewById(R.id.login_account_et)),
            _loginViewModel.observeNotEmpty(requireView().findViewById(R.id.login_password_et)),
            BiFunction<Boolean, Boolean, Boolean> { t1, t2 -> t1 && t2 }
        )
                .subscribe { valid ->
                    requireView().findViewById<Button>(R.id.login_button).isEnabled = valid
                }
        
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap sends a single login request.
        clickDisposable = RxView.clicks(requireView().findViewById<Button>(R.id.login_button))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    showLoading()
                    // The result does not come back here; it arrives later through
                    // loginStateLiveData, which hides the loading indicator shown just above.
                    _loginViewModel.login(
                        false,
                        requireView().findViewById<ClearEditText>(R.id.login_account_et).text.toString().trim(),
                        requireView().findViewById<PasswordEditText>(R.id.login_password_et).text.toString().trim()
                    )
                }

        // Tied to the fragment's lifecycle, so emissions stop when it is destroyed. Each emission
        // hides the loading indicator first, then branches on dataState and on the string code
        // carried in data.
        _loginViewModel.loginStateLiveData.observe(this, Observer {
            hideLoading()
            it?.run {
                if(dataState == DataState.HAVE_DATA_STATE){
                    when (data){
                        "0"-> {
                            // Code "0" and any code not listed take the same path: resume the
                            // provider and close the login activity.
                            ProviderManager.getIxdelixProvider()?.onResume()
                            activity?.finish()
                        }
                        "1"-> {
                        }
                        "2"-> {
                            // Code "2" clears the stored session and finishes every activity
                            // except NewEnterActivity, then this one.
                            ProviderManager.getLoginDataProvider()?.clearSession()
                            App.getApplicationInstance().finishOthersExceptClass(NewEnterActivity::class.java)
                            activity?.finish()
                        }
                        else ->{
                            ProviderManager.getIxdelixProvider()?.onResume()
                            activity?.finish()
                        }
                    }
                }
                else if(dataState == DataState.DATA_ERROR_STATE){
                    // Codes "0", "2", "3" and "5" all show the same account-or-password message.
                    // Id_code_invalid_code is checked only after the literal codes, so it applies
                    // only when its value differs from them.
                    when (data){
                        "0"-> {//账号或密码错误
                            showToast(R.string.login_account_or_passwrod_error)
                        }
                        "1"-> {//验证码错误
                            showToast(R.string.login_verification_code_not_valid)
                        }
                        "2"-> {
                            showToast(R.string.login_account_or_passwrod_error)
                        }
                        "3"-> {
                            showToast(R.string.login_account_or_passwrod_error)
                        }
                        "4"->showToast("验证码已失效，请重新获取")
                        "5"->showToast(R.string.login_account_or_passwrod_error)
                        NewLoginViewModel.Id_code_invalid_code->showToast(R.string.no_valid_cooperation_account)
                        else -> {
                            showToast(R.string.login_fail)
                        }
                    }
                }
                else if(dataState == DataState.NET_ERROR_STATE){//网络错误
                    // On a network error, builds a dialog whose positive button repeats the login
                    // with the fields' current, trimmed contents.
                    CustomNormalDialog(requireContext()).apply {
                        setTitle(R.string.login_net_back_off)
                        addPositiveButton {
                            showLoading()
                            _loginViewModel.login(false, requireView().findViewById<ClearEditText>(R.id.login_account_et).text.toString().trim(), requireView().findViewById<PasswordEditText>(R.id.login_password_et).text.toString().trim())
                        }
                    }
                }
            }
        })

        // Driven by Resource status: LOADING shows the indicator, every other status hides it, and
        // SUCCESS also shows any message and then calls submitLogin.
        _loginViewModel.verifyCodeLiveData.observe(this, Observer {
            it?.run {
                when(status){
                    Resource.STATUS.LOADING->{
                        showLoading()
                    }
                    Resource.STATUS.SUCCESS->{
                        hideLoading()
                        message?.let { showToast(it) }
                        submitLogin()
                    }
                    Resource.STATUS.EMPTY->{
                        hideLoading()
                    }
                    Resource.STATUS.ERROR->{
                        hideLoading()
                        message?.let { showToast(it) }
                    }
                }
            }
        })

        // Writes any non-null phone number the view model publishes into the account field.
        _loginViewModel.phoneNumberLiveData.observe(this, Observer {
            it?.run {
                requireView().findViewById<ClearEditText>(R.id.login_account_et).setText(this)
            }
        })
    }

    /**
     * Sends the trimmed account text and an empty string as the second argument to
     * registerAccount.
     */
    private fun submitLogin() {
        _loginViewModel.registerAccount(requireView().findViewById<ClearEditText>(R.id.login_account_et).text.toString().trim(), "")
    }

    /**
     * When the view is gone, null?.text.toString() yields the text "null", so this returns "null"
     * rather than an empty string.
     */
    private val phone: String get() = view?.findViewById<ClearEditText>(R.id.login_account_et)?.text.toString().trim()

    override fun initView() {
        super.initView()
        // Falls back to "" when there is no context or no stored value. Only an 11-character value
        // counts as a full number: it is put into the account field and focus moves to the
        // password field.
        var phone = context?.getSharedPreferences("PERMANENT_CONSTANTS_TAB", Context.MODE_PRIVATE)?.getString("PERMANENT_CONSTANTS_PHONE", "") ?: ""
        if (phone.length == 11) {
            requireView().findViewById<ClearEditText>(R.id.login_account_et).setText(phone)
            requireView().findViewById<PasswordEditText>(R.id.login_password_et)?.requestFocus()
        }
        initEvent()
    }

    override fun loadData() {
        super.loadData()
        // The limit of 11 matches the 11-character checks in initView and setUserVisibleHint that
        // decide when focus moves to the password field.
        StringUtils.setBlankFilter(requireView().findViewById<ClearEditText>(R.id.login_account_et), 11);
        StringUtils.setBlankFilter(requireView().findViewById<PasswordEditText>(R.id.login_password_et), 22);
    }

    /**
     * On show, copies NewLoginActivity's phone into the field, moves the cursor to the end and, at
     * 11 characters, focuses the password field. On hide, stores the field's text back on the
     * activity, so the number carries across sibling fragments.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            MobclickBean.eForLogin("password_login")
            view?.findViewById<ClearEditText>(R.id.login_account_et)?.setText((activity as NewLoginActivity?)?.phone)
            view?.findViewById<ClearEditText>(R.id.login_account_et)?.let { CommonUtils.cursorToEnd(it) }
            if (view?.findViewById<ClearEditText>(R.id.login_account_et)?.text.toString().length == 11) {
                view?.findViewById<PasswordEditText>(R.id.login_password_et)?.requestFocus()
            }
        }else{
            (activity as NewLoginActivity?)?.phone = phone
        }
    }

    // shows the text as a toast and returns it
    fun showToast(resId: Int): String? {
        val string = getString(resId)
        string.showToast()
        return string
    }

    /**
     * Only the Rx subscriptions need manual disposal; the LiveData observers are removed through
     * the fragment lifecycle they were registered with.
     */
    override fun onDetach() {
        super.onDetach()
        disposable?.dispose()
        clickDisposable?.dispose()
    }

    override fun setUpBinding(binding: LoginFragmentLoginPasswordBinding?) {
        super.setUpBinding(binding)
    }

    /**
     * Counterpart of the resource-id overload, used for text that is already a string, such as
     * Resource messages and literal text.
     */
    fun showToast(str: String): String? {
        str.showToast()
        return str
    }

}

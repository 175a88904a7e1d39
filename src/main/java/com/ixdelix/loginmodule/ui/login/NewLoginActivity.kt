/*
 * Runs the login screen: on creation it prepares one-key phone-number login through
 * PhoneNumberAuthHelper and fires one silent automatic attempt, then wires the remaining entry
 * points (one-key button, WeChat, partner login) behind the agreement checkbox. A one-key token
 * goes through LoginApi.signUp, and the result goes to NewLoginViewModel, whose LiveData this
 * activity observes to show toasts or dialogs or to finish. WeChat login starts when an EventBus
 * WeChatUserInfo event arrives and is retried or routed to binding from wechatLoginLiveData. The
 * setup order matters: authHelper must be assigned before the first oneKeyLogin call. Every
 * registration made during setup (EventBus, the observeForever observer, the signUp subscriptions)
 * is released in onDestroy.
 */
package com.ixdelix.loginmodule.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.setDelayClickListener
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.DataState
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.dataserviceslibrary.cache.AppCacheData
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.WeChatUserInfo
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.api.LoginApi
import com.ixdelix.loginmodule.ui.bind.BindWeChatActivity
import com.ixdelix.loginmodule.ui.forget.ForgetPasswordSMSFragment
import com.ixdelix.loginmodule.ui.login.fragment.LoginCooperationFragment
import com.ixdelix.loginmodule.ui.login.fragment.LoginPasswordFragment
import com.ixdelix.loginmodule.ui.login.fragment.LoginSmsFragment
import com.google.gson.Gson
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.orFalse
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.login_activity_new_login.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers the activity with ARouter under this path, so other modules can open it by the path
 * string.
 */
@Route(path = "/LoginModule/LOGIN_ACTIVITY")
class NewLoginActivity : BaseActivity() {

    /**
     * Receives both outcomes of every getLoginToken call; it is built in initData before it is
     * handed to PhoneNumberAuthHelper.getInstance.
     */
    private lateinit var tokenListener: TokenResultListener

    /**
     * Subscription for signUp when the token came from the parsed success JSON; disposed in
     * onDestroy.
     */
    private var loginDisposable1: Disposable? = null

    /**
     * Subscription for signUp in the fallback branch, where the raw callback string is sent as the
     * token.
     */
    private var loginDisposable2: Disposable? = null

    private var loginDisposable3: Disposable? = null

    private var loginDisposable4: Disposable? = null

    /**
     * Kept in a field because it is registered with observeForever, which has no lifecycle
     * binding, so onDestroy must remove this exact instance.
     */
    private var loginStateObserver: Observer<ResourceState<String>>? = null

    /**
     * Counts DATA_ERROR results with data "0" and resets at 3. For example, the third such failure
     * shows the reset-password dialog and sets the count back to 0, so the sixth failure shows it
     * again.
     */
    private var passwordErrorCount = 0

    /**
     * Last WeChat user received by onHandleEvent; reused for the network-error retry and for the
     * bind screen's extras.
     */
    private var weChatUserInfo: WeChatUserInfo? = null

    /**
     * Fetched with an explicit key, so every lookup from this activity gets the same view model;
     * authHelper lives there and is shared by the listener, the button and the observers.
     */
    private val viewModelLazy: NewLoginViewModel by lazy {
        ViewModelProviders.of(this).get("KEY_LOGIN_ACTIVITY", NewLoginViewModel::class.java)
    }

    private val fragments by lazy {
        arrayListOf<Fragment>(LoginSmsFragment(), LoginPasswordFragment())
    }

    var phone: String? = null

    /**
     * The layout must be set before initData and initEvent, because both touch synthetic view
     * references from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity_new_login)
        init()
        initData()
        initEvent()
    }

    private fun init() {
        "进入初始化login".log()
        // A missing provider makes the safe calls skip the login-state subscription silently.
        val ixdelixProvider = ProviderManager.getIxdelixProvider()
        ixdelixProvider?.observeLoginState()?.ixdelixSubscribe()
        // Paired with unregister in onDestroy; without this, onHandleEvent never receives WeChat
        // events.
        EventBus.getDefault().register(this)
        AppLocalData.isFirstOpen = false
        setLightMode()
    }

    private fun initData() {
        MobclickBean.trackEvent("login_pageUV")
        // Each call asks for a token with a 10 * 1000 = 10000 ms timeout; the answer comes back
        // only through tokenListener.
        val oneKeyLogin = {
            viewModelLazy.authHelper.getLoginToken(this, 10 * 1000)
        }
        tokenListener = object : TokenResultListener {
            override fun onTokenSuccess(data: String?) {
                try {
                    // Any exception while parsing or reading the map jumps to the catch, which
                    // treats the whole callback string as the token.
                    val dataMap = Gson().fromJson(data, Map::class.java)
                    //截取全角冒号之前的提示文字
                    val msg = dataMap["msg"].toString().takeWhile { it != '：' }
                    msg.log()
                    // The safe cast gives null when the JSON code is not a string (Gson reads bare
                    // numbers as Double), and then neither accepted code matches.
                    val code = dataMap["code"] as? String
                    val token = dataMap["token"] as? String
                    "code:$code".log()
                    // Only these two codes start signUp. A success callback with any other code,
                    // or with a null token, does nothing further here.
                    if (code == "8000" || code == "600000") {

                        //用一键登录的 token 登录
                        token?.let {
                            // A success result goes to handleLoginResult. An error closes the auth
                            // page and posts NET_ERROR with empty data, so loginStateObserver
                            // shows the network dialog.
                            loginDisposable1 = LoginApi.signUp(token)
                                    .subscribe(Consumer<SignUpBean> { signUpBean ->
                                        viewModelLazy.handleLoginResult(signUpBean)
                                    }, Consumer<Throwable> {
                                        it.log()
                                        viewModelLazy.authHelper.hideLoginLoading()
                                        viewModelLazy.authHelper.quitLoginPage()
                                        viewModelLazy.loginStateLiveData.postValue(ResourceState(DataState.NET_ERROR_STATE, ""))
                                    })

                        }
                    }
                } catch (e: Exception) {
                    //用一键登录的 token 登录
                    data?.let {
                        loginDisposable2 = LoginApi.signUp(it)
                                .subscribe(Consumer<SignUpBean> { signUpBean ->
                                    viewModelLazy.handleLoginResult(signUpBean)
                                }, Consumer<Throwable> {
                                    it.log()
                                    viewModelLazy.authHelper.hideLoginLoading()
                                    viewModelLazy.authHelper.quitLoginPage()
                                    viewModelLazy.loginStateLiveData.postValue(ResourceState(DataState.NET_ERROR_STATE, ""))
                                })
                    }
                }
            }

            // Failure arrives here; the log runs on the callback thread, and the UI work is moved
            // into a MainScope coroutine on the main thread.
            override fun onTokenFailed(data: String?) {
                data?.apply {
                    this.log("一键登录")
                }
                MainScope().launch {
                    hideLoading() //结束登录加载框
                    "autoOneKeyLogin:${AppCacheData.autoLogin}".log("一键登录")
                    // The automatic first attempt (autoLogin true) fails silently apart from
                    // hiding the loading dialog. Only attempts started from the button reach the
                    // code handling below.
                    if (AppCacheData.autoLogin) return@launch
                    "按理应该暂时跑不到的代码2".log("一键登录")
                    try {
                        val dataMap = Gson().fromJson(data, Map::class.java)
                        //截取全角冒号之前的提示文字
                        val msg = dataMap["msg"].toString().takeWhile { it != '：' }
                        val resultCode = dataMap["code"] as? String
                        // The codes with empty bodies produce no toast; "-72932" only quits the
                        // page; any other code shows the message prefix, clears the pre-fetched
                        // info and quits the page.
                        when (resultCode) {
                            "200020" -> {
                            }
                            "-72931" -> {
                            }
                            "-72934" -> {
                            }
                            "-72932" -> {
                                viewModelLazy.authHelper.quitLoginPage()
                            }
                            "700000" -> {

                            }
                            else -> {
                                msg.log("一键登录")
                                com.ixdelix.commonlibrary.extension.showToast(msg)
                                viewModelLazy.authHelper.clearPreInfo()
                                viewModelLazy.authHelper.quitLoginPage()

                            }
                        }
                    } catch (e: Exception) {

                    }
                    // Runs after the code handling for every button-started failure, including the
                    // silent codes and a parse exception, so the auth page is always asked to
                    // close.
                    try {
                        viewModelLazy.authHelper.quitLoginPage()

                    } catch (e: Exception) {

                    }
                }
            }
        }
        // Exceptions from creating or configuring the helper are swallowed. This block must stay
        // before oneKeyLogin(), which reads authHelper.
        try {
            viewModelLazy.authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener)
            viewModelLazy.configureAuthUi(this)
        } catch (e: Throwable) {
        }
        // Marks the next attempt as automatic, so the failure branch stays quiet.
        AppCacheData.autoLogin = true
        oneKeyLogin()
        //一键登录按钮
        ll_login_one_btn.setOnClickListener {
            // Without agreement the button only shows a toast and starts no request.
            if (!isAgreed()) {
                com.dratavan.android.lib.utils.ToastUtils.show("请同意悦享的隐私协议和用户协议")
            } else {
                // A button-started attempt sets autoLogin to false, so a failure can surface a
                // toast and close the page.
                AppCacheData.autoLogin = false
                "点击按钮 autoOneKeyLogin :${AppCacheData.autoLogin}".log("一键登录")
                showLoading() //开始登录加载框
                oneKeyLogin()
            }
        }
    }

    private fun initEvent() {
        // The checkbox sits inside the included treaty layout; its state is pushed into
        // agreementAcceptedLiveData, which isAgreed reads.
        findViewById<View>(R.id.fragment_treaty).findViewById<CheckBox>(R.id.cb_agree).setOnCheckedChangeListener { _, isChecked ->
            viewModelLazy.agreementAcceptedLiveData.value = isChecked
        }
        "initEvent".log("login")
        // This handler only clears cached login data and records the event; the login itself
        // continues in onHandleEvent when a WeChatUserInfo event is posted.
        login_we_chat_iv.setDelayClickListener {
            if (!isAgreed()) {
                com.dratavan.android.lib.utils.ToastUtils.show("请同意悦享的隐私协议和用户协议")
                return@setDelayClickListener
            }
            viewModelLazy.clearLoginCache()
            MobclickBean.trackEvent("WC_login")
        }
        //合作品牌登陆
        ll_login_collaborate.setOnClickListener {
            if (!isAgreed()) {
                showToast("请同意悦享的隐私协议和用户协议")
                return@setOnClickListener
            }
            // Opens LoginCooperationFragment hosted inside IxdelixNoTitleActivity.
            BLBaseActivity.startTargetActivity(this,
                    LoginCooperationFragment::class.java,
                    IxdelixNoTitleActivity::class.java)
        }
        //数据观察
        viewModelLazy.phoneCodeStateLiveData.observe(this, Observer {
            // The loading dialog is hidden for every state, including states that show no toast.
            hideLoading()
            when (it?.dataState) {
                DataState.HAVE_DATA_STATE -> com.ixdelix.commonlibrary.extension.showToast(getString(R.string.login_toast_send_check_code))
                DataState.DATA_ERROR_STATE -> com.ixdelix.commonlibrary.extension.showToast(getString(R.string.login_toast_phone_invalid))
                DataState.NET_ERROR_STATE -> com.ixdelix.commonlibrary.extension.showToast(getString(R.string.login_net_error))
                else -> {}
            }
        })
        loginStateObserver = Observer<ResourceState<String>> { resource ->
            "viewModel.loginState".log("login")
            hideLoading()
            resource ?: return@Observer
            when (resource.dataState) {
                DataState.HAVE_DATA_STATE -> {
                    // Data "0" and "2" finish the screen, "1" keeps it open, and any other value
                    // falls through to the onResume-and-finish path below. "2" also finishes all
                    // activities and clears the session.
                    when (resource.data) {
                        "0" -> {
                            ProviderManager.getIxdelixProvider()?.onResume()
                            finish()
                            return@Observer
                        }
                        "1" -> return@Observer
                        "2" -> {
                            App.getInstance().finishAllActivities()
                            ProviderManager.getLoginDataProvider()?.clearSession()
                            finish()
                            return@Observer
                        }
                    }
                    val ixdelixProvider = ProviderManager.getIxdelixProvider()
                    ixdelixProvider?.onResume()
                    finish()
                }
                DataState.DATA_ERROR_STATE -> {
                    when (resource.data) {
                        "0" -> {
                            // Only data "0" counts toward the reset-password prompt; the other
                            // error codes map straight to toasts.
                            passwordErrorCount++
                            if (passwordErrorCount >= 3) {
                                passwordErrorCount = 0
                                CustomNormalDialog(this@NewLoginActivity).apply {
                                    setMessage(R.string.login_password_error_reget)
                                    addPositiveButton {
                                        BLBaseActivity.startTargetActivity(this@NewLoginActivity,
                                                ForgetPasswordSMSFragment::class.java,
                                                IxdelixCupertinoTitleActivity::class.java)
                                    }
                                    addNegativeButton { }
                                }
                            } else {
                                showToast(R.string.login_phone_or_passwrod_error)
                            }
                        }
                        "1" -> {
                            //验证码错误
                            showToast(R.string.login_verification_code_not_valid)
                        }
                        "2" -> {
                            //手机号或密码错误
                            showToast(R.string.login_phone_or_passwrod_error)
                        }
                        "3" -> {
                            //账号不存在
                            showToast(R.string.login_account_not_exist)
                        }
                        "4" -> {
                            showToast("验证码已失效，请重新获取")
                        }
                        "5" -> {
                            showToast("请使用验证码登陆")
                        }
                        else -> showToast(R.string.login_fail)
                    }
                }
                // The positive button takes no action here, unlike the WeChat network dialog,
                // which retries.
                DataState.NET_ERROR_STATE -> CustomNormalDialog(this@NewLoginActivity).apply {
                    setMessage(R.string.login_net_back_off)
                    addPositiveButton {

                    }
                    addNegativeButton { }
                }
                else -> {}
            }
        }
        // observeForever also delivers results posted while the activity is stopped, for example
        // after signUp finishes while the auth page covers it; the observer is removed in
        // onDestroy.
        viewModelLazy.loginStateLiveData.observeForever(loginStateObserver!!)
        viewModelLazy.wechatLoginLiveData.observe(this, Observer {
            hideLoading()
            when (it?.dataState) {
                DataState.NET_ERROR_STATE -> CustomNormalDialog(this).apply {
                    setMessage(R.string.login_net_back_off)
                    addPositiveButton { viewModelLazy.loginWithWeChat(weChatUserInfo) }
                    addNegativeButton { }
                }

                DataState.DATA_ERROR_STATE -> {
                    showToast("微信登录失败，请换一种方式登录悦享")
                }
                DataState.HAVE_DATA_STATE -> {
                    // The unbind marker opens BindWeChatActivity with the stored openid and
                    // unionid; it is started from App's top activity rather than from this one.
                    when (it?.data?.errormessage) {
                        "wechat-account-unbind" -> {
                            val intent = Intent(this, BindWeChatActivity::class.java)
                            intent.putExtra("wechat_open_id", weChatUserInfo?.openid)
                            intent.putExtra("wechat_union_id", weChatUserInfo?.unionid)
                            App.getInstance().topActivity.startActivity(intent)
                        }
                        else -> showToast("微信登录失败，请换一种方式登录悦享")
                    }
                }
                else -> {}
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1 with a non-null result intent, a toast asks the user to log in again;
        // a null intent shows nothing.
        if (requestCode == 1) {
            data ?: return
            val phoneNumber = data.getStringExtra("phone_number")
            val password = data.getStringExtra("password")
            ToastUtils.showToast(this, R.string.login_reset_passwrod_success_relogin)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Releases everything registered during setup: the EventBus subscription, the signUp
     * subscriptions and the forever observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        "onDestroy".log("login")
        EventBus.getDefault().unregister(this)
        loginDisposable2?.dispose()
        loginDisposable1?.dispose()
        loginDisposable4?.dispose()
        loginDisposable3?.dispose()
        loginStateObserver?.let { viewModelLazy.loginStateLiveData.removeObserver(it) }
    }

    /**
     * A null value, which is the state before the checkbox is ever toggled, counts as not agreed.
     */
    fun isAgreed(): Boolean = viewModelLazy.agreementAcceptedLiveData.value.orFalse()

    /**
     * EventBus delivers this on the main thread, so showLoading and the view model call run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(message: WeChatUserInfo?) {
        message ?: return
        showLoading()
        // Stored before the login starts, so the retry dialog and the bind intent use this same
        // user info.
        weChatUserInfo = message
        LogUtils.info(message.toString())
        viewModelLazy.loginWithWeChat(message)
    }

    companion object

}

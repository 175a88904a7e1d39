/*
 * Drives the login screen: phone and password checks as Rx streams over text fields, sending and
 * checking SMS codes, login by SMS code or password, and WeChat login. Each network call runs on
 * the io thread, is held in disposables and reports through postValue into one of the LiveData
 * fields. Both login paths end in handleLoginResult. It either maps the error to a code, or saves
 * the user data, fetches health records and then posts the next destination.
 */
package com.ixdelix.loginmodule.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.DataApplication
import com.ixdelix.dataserviceslibrary.DataState
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.WeightStepStore
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.WeChatUserInfo
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.net.UserApi
import com.ixdelix.loginmodule.ui.register.InputPassWordActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.widget.RxTextView
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * 登录页状态：短信验证码登录、密码登录、一键登录和微信登录的结果
 * loginStateLiveData 成功时 "0" 进入首页，"2" 资料未完善；失败时 "0"~"5" 为错误类型
 */
class NewLoginViewModel : ViewModel() {

    companion object {
        const val Id_code_invalid_code = "6"
    }

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authHelper: PhoneNumberAuthHelper

    /**
     * Also receives NET_ERROR_STATE with "" when the login request itself fails.
     */
    val loginStateLiveData = MutableLiveData<ResourceState<String>>()
    val phoneCodeStateLiveData = MutableLiveData<ResourceState<String>>()
    val verifyCodeLiveData = MutableLiveData<Resource<BaseEntity<JsonObject>>>()
    val phoneNumberLiveData = MutableLiveData<String>()
    val agreementAcceptedLiveData = MutableLiveData<Boolean>()
    /**
     * null after clearLoginCache. Otherwise it holds the reply of a WeChat login that did not end
     * in a login, or an error state with null.
     */
    val wechatLoginLiveData = MutableLiveData<ResourceState<SignUpBean>>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /** 一键登录的授权页由 SDK 自己绘制，这里没有需要配置的内容 */
    fun configureAuthUi(activity: Activity) {}

    /**
     * Only the length is checked, so any 11 characters pass.
     */
    fun isPhoneValid(phone: String) = phone.length == 11

    /**
     * Each text change re-runs the check on the trimmed text, and RxTextView.textChanges also
     * emits the current text on subscribe.
     */
    fun observePhoneValid(editText: EditText): Observable<Boolean> =
            RxTextView.textChanges(editText).map { isPhoneValid(it.toString().trim()) }

    fun observeNotEmpty(editText: EditText): Observable<Boolean> =
            RxTextView.textChanges(editText).map { it.toString().trim().isNotEmpty() }

    fun observePasswordValid(editText: EditText): Observable<Boolean> =
            RxTextView.textChanges(editText).map { it.toString().trim().length >= 6 }

    /**
     * 发送登录验证码
     */
    fun sendSmsCode(phone: String) {
        disposables.add(UserApi.NetApi.ApiHolder.getApi().sendSmsCode(phone, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only the exact message "smsCode-has-been-sent!" counts as sent. Any other
                    // reply becomes DATA_ERROR_STATE carrying its message, and a network failure
                    // becomes NET_ERROR_STATE with "".
                    val state = if (it.errormessage == "smsCode-has-been-sent!") DataState.HAVE_DATA_STATE else DataState.DATA_ERROR_STATE
                    phoneCodeStateLiveData.postValue(ResourceState(state, it.errormessage))
                }, {
                    phoneCodeStateLiveData.postValue(ResourceState(DataState.NET_ERROR_STATE, ""))
                }))
    }

    /**
     * 登录，sms 为 true 时 secret 是短信验证码，否则是密码
     */
    fun login(sms: Boolean, phone: String, secret: String) {
        // The body looks like {"phone_number": ..., "password": ..., "deviceInfo": {...}}, with
        // "verification_code" in place of "password" when sms is true.
        val json = JsonObject()
        json.addProperty("phone_number", phone)
        json.addProperty(if (sms) "verification_code" else "password", secret)
        json.add("deviceInfo", RequestJsonBuilder.buildDeviceInfoObject(App.getInstance(), ""))
        disposables.add(UserApi.NetApi.ApiHolder.getApi().postLogin(RetrofitClient.toRequestBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe({ handleLoginResult(it) }, {
                    loginStateLiveData.postValue(ResourceState(DataState.NET_ERROR_STATE, ""))
                }))
    }

    /**
     * 保存登录结果，资料完整时进入首页，否则去完善资料
     */
    fun handleLoginResult(bean: SignUpBean) {
        val user = bean.user
        // A reply marked successful but carrying no user is also treated as a failure.
        if (!bean.isSuccess || user == null) {
            // For example, "invalid-password" gives "0" and "password-is-null" gives "5"; unknown
            // messages are passed on unchanged.
            val code = when (bean.errormessage) {
                "invalid-password" -> "0"
                "invalid-verification-code" -> "1"
                "invalid-phone_number" -> "2"
                "user-cannot-be-found" -> "3"
                "verification-code-not-valid" -> "4"
                "password-is-null" -> "5"
                else -> bean.errormessage
            }
            loginStateLiveData.postValue(ResourceState(DataState.DATA_ERROR_STATE, code))
            return
        }
        // The phone number goes into its own preferences file, separate from the saved user info.
        App.getAppContext().getSharedPreferences("PERMANENT_CONSTANTS_TAB", Context.MODE_PRIVATE).edit()
                .putString("PERMANENT_CONSTANTS_PHONE", user.phone_number).apply()
        UserConfigProvider.getInstance().userImInfo = bean.imInfo
        UserConfigProvider.getInstance().inviteConsultInfo = bean.inviteConsultInfo
        UserConfigProvider.getInstance().saveUserInfo(user, true)
        UserConfigProvider.getInstance().inviterInfo = bean.inviterInfo
        DataApplication.getApplicationInstance().setCacheTime(user.timestamp)
        // A unit of "j" gives step 1; any other unit gives 2.
        WeightStepStore.setWeightStep(if (user.unit == "j") 1 else 2)
        // This is read before the records request, so the destination is fixed at this point.
        // ignoreElements and onErrorComplete make the state post after the fetch whether it
        // succeeds or fails: "0" for a complete profile, "2" otherwise.
        val profileComplete = UserConfigProvider.getInstance().isProfileComplete
        // 拉取健康档案存入缓存（首页报告卡片先读缓存），再进入首页
        disposables.add(RepositoryFactory.usrRepository.getUserHealthRecords(true)
                .subscribeOn(Schedulers.io())
                .ignoreElements().onErrorComplete()
                .subscribe { loginStateLiveData.postValue(ResourceState(DataState.HAVE_DATA_STATE, if (profileComplete) "0" else "2")) })
    }

    /**
     * 新用户校验短信验证码，通过后去设置密码注册
     */
    fun verifySmsCode(phone: String, code: String) {
        // setValue must run on the main thread; the reply arrives later through postValue.
        verifyCodeLiveData.value = Resource.loading()
        val json = JsonObject()
        json.addProperty("verification_code", code)
        json.addProperty("phone_number", phone)
        disposables.add(UserApi.NetApi.ApiHolder.getApi().checkVerificationCode(RetrofitClient.toRequestBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only code 1 counts as verified; otherwise the server's alertMsg becomes the
                    // error.
                    verifyCodeLiveData.postValue(if (it.code == 1) Resource.success(it) else Resource.error(it.alertMsg))
                }, {
                    // A network failure gives the login_net_back_off string.
                    verifyCodeLiveData.postValue(Resource.error(App.getInstance().resources.getString(R.string.login_net_back_off)))
                }))
    }

    /**
     * 注册：已验证的手机号去设置密码页完成注册
     */
    fun registerAccount(phone: String, password: String?) {
        val activity = App.getInstance().topActivity
        // Starts from whichever activity is on top, passing the phone under "PHONE_NUMBER_KEY".
        activity.startActivity(Intent(activity, InputPassWordActivity::class.java).putExtra("PHONE_NUMBER_KEY", phone))
    }

    /**
     * 清掉上一次微信登录的结果，拉起微信授权
     */
    fun clearLoginCache() {
        // Resetting to null keeps an earlier WeChat result from being read as the new one.
        wechatLoginLiveData.value = null
        WeChatShare.getInstance(App.getAppContext()).run {
            // If the WeChat app is not installed, only a toast is shown and no login starts.
            if (isWXAppInstalled) loginWeChat() else "请先安装微信哦!".showToast()
        }
    }

    fun loginWithWeChat(userInfo: WeChatUserInfo?) {
        if (userInfo == null) {
            wechatLoginLiveData.postValue(ResourceState(DataState.DATA_ERROR_STATE, null))
            return
        }
        // The user info is serialized with Gson, and deviceInfo is added as a JSON string rather
        // than as a nested object as in login.
        val json = JSONObject(Gson().toJson(userInfo))
        json.put("deviceInfo", RequestJsonBuilder.buildDeviceInfoJson(App.getAppContext(), "").toString())
        disposables.add(UserApi.NetApi.ApiHolder.getApi().wechatForward(RetrofitClient.toRequestBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only "wechat-login-success" goes through handleLoginResult and
                    // loginStateLiveData; any other reply is handed to wechatLoginLiveData with
                    // the bean.
                    if (it.errormessage == "wechat-login-success") handleLoginResult(it)
                    else wechatLoginLiveData.postValue(ResourceState(DataState.HAVE_DATA_STATE, it))
                }, {
                    // A network failure posts NET_ERROR_STATE with null.
                    wechatLoginLiveData.postValue(ResourceState(DataState.NET_ERROR_STATE, null))
                }))
    }
}

/*
 * Password step of sign-up. It reads the phone number from the launching intent and enables the
 * confirm button once the password reaches six characters. On confirm it posts the phone, password
 * and device info to the register API. The request is subscribed on an io thread and never moved
 * back, so every UI change goes through App.runOnMainThread. On success it stores phone, user, IM
 * and invite data, starts contact loads, may fetch IM info through IMInfoConsumer, and finally
 * runs NavigateToEnterRunnable; failures only show a toast.
 */
package com.ixdelix.loginmodule.ui.register

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.dataserviceslibrary.DataApplication
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.net.UserApi
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.widget.RxTextView
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.login_activity_input_pass_word.*

class InputPassWordActivity : BaseLifeActivity() {


    // Filled by initData; stays null when the intent lacks the extra, and Gson then writes
    // phone_number as JSON null.
    private var phoneNumber: String? = null

    @SuppressLint("CheckResult")
    private fun registerAccount(phone: String?, password: String) {
        showLoading()
        val loginInfo = JsonObject()
        loginInfo.addProperty("phone_number", phone)
        loginInfo.addProperty("password", password)
        val deviceInfo = RequestJsonBuilder.buildDeviceInfoJson(App.getAppContext(), "")
        deviceInfo?.put("idfa", "")
        // Device info is embedded as a string property, not as a nested JSON object.
        loginInfo.addProperty("deviceInfo", deviceInfo.toString())
        // The request is disposed when the activity is destroyed; a transport error goes to the
        // second consumer, which shows a generic failure toast.
        UserApi.NetApi.ApiHolder.getApi()
                .register(RetrofitClient.toRequestBody(loginInfo.toString()))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer<BaseEntity<SignUpBean>> { entity ->
                    App.runOnMainThread(Runnable { hideLoading() })
                    // Code 1 is the only success case; any other code shows the server's alertMsg.
                    if (entity.code == 1) {
                        MobclickBean.onEvent("SP_success")
                        // apply writes the phone to preferences asynchronously.
                        App.getAppContext().getSharedPreferences("PERMANENT_CONSTANTS_TAB", Context.MODE_PRIVATE).edit().putString("PERMANENT_CONSTANTS_PHONE", phone).apply()
                        val user = entity.data.user
                        UserConfigProvider.getInstance().userImInfo = entity.data.imInfo
                        UserConfigProvider.getInstance().inviteConsultInfo = entity.data.inviteConsultInfo
                        UserConfigProvider.getInstance().saveUserInfo(user, true)
                        UserConfigProvider.getInstance().inviterInfo = entity.data.inviterInfo

                        observeSafely(ContactApi.loadConsultList()).abortExceptionSubscribe()
                        observeSafely(ContactApi.loadPrinciples()).abortExceptionSubscribe()

                        // Falls back to "0" when data, user or timestamp is null.
                        DataApplication.getApplicationInstance().setCacheTime(entity.data?.user?.timestamp
                                ?: "0")
                        observeSafely(ContactApi.syncContactCache()).abortExceptionSubscribe()

                        // IM info is fetched only for users flagged active in IM; its errors are
                        // dropped by ErrorIgnoringConsumer.
                        if (entity.data != null && entity.data?.user != null && entity.data?.user?.isActiveInIM!!) {
                            RepositoryFactory.getContactsRepository().currentUserImInfo
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(
                                            IMInfoConsumer, ErrorIgnoringConsumer)
                        }
                        // Navigation runs after all user state above has been stored.
                        App.runOnMainThread(NavigateToEnterRunnable)
                    } else {
                        App.runOnMainThread(Runnable { showToast(entity.alertMsg) })
                    }
                }, Consumer<Throwable> { throwable -> App.runOnMainThread(Runnable { hideLoading(); showToast("注册失败，请稍后再试") }) })
    }

    // Enabled and clickable are always kept equal.
    private fun updateConfirmButton(b: Boolean) {
        confirm_btn.isEnabled = b
        confirm_btn.isClickable = b
    }

    private fun initData() {
        phoneNumber = intent.getStringExtra("PHONE_NUMBER_KEY")
    }

    @SuppressLint("CheckResult")
    private fun initEvent() {

        // Length is measured on the raw text, while the click handler sends the trimmed text.
        RxTextView.textChanges(input_pwd_et)//监听控件变动
                .subscribe(Consumer<CharSequence> { charSequence -> updateConfirmButton(input_pwd_et.text.toString().length >= 6) })
        CommonUtils.setDelayClickListener(confirm_btn) {
            MobclickBean.onEvent("SP_confirm")
            registerAccount(phoneNumber, input_pwd_et.text.toString().trim())
        }
    }

    private fun initView() {
        CommonUtils.setLightMode(this)
        StringUtils.setBlankFilter(input_pwd_et, 22)//去空格
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the init methods touch the synthetic view properties.
        setContentView(R.layout.login_activity_input_pass_word)
        MobclickBean.onEvent("SP_set_passwordUV")
        CommonUtils.setLightMode(this)
        initView()
        initEvent()
        // phoneNumber is only read on click, so loading it after the listeners are wired is
        // enough.
        initData()
    }

    // Back presses are ignored, so this screen cannot be left with the back key.
    override fun onBackPressed() {}
}

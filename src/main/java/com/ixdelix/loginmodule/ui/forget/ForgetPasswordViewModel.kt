/*
 * Drives the forgot-password flow through three separate network calls: sending an SMS code,
 * checking that code against the phone number, and resetting the password. Each call first sets
 * its LiveData to loading, then subscribes on the io scheduler and posts a success or error
 * Resource from that background thread. Each request keeps its own Disposable, which onCleared
 * disposes so late results are dropped. Nothing here enforces the order of the steps; the screen
 * decides that.
 */
package com.ixdelix.loginmodule.ui.forget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.net.UserApi
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 忘记密码页面状态
 */
class ForgetPasswordViewModel : ViewModel() {

    /**
     * Each field holds only the latest subscription for its request, because starting the same
     * request again overwrites it, so onCleared disposes only the newest one.
     */
    private var sendCodeDisposable: Disposable? = null
    private var verifyDisposable: Disposable? = null
    private var resetDisposable: Disposable? = null

    val sendCodeLiveData = MutableLiveData<Resource<BaseBean>>()
    val verifyLiveData = MutableLiveData<Resource<BaseEntity<JsonObject>>>()
    val resetLiveData = MutableLiveData<Resource<BaseBean>>()

    override fun onCleared() {
        super.onCleared()

        sendCodeDisposable?.dispose()
        verifyDisposable?.dispose()
        resetDisposable?.dispose()
    }

    /**
     * 发送验证码
     */
    fun sendSmsCode(phone: String) {
        // This is set with value rather than postValue, so the call must come from the main
        // thread. The result later arrives on an io thread, which is why postValue is used there.
        sendCodeLiveData.value = Resource.loading()
        sendCodeDisposable = UserApi.NetApi.ApiHolder.getApi().sendSmsCode(phone, 2).subscribeOn(Schedulers.io()).subscribe({ baseBean ->
            val resource = when (baseBean.errormessage) {
                "smsCode-has-been-sent!" -> //验证码已经发送
                    Resource.success(baseBean)
                "invalid-phone_number" -> //手机号无效
                    Resource.error("")
                "phone-number-already-registered" -> //手机号已经注册
                    Resource.error("")
                "user-cannot-be-found" -> //用户不存在
                    Resource.error("")
                "phone-number-not-registered" -> //手机号未注册
                    Resource.error("")
                "verification-code-not-valid" -> //没有验证码或验证码未过期
                    Resource.error("")
                "invalid-verification-code" -> //验证码错误
                    Resource.error("")
                "already-binded-wechat" -> //微信已被使用
                    Resource.error("")
                // A missing errormessage also ends in error, so only the exact sent message counts
                // as success.
                null -> //{返回数据为空}
                    Resource.error("")
                else -> Resource.error("")
            }
            sendCodeLiveData.postValue(resource)
        }) { throwable ->

            sendCodeLiveData.postValue(Resource.error(""))

        }

    }

    /**
     * 校验登录验证码
     */
    fun verifySmsCode(sms: String, phone: String) {
        verifyLiveData.value = Resource.loading()
        val jsonObject = JsonObject()
        jsonObject.addProperty("verification_code", sms)
        jsonObject.addProperty("phone_number", phone)
        val json = jsonObject.toString()
        verifyDisposable = UserApi.NetApi.ApiHolder.getApi().checkVerificationCode(RetrofitClient.toRequestBody(json)).subscribeOn(Schedulers.io()).subscribe({
            // Only code 1 counts as success. Any other code passes the server's alertMsg on as the
            // error message.
            if (it.code == 1) {
                verifyLiveData.postValue(Resource.success(it))
            } else {
                verifyLiveData.postValue(Resource.error(it.alertMsg))
            }
        }, {
            // Transport failures use a localized string from the app resources instead of a server
            // message.
            verifyLiveData.postValue(Resource.error(App.getInstance().resources.getString(R.string.login_net_back_off)))
        })
    }

    /**
     * 重置密码
     */
    fun resetPassword(phone: String, sms: String, password: String) {
        resetLiveData.value = Resource.loading()
        val jsonObject = JsonObject()
        jsonObject.addProperty("phone_number", phone)
        jsonObject.addProperty("verification_code", sms)
        jsonObject.addProperty("password", password)
        val json = jsonObject.toString()
        resetDisposable = UserApi.NetApi.ApiHolder.getApi().resetPassword(RetrofitClient.toRequestBody(json)).subscribeOn(Schedulers.io()).subscribe({
            // Unlike verification, success here comes from isSuccess on the response rather than
            // from a code check.
            val resource = if (it.isSuccess) {
                Resource.success(it)
            } else {
                Resource.error("")
            }
            resetLiveData.postValue(resource)

        }, {
            resetLiveData.postValue(Resource.error(""))

        })
    }
}

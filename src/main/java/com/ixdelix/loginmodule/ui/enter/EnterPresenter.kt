/*
 * Runs WeChat login for the entry screen. startWeChatLogin calls loginWeChat only when the WeChat
 * app is installed. The activity's event handler passes the user info it receives on to
 * loginWithWeChat. loginWithWeChat posts that info and the device info to the server and branches
 * on the returned errormessage. On success it stores session data and starts background syncs,
 * then either stops at an incomplete profile or waits for message observation before closing.
 * Unbound accounts go to the binding screen, and every other case shows a failure toast.
 */
package com.ixdelix.loginmodule.ui.enter

import android.annotation.SuppressLint
import android.content.Intent

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.dataserviceslibrary.DataApplication
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.domain.WeChatUserInfo
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder
import com.ixdelix.dataserviceslibrary.WeightStepStore
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.loginmodule.net.UserApi
import com.ixdelix.loginmodule.ui.bind.BindWeChatActivity
import com.google.gson.Gson
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class EnterPresenter(lifecycleProvider: LifecycleProvider<ActivityEvent>) : ActivityPresenter<EnterView>(lifecycleProvider){

    /** 结束登录界面  */
    private fun logoutAndFinish() {
        // Calls the provider's onResume and then finishes the screen; if destroy has already
        // cleared the view, only the provider call takes effect.
        ProviderManager.getIxdelixProvider()?.onResume()
        view?.finish()
    }

    fun startWeChatLogin() {
        WeChatShare.getInstance(App.getAppContext()).run {
            // If the app is missing, a toast asks the user to install WeChat, and login does not
            // start.
            if (this.isWXAppInstalled) {
                loginWeChat()
            } else {
                view?.showToast("请先安装微信哦!")
            }
        }
    }

    override fun init() {}
    /**
     * Clearing the view makes later callbacks that use view?.… do nothing once the screen is torn
     * down.
     */
    override fun destroy() {
        view = null
    }

    /**
     * The returned Disposables are dropped; bindUntilEvent ends the request stream when the
     * activity is destroyed.
     */
    @SuppressLint("CheckResult")
    fun loginWithWeChat(userInfo: WeChatUserInfo?) {
        view.showLoading()
        // A null userInfo sends no request.
        if (userInfo != null) {
            val data = Gson().toJson(userInfo)
            val deviceInfo = RequestJsonBuilder.buildDeviceInfoJson(App.getAppContext(), "")
            val json = JSONObject(data)
            // deviceInfo is stored as a string value holding the device JSON, not as a nested JSON
            // object.
            json.put("deviceInfo", deviceInfo.toString())
            // subscribeOn(io) with no observeOn means the callbacks below run off the main thread,
            // so every view update is wrapped in App.runOnMainThread.
            UserApi.NetApi.ApiHolder.getApi().wechatForward(RetrofitClient.toRequestBody(json.toString()))
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The server reports the outcome through errormessage, so the branch depends
                    // on exact string matches.
                    when (it.errormessage) {
                        "wechat-login-success" -> {
                            // Session state is saved before the syncs below, which run after it.
                            DataApplication.getApplicationInstance().setCacheTime(it.user.timestamp)
                            UserConfigProvider.getInstance().apply {
                                userImInfo = (it.imInfo)
                                inviteConsultInfo = (it.inviteConsultInfo)
                                saveUserInfo(it.user, true)
                                inviterInfo = it.inviterInfo
                            }
                            // A unit of "j" selects weight step 1; any other value, including
                            // null, selects 2.
                            WeightStepStore.setWeightStep(
                                if (it.user?.unit == "j") 1 else 2
                            )
                            // These three loads run without waiting, and their results are not
                            // used here.
                            ContactApi.loadConsultList().observeSafely().abortExceptionSubscribe()

                            ContactApi.loadPrinciples().observeSafely().abortExceptionSubscribe()

                            ContactApi.syncContactCache().observeSafely().abortExceptionSubscribe()

                            // IM info is fetched only for users active in IM; ImInfoConsumer then
                            // starts IM login, and errors and completion are ignored.
                            if (it.user.isActiveInIM) {
                                RepositoryFactory.getContactsRepository().currentUserImInfo
                                    .subscribe(
                                        ImInfoConsumer,
                                        IgnoreErrorConsumer,
                                        EmptyAction
                                    )
                            }

                            // With an incomplete profile, every other activity is closed, loading
                            // is hidden and the session is cleared, and the method returns before
                            // observing messages, so the entry screen stays open.
                            if (!UserConfigProvider.getInstance().isProfileComplete()) {
                                App.getInstance().finishOthersExceptClass(NewEnterActivity::class.java)
                                App.runOnMainThread {
                                    view?.hideLoading()
                                    ProviderManager.getLoginDataProvider()?.clearSession()
                                }
                                return@subscribe
                            }
                            // Inside doOnComplete, `it` is still the login response, not a value
                            // from observeMessages. Example: isSuccess true leads to init2 and
                            // closing the screen, while false only shows the failure toast.
                            ProviderManager.getIxdelixProvider()?.observeMessages()?.doOnComplete {
                                if (it != null && it.isSuccess) {
                                    App.runOnMainThread {
                                        view?.hideLoading()
                                    }
                                    ProviderManager.getIxdelixProvider()?.init2()

                                    logoutAndFinish()

                                } else {
                                    App.runOnMainThread {
                                        view?.hideLoading()
                                    }
                                    App.runOnMainThread {
                                        view?.showToast("微信登录失败，请换一种方式登录变啦")
                                    }

                                }
                            }?.doOnError {
                                // An error from message observation is handled like a failed
                                // response: loading is hidden and the failure toast is shown.
                                App.runOnMainThread {
                                    view?.hideLoading()
                                }
                                App.runOnMainThread {
                                    view?.showToast("微信登录失败，请换一种方式登录变啦")
                                }
                            }?.subscribe(NoOpConsumer(), ErrorLogConsumer())

                        }
                        "wechat-account-unbind" -> {
                            // The account is not bound yet: the binding screen opens from the top
                            // activity and receives both WeChat ids as extras.
                            App.runOnMainThread {
                                view?.hideLoading()
                            }

                            val intent = Intent(
                                App.getInstance().topActivity,
                                BindWeChatActivity::class.java
                            )
                            intent.putExtra("wechat_open_id", userInfo.openid)
                            intent.putExtra("wechat_union_id", userInfo.unionid)
                            App.getInstance().topActivity.startActivity(intent)
                        }
                        else -> {
                            // Any errormessage other than the two handled above counts as a login
                            // failure.
                            App.runOnMainThread {
                                view?.hideLoading()
                                view?.showToast("微信登录失败，请换一种方式登录变啦")
                            }
                        }
                    }
                }, {
                    // Network or response-handling errors end up in the same failure UI.
                    App.runOnMainThread {
                        view?.hideLoading()
                        view?.showToast("微信登录失败，请换一种方式登录变啦")
                    }
                })

        }
    }
}

/*
 * This splash screen holds back all startup work until the user has agreed to the privacy policy.
 * It then asks the presenter to load startup data and pick a route. The presenter answers through
 * the SplashView callbacks, and every one of them runs its work through showDialogInit.
 * showMainPage either goes home straight away or first shows a startup ad. The ad listener
 * callbacks share hasNavigated so that home is opened once.
 */
package com.ixdelix.app.splash

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.os.IxdelixApplication
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.dataserviceslibrary.DataApplication
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.ADBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.ixdelix.dataserviceslibrary.weight.advertising.AdvertisingView
import com.dratavan.android.lib.ktx.clickSpan
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import top.dratavan.stethomodule.R

@Route(path = "/ixdelix/SPLASH_ACTIVITY")
class SplashActivity : BaseLifeMVPActivity<SplashView, SplashPresenter>(), SplashView {
    /**
     * This scope is cancelled in onDestroy, so coroutines launched on it stop with the activity.
     */
    private val mainScope = MainScope()
    /**
     * The ad listener sets this after its first goHome, so skip, click and the countdown tick
     * together open home at most once.
     */
    private var hasNavigated = false
    /**
     * The dialog is handed to DialogQueue instead of having show called on it directly.
     */
    private fun showListDialog(dialog: Dialog) {
        DialogQueue.enqueue(dialog, null)
    }
    
    /**
     * The home provider is resumed only after consent. Callers are responsible for finishing the
     * splash.
     */
    private fun goHome() {
        showDialogInit {
            ProviderManager.getIxdelixProvider()?.onResume()
        }
    }

    override fun attachView(): SplashView {
        return this
    }

    override fun initLayout(): Int {
        return com.ixdelix.app.R.layout.activity_home
    }


    /**
     * This reconnects the provider and clears the first-open flag before any consent check runs.
     */
    override fun init() {
        ProviderManager.getIxdelixProvider()?.reconnect()
        AppLocalData.isFirstOpen = false
    }

    override fun initView() {
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // If the policy is not yet agreed, nothing below runs until the user taps agree in the
        // dialog.
        showDialogInit {
            (mPresenter as SplashPresenter).fetchStartUp()
            (mPresenter as SplashPresenter).prefetchData()

            // A MAIN/LAUNCHER intent on an activity that is not the task root means the app's task
            // already exists. The splash just finishes and reveals that task instead of starting
            // the flow again.
            if (!isTaskRoot) {
                val mainIntent = intent
                val action = mainIntent.action
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                } else {
                    (mPresenter as SplashPresenter).navigateAfterSplash()
                }
            } else {
                (mPresenter as SplashPresenter).navigateAfterSplash()
            }
        }
    }

    /**
     * The session is cleared before the splash closes.
     */
    override fun goInformationImprove() {
        showDialogInit {
            ProviderManager.getLoginDataProvider()?.clearSession()
            finish()
        }
    }

    override fun initEvent() {}
    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }

    /**
     * Passing zero for both animations suppresses the transition when the splash leaves the
     * screen.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    /**
     * The transition is suppressed in the same way when the splash returns.
     */
    override fun onResume() {
        super.onResume()
        overridePendingTransition(0, 0)
    }

    @SuppressLint("CheckResult")
    override fun goLogin() {
        showDialogInit {
            ProviderManager.getLoginDataProvider()?.logout()
            finish()
        }
    }

    override fun showMainPage() {
        // The ad lookup runs on a worker thread, and all UI work is posted back with
        // App.runOnMainThread.
        ThreadFactory.getInstance().getExecutor().execute {

            val adBean: ADBean? = AdStartUpRepository.getAdInfo()
            // The ad is skipped when the bean or appAd is null, exhibit is false or topPath is
            // empty. In that case home opens and the splash finishes at once.
            if (adBean?.appAd == null || !adBean.exhibit || TextUtils.isEmpty(adBean.topPath)) {
                App.runOnMainThread {
                    goHome()
                    finish()
                }
            } else {
                App.runOnMainThread {
                    MobclickBean.logEvent("bllaunch_ad_enter")
                    // On the ad path the splash is not finished here; it finishes only when the ad
                    // calls onFinish.
                    AdvertisingView.show(this@SplashActivity, 3, adBean.topPath, adBean.bottomPath, adBean.appAd.showFootpic, object : AdvertisingView.AdListener {
                        override fun onSkip(content: String?) {
                            // 检查是否已经跳转过，避免重复执行
                            if (!hasNavigated) {
                                goHome()
                                hasNavigated = true
                            }
                        }

                        // An ad with an href opens home first, if not already done, and then its
                        // page. An ad without an href only opens home.
                        override fun onAdClick(content: String?) {
                            if (!TextUtils.isEmpty(adBean.appAd.href)) {
                                // 点击了广告
                                MobclickBean.logEvent("bllaunch_ad_click")
                                
                                // 先检查并跳转到首页（如果还没有跳转过）
                                if (!hasNavigated) {
                                    goHome()
                                    hasNavigated = true
                                }
                                
                                // 然后打开广告URL页面
                                WebUrls.openPage(adBean.appAd.href, adBean.appAd.isNativePage, null, adBean.appAd.name)
                            } else {
                                // 没有URL时，直接跳转到首页
                                if (!hasNavigated) {
                                    goHome()
                                    hasNavigated = true
                                }
                            }
                        }

                        // This runs whatever nativePage is; opening home is left to the other
                        // callbacks.
                        override fun onFinish(nativePage: Boolean) {
                            finish()
                        }

                        // Home is opened when the tick reports 1, not in onFinish. The flag stops
                        // a later skip or click from opening it a second time.
                        override fun onTick(second: Int) {
                            if (second == 1 && !hasNavigated) {
                                goHome()
                                hasNavigated = true
                            }
                        }
                    })
                }
            }
        }
    }

    override fun initPresenter(): SplashPresenter {
        return SplashPresenter(this)
    }
    
    /**
     * 如果用户未同意隐私政策则弹出用户隐私政策，等待用户同意或者不同意
     * 如果用户同意了则初始化应用并执行 callBack
     */
    fun showDialogInit(callBack :()->Unit) {
        // Once the policy is agreed, the callback runs before the widget library and Picasso are
        // initialised. The dialog path below uses the opposite order.
        if (AppLocalData.isAgreementPrivacyPolicy) {
            callBack.invoke()
            DataApplication.getApplicationInstance().initWidgetLibrary()
            IxdelixApplication.applicationInstance.initPicasso()
        } else {
            // The agree and refuse buttons are built around this fixed message.
            val message = "亲爱的变啦用户：\n为了向您提供正常的上称、健康管理、商城购买商品和社区发帖等服务，我们会根据您使用的具体功能需要收集必要的用户信息，否则可能无法为您提供相应的服务，详情请您阅读并了解《用户协议》和《隐私政策》。"
            // The two character ranges become tappable in the primary color. The first opens the
            // user-agreement URL through showConversation and the second opens the privacy URL.
            val messageSpan = message.clickSpan(91..97, ContextCompat.getColor(this, R.color.b_color_primary)) {
                ProviderManager.getIxdelixProvider()?.showConversation(WebUrls.userProtocolUrl(), false, true, "用户协议")
            }.clickSpan(98..104, ContextCompat.getColor(this, R.color.b_color_primary)) {
                ProviderManager.getIxdelixProvider()?.showConversation(WebUrls.privacyUrl(), false, true, "隐私政策")
            }

            val dialog = NormalWarningDialog(this).apply {
                setTitleText("服务条款和隐私")
                setMessageColor(R.color.b_color_primary)
                setMessageText(messageSpan)
                setButtonTexts("不同意", "同意")
                setButtonCount(2)
                // Refusing opens a confirmation dialog. Only its positive button dismisses the
                // policy dialog and calls onPrivacyRefused; otherwise the policy dialog stays
                // open.
                setClickListeners({ dialog ->
                    // 按钮"不同意"
                    CustomNormalDialog(this@SplashActivity).apply {
                        setMessage("不同意后会退出本APP，确认退出吗？")
                        addPositiveButton {
                            dialog.dismiss()
                            // 用户选择不同意隐私政策，调用退出方法
                            IxdelixApplication.onPrivacyRefused()
                        }
                    }.addButton(null)
                }, { dialog ->
                    // 按钮"同意"
                    AppLocalData.isAgreementPrivacyPolicy = true
                    // 用户同意后，需要初始化后续库
                    DataApplication.getApplicationInstance().initWidgetLibrary()
                    IxdelixApplication.applicationInstance.initPicasso()
                    // Consent is stored before the callback runs, so later showDialogInit calls
                    // take the direct branch.
                    callBack.invoke()
                    dialog.dismiss()
                })
            }

            // The callback is held by the dialog's agree listener and runs only if the user
            // agrees.
            showListDialog(dialog)

        }
    }

}

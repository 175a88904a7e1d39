/*
 * Entry screen with account login, WeChat login and links to the privacy policy and the terms.
 * Pressing the WeChat button sets wechatLoginPending, and pressing account login clears it.
 * WeChatUserInfo arrives through EventBus on the main thread and goes to the presenter only while
 * that flag is set. The screen registers with EventBus in init and unregisters in onDestroy.
 */
package com.ixdelix.loginmodule.ui.enter

import android.animation.ValueAnimator
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.setDelayClickListener
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.WeChatUserInfo
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.ui.IxdeLixProtocolActivity
import com.ixdelix.loginmodule.ui.login.NewLoginActivity

import kotlinx.android.synthetic.main.login_activity_new_enter.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/LoginModule/ENTER_ACTIVITY")
class NewEnterActivity : BaseLifeMVPActivity<EnterView, EnterPresenter>(), EnterView {

    private var animator: ValueAnimator? = null
    /**
     * Only a WeChat result that arrives while this flag is set leads to a server login.
     */
    private var wechatLoginPending = false

    override fun attachView(): EnterView = this

    /**
     * 初始化view
     */
    override fun initView() {
    }

    /**
     * 初始化presenter
     */
    override fun initPresenter(): EnterPresenter {
        return EnterPresenter(this)
    }

    override fun init() {
        EventBus.getDefault()
            .register(this)
        // Records an analytics event each time this screen initializes.
        MobclickBean.onEvent("Initial_loginUV")
    }

    /**
     * 初始化layout
     */
    override fun initLayout(): Int {
        return R.layout.login_activity_new_enter

    }

    /**
     * 初始化Event
     */
    override fun initEvent() {
        btn_register_login.setDelayClickListener(2L) {
            MobclickBean.onEvent("Initial_login")
            startActivity(Intent(this, NewLoginActivity::class.java))

            // Clearing the flag makes a WeChat result that arrives after choosing account login
            // get ignored.
            wechatLoginPending = false
        }
        btn_wechat_login.setDelayClickListener(2L) {
            // The flag is set before login starts, so the result event finds it already true.
            wechatLoginPending = true
            MobclickBean.onEvent("WEchat_login")
            mPresenter.startWeChatLogin()
        }

        login_provision_tv.setOnClickListener(PrivacyPolicyClickListener)
        login_protocol_tv.setOnClickListener {
            MobclickBean.onEvent("Agree_to_the_terms_of_app_service")
            startActivity(
                Intent(
                    this,
                    IxdeLixProtocolActivity::class.java
                )
            )
        }
    }


    override fun initData() {
        // Marks the app as opened, so AppLocalData no longer reports a first open.
        AppLocalData.isFirstOpen = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in init, so events stop reaching a destroyed activity.
        EventBus.getDefault()
            .unregister(this)
        animator?.cancel()
        animator = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(info: WeChatUserInfo?) {
        // A null info is still forwarded, and loginWithWeChat then shows loading without sending a
        // request.
        if (wechatLoginPending) {
            mPresenter.loginWithWeChat(info)
        }

    }


}

/*
 * Implements ILoginDataProvider as an ARouter-registered service that moves the user between
 * login-module screens. Logout and token refresh both open the login activity, then finish every
 * activity except NewLoginActivity. clearSession picks the next screen from doctor status and the
 * stored invite-consult info, then finishes every activity except WelcomeActivity. startLogin
 * opens the SMS password fragment inside a titled host activity. The class holds no state of its
 * own; all decisions read UserConfigProvider at call time.
 */
package com.ixdelix.loginmodule.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ILoginDataProvider
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.loginmodule.ui.enter.NewEnterActivity
import com.ixdelix.loginmodule.ui.forget.ForgetPasswordSMSFragment
import com.ixdelix.loginmodule.ui.login.NewLoginActivity
import com.ixdelix.loginmodule.ui.welcome.WelcomeActivity
import com.hyphenate.chat.EMMessage

@Route(path = "/LoginModule/LOGIN_DATA_PROVIDER")
class LoginDataProvider : ILoginDataProvider {

    override fun startLogin(activity: Activity, phone: String?, type: Int, loginSchemeAction: Int) {
        // Only type 1 maps to 1; any other value, such as 0 or 2, becomes 0.
        val forgetPasswordType = if (type == 1) {
            1
        } else {
            0
        }

        // The phone, which may be null, and the mapped type reach the fragment as extras under
        // PHONE_NUMBER and FORGET_PASSWORD_TYPE.
        BLBaseActivity.startTargetActivity(
            activity, ForgetPasswordSMSFragment::class.java, IxdelixCupertinoTitleActivity::class.java,
            hashMapOf(Pair("PHONE_NUMBER", phone), Pair("FORGET_PASSWORD_TYPE", forgetPasswordType)), 1)
    }

    override fun logout() {
        // The login screen is opened before the others are finished, so it is the activity left
        // running.
        ARouter.getInstance().build("/LoginModule/LOGIN_ACTIVITY")
                .navigation()
        App.getApplicationInstance()
                .finishOthersExceptClass(NewLoginActivity::class.java)
    }

    @SuppressLint("CheckResult")
    override fun clearSession() {
        // Doctors bypass the invite checks and only re-init and resume the provider. If no
        // provider is registered, the safe calls do nothing.
        if (UserConfigProvider.getInstance().isDoctor) {
            ProviderManager.getIxdelixProvider()?.init2()

            ProviderManager.getIxdelixProvider()?.onResume()
        } else {
            val userConfig = UserConfigProvider.getInstance()

            // 根据邀请咨询信息决定下一步进入的页面
            if (userConfig.inviteConsultInfo != null) {
                // The checks run in order. First, the invite tag with the consult not done sets
                // the unread count to 1. Next, the tag with basic info missing opens chat. Next,
                // the tag alone resumes. Finally, with no tag, beInvited chooses between the
                // create-user and welcome-create-user screens.
                if (UserConfigProvider.getInstance().inviteConsultInfo.hasInviteTag
                        && !UserConfigProvider.getInstance().inviteConsultInfo.hasDoneConsult) {
                    ProviderManager.getIxdelixProvider()?.setUnreadCount(1)
                } else {
                    if (UserConfigProvider.getInstance().inviteConsultInfo.hasInviteTag &&
                            !UserConfigProvider.getInstance().inviteConsultInfo.hasDoneBasicInfo) {
                        // Reached only when the tag is set, the consult is done and basic info is
                        // still missing; the chat uses the consult's IM id.
                        ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat,
                                UserConfigProvider.getInstance().inviteConsultInfo.consultImId, null, -1)
                    } else {
                        // A tag here means both the consult and the basic info are done.
                        if (UserConfigProvider.getInstance().inviteConsultInfo.hasInviteTag) {
                            ProviderManager.getIxdelixProvider()?.onResume()
                        } else {
                            if (UserConfigProvider.getInstance().inviteConsultInfo.beInvited) {
                                // Events are logged before and after navigating to the create-user
                                // screen.
                                MobclickBean.onEvent("WEL394_create")
                                ARouter.getInstance().build("/LoginModule/CREATE_USER_ACTIVITY")
                                        .navigation()
                                MobclickBean.onEvent("WEL394_success_create")
                            } else {
                                ARouter.getInstance().build("/LoginModule/WELCOME_CREATE_USER_ACTIVITY")
                                        .navigation()
                            }
                        }
                    }
                }
            } else {
                // Missing invite info leads to the same welcome screen as the not-invited case.
                ARouter.getInstance().build("/LoginModule/WELCOME_CREATE_USER_ACTIVITY")
                        .navigation()
            }
        }
        // Runs after every branch, the doctor branch included.
        App.getApplicationInstance()
                .finishOthersExceptClass(WelcomeActivity::class.java)
    }

    /**
     * Only closes NewEnterActivity and starts no navigation.
     */
    override fun onKickedOff() {
        App.getApplicationInstance().finishActivity(NewEnterActivity::class.java)
    }

    /**
     * Same steps as logout: open login, then finish every other activity.
     */
    override fun refreshToken() {
        ARouter.getInstance().build("/LoginModule/LOGIN_ACTIVITY")
                .navigation()
        App.getApplicationInstance()
                .finishOthersExceptClass(NewLoginActivity::class.java)
    }

    override fun init(context: Context?) {

    }
}

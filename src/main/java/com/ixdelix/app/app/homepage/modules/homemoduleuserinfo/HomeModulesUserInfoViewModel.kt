/*
 * This view model holds the user-info module's state and its weigh-in action. healthPlanData and
 * userModuleData are the same LiveData objects that PreloadDataLoader holds, so the loader's
 * updates reach the fragment's observers directly. recordWeight gates the weigh-in screen in a
 * fixed order. Limited accounts get a notice, and forbidden ones are sent to coach binding. A user
 * with a coach who has not agreed to the category-4 principles must confirm a signing dialog
 * before WeightExperimentActivity is started for result.
 */
package com.ixdelix.app.app.homepage.modules.homemoduleuserinfo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.R
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.app.fragment.BindCoachFragment
import com.ixdelix.app.app.homepage.HomeRecordFragment
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.homepage.config.HomeLayoutStrategy
import com.ixdelix.app.widget.dialog.InfoDialog
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider.UserIdentity
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog
import com.dratavan.android.lib.extension.findActivity

class HomeModulesUserInfoViewModel : BaseViewModel() {

    private val showNoticeHealthPlanSuccess by lazy {
        UserConfigProvider.getInstance().consumeHomeHealthPlanSuccess()
    }

    val healthPlanData: MutableLiveData<HomeLayoutStrategy> = PreloadDataLoader.homeConfigLiveData

    val userModuleData: MutableLiveData<ResHomeUserModule> = PreloadDataLoader.homeUserModuleLiveData

    /**
     * It is seeded once at construction; the fragment overwrites it on each resume.
     */
    val nicknameData: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = UserConfigProvider.getInstance().userInfo.nickname
    }

    /**
     * It has no value until the fragment's onResume posts one.
     */
    val evaluateEnabledData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * This is computed once when the view model is created. It is true only for a non-coach with
     * userTag 2, and later changes to the user config are not reflected.
     */
    val coachBound: Boolean =
        !UserConfigProvider.get().isCoach && UserConfigProvider.get().userInfo.userTag == 2

    fun recordWeightFromView(v: View) {
        MobclickBean.recordEvent("HP394_scale_up")
        // The activity is resolved from the view; !! throws if none is found.
        recordWeight(v.findActivity()!!)
    }

    fun showDialog(dialog: Dialog, callback: (() -> Long)? = null) {
        // The dialog and its optional callback go to DialogQueue instead of being shown directly.
        DialogQueue.enqueue(dialog, callback)
    }

    fun recordWeight(activity: Activity) {
        // The intent is built up front so that the direct start and the post-signing callback both
        // launch the same screen.
        val evalResultIntent = Intent(activity, WeightExperimentActivity::class.java)
        MobclickBean.recordEvent("tools_one_key_scale")
        // Limited is checked before forbidden, so an account flagged both ways only sees the
        // notice.
        if (AppLocalData.isWeightIsLimited) {
            showMessageDialog(activity, "您的账号被其他用户举报\n暂时无法上秤")
        } else if (AppLocalData.isWeightForbidden) {
            BindCoachFragment.start(activity, 1)
        } else {
            //查看是否需要签字
            val userConfigProvider = UserConfigProvider.getInstance()
            // The signing check runs only for users with a coach while the network is connected.
            // Otherwise the screen opens directly without it.
            if (userConfigProvider.userIdentity == UserIdentity.USER_IDENTITY_USER_HAVE_COACH && NetworkUtils2.isNetworkConnected(activity)) {
                val preferentlyBeans = userConfigProvider.principlesInfo
                if (preferentlyBeans != null) {
                    // Only the first category-4 entry counts. A null list or a missing entry means
                    // no signing is needed.
                    val preferentlyBean = preferentlyBeans.find { it.category == 4 }
                    if (preferentlyBean != null && !preferentlyBean.hasAgreed) {
                        //显示签字
                        val qianzi: PrinciplesDialog = PrinciplesDialog(activity, 1)
                        qianzi.setConfirmCallback {
                            qianzi.dismiss()
                            //签字完成
                            activity.startActivityForResult(evalResultIntent, HomeRecordFragment.sequence)
                        }
                        qianzi.show()
                        // Returning here keeps the code from falling through to the start below,
                        // which would open the screen before the user signs.
                        return
                    }
                }
            }
            // This is reached whenever no signing is pending.
            activity.startActivityForResult(evalResultIntent, HomeRecordFragment.sequence)
        }
    }

    private fun showMessageDialog(activity: Activity, content: String) {
        val dialog = InfoDialog(activity, "提示", content, "我知道了", R.drawable.icon_info_red)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}

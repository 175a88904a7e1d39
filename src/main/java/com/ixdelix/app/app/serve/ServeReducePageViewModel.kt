/*
 * Supplies data and click handlers to the reduce page: LiveData fields for the layout, plus
 * handlers that take the clicked View. Each handler first sends an analytics event through
 * MobclickBean, then opens a screen or makes a request. openReduceScheme fetches a URL off the
 * main thread, shows a loading dialog while it waits, and dismisses it on success, error and
 * completion. setGoal asks the user repository for a flag and either opens goal planning or shows
 * a warning whose confirm button leads into recordWeight. recordWeight checks local restrictions
 * first, then for coached users who are online it may require a principles agreement before the
 * scale screen opens.
 */
package com.ixdelix.app.app.serve

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.R
import com.ixdelix.app.activity.MakeReducePlanActivity
import com.ixdelix.app.activity.ShareActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.app.fragment.BindCoachFragment
import com.ixdelix.app.app.homepage.HomeFragment
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.app.widget.dialog.InfoDialog
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.findActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ServeReducePageViewModel : BaseViewModel() {

    /**
     * Starts with the value from WeightFormatter.getUnit().
     */
    val userName: MutableLiveData<String> = MutableLiveData<String>().apply { value = WeightFormatter.getUnit() }
    val title: MutableLiveData<String> = MutableLiveData()
    val subtitle: MutableLiveData<String> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val postReport: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false}
    val stepCount: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = 0 }
    val reducing: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false}
    val guideShown: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val showCompleteTip: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Holds the same LiveData object as PreloadDataLoader, not a copy, so preloaded updates appear
     * here directly.
     */
    val userModule: MutableLiveData<ResHomeUserModule> = PreloadDataLoader.homeUserModuleLiveData

    /**
     * Acts only when guideShown is exactly false; a null value also skips it. For a stored
     * timestamp 3 hours old, now minus it is 10,800,000 ms, which is within 86,400,000 ms (one
     * day), so the tip shows. When the guide has been shown, showCompleteTip keeps its previous
     * value.
     */
    fun refreshCompleteTip() {
        if (guideShown.value == false) {
            val now = System.currentTimeMillis()
            //一天之内
            showCompleteTip.value = now - AppLocalData.isNeedShowUnderHealthCompleteShow <= 86400000
        }
    }

    init {
        val isCoach = UserConfigProvider.getInstance().isCoach

    }
    /**
     * Has no initial value, so it reads null until set.
     */
    val alertShown = MutableLiveData<Boolean>()
    fun openCurve(v: View) {
        MobclickBean.sendEvent("ISP400_curve")
        v.context.startActivity(Intent(v.context,ReduceCurveActivity::class.java))
    }

    fun openReduceScheme(v: View) {
        MobclickBean.sendEvent("ISP400_fat_reducing_scheme")
        // If the view is not inside an activity, no loading dialog is shown, but the request still
        // runs.
        val activity = v.findActivity()
        activity?.let { LoadingDialogUtils.show(it) }
        // The request runs on the io scheduler and its results are handled on the main thread.
        RepositoryFactory.webRepository.getSchemeUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // On success, the URL goes to the provider's setCurrentChat, only if a provider
                // exists, and reducing is set to false; the error path only dismisses the dialog
                // and leaves reducing unchanged.
                v.findActivity()?.let { act -> LoadingDialogUtils.dismiss(act) }
                ProviderManager.getIxdelixProvider()?.setCurrentChat(it)
                reducing.value = false
            }, Consumer {
                v.findActivity()?.let { act -> LoadingDialogUtils.dismiss(act) }
            },Action {
                v.findActivity()?.let { act -> LoadingDialogUtils.dismiss(act) }
            }).isDisposed
    }

    fun setGoal(v: View) {
        MobclickBean.sendEvent("ISP400_set_goals")
        // Throws if the view is not inside an activity.
        val activity = v.findActivity()!!
        // The Boolean result is the receiver of the block, so this is the flag itself.
        RepositoryFactory.usrRepository.checkFlag().observeSafely().abortExceptionSubscribe {
            if (this){
                MakeReducePlanActivity.intentTo(activity, from = 1)
            }else{
                // Two-button warning: the first button only dismisses, the second starts
                // recordWeight with the same activity and then dismisses.
                val dialog = NormalWarningDialog(activity)
                dialog.setTitleText("亲，为保证安全减脂，需要获取您的当前体重数据才能设置目标呦～")
                dialog.setButtonTexts("","")
                dialog.setButtonCount(2)
                dialog.setIconRes(2)
                dialog.setClickListeners({
                    it.dismiss()
                },{
                    recordWeight(activity)
                    it.dismiss()
                })
                dialog.show()
            }
        }
    }

    fun shareHealthLog(v: View) {
        MobclickBean.sendEvent("ISP400_share")
        // The view's context must itself be an Activity, or the cast throws.
        ShareActivity.intentToCheckHealthLog(v.context as Activity, HealthRecordsRepository.getHealthRecords(), "", HomeFragment.currentPageName())
    }

    fun recordWeight(activity: Activity) {
        MobclickBean.sendEvent("tools_one_key_scale")
        // The limited check comes before the forbidden check, so a limited account always gets the
        // message dialog, even if it is also forbidden.
        if (AppLocalData.isWeightIsLimited) {
            //账号被举报，限制称重
            showMessageDialog(activity,"您的账号被其他用户举报\n暂时无法上秤")
            return
        } else if (AppLocalData.isWeightForbidden) {
            //禁止使用一键上秤
            BindCoachFragment.start(activity, 1)
            return
        }

        // Built once and reused by every branch that opens the scale screen.
        val intent = Intent(activity, WeightExperimentActivity::class.java)
        // Only coached users who are online reach the principles check; everyone else goes
        // straight to the scale screen.
        if (UserConfigProvider.getInstance().getUserIdentity() == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH) {
            if (NetworkUtils2.isNetworkConnected(activity)) {
                // Takes the first principle with category 4; a null list or no match counts as
                // nothing to agree to.
                val principlesBean =
                    UserConfigProvider.getInstance().principlesInfo?.firstOrNull { it ->
                        it.category == 4
                    }
                // When agreement is missing, the scale screen opens only from the dialog's confirm
                // callback.
                if (principlesBean != null && !principlesBean.hasAgreed) {
                    val principlesDialog = PrinciplesDialog(activity, 1)
                    principlesDialog.setConfirmCallback {
                        //跳转上秤
                        activity.startActivity(intent)
                    }
                    principlesDialog.show()
                } else {
                    //跳转上秤
                    activity.startActivity(intent)
                }
            } else {
                //跳转上秤
                activity.startActivity(intent)
            }
        } else {
            //跳转上秤
            activity.startActivity(intent)
        }
    }

    private fun showMessageDialog(activity: Activity, message: String) {
        // A new InfoDialog is created on each call, with the given message and noble_icon.
        val tipDialog = InfoDialog(activity, "", message, "", R.drawable.noble_icon)
        if (!tipDialog.isShowing) tipDialog.show()
    }

    /**
     * The dialog is not shown here: it goes to DialogQueue, with an optional supplier for the
     * delay before it shows.
     */
    fun showDialog(dialog: GuideDialog,delay:(() -> Long)?=null) {
        DialogQueue.enqueue(dialog, delay)
    }

}

/*
 * Handles two actions on weight records: deleting one after confirmation, and opening the weigh-in
 * screen after account checks. showDeleteWeightDialog builds a confirmation dialog whose positive
 * button creates a LoadingDialog in mLoadingDialog and then calls deleteWeightRecord. That method
 * shows the dialog, calls the delete API and, on any outcome, dismisses it, calls onSuccess or
 * onFail and shows a toast. goToRecordWeight logs an analytics event, then checks the limited
 * flag, the forbidden flag and the coach principles, in that order, before it starts
 * WeightExperimentActivity.
 */
package com.ixdelix.app.app.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.ixdelix.app.R
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.fragment.BindCoachFragment
import com.ixdelix.app.widget.dialog.InfoDialog
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.loadingdialog.view.LoadingDialog
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WeightRecordViewModel: BaseViewModel(){

    /**
     * Replaced each time a deletion is confirmed, so only the most recent loading dialog is shown
     * and dismissed.
     */
    var mLoadingDialog: LoadingDialog? = null

    fun showDeleteWeightDialog(context: Context, log_id: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        CustomNormalDialog(context).run {
            setTitle("删除后数据不可恢复\n是否确定删除?")
            // The negative button has no action of its own.
            addNegativeButton {}
            addPositiveButton {
                mLoadingDialog = LoadingDialog(context)
                deleteWeightRecord(log_id, onSuccess, onFail)
            }
        }
    }

    private fun deleteWeightRecord(logId: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        mLoadingDialog?.show()
        val disposable = IxdelixApi.NetApi.Factory.getApi().deleteWeightRecordData(logId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response that arrives but reports isSuccess false also calls onFail, with
                    // a different toast from the network-error branch.
                    if(it.isSuccess) {
                        mLoadingDialog?.dismiss()
                        onSuccess()
                        ToastUtils.showToast("删除成功")
                    } else {
                        mLoadingDialog?.dismiss()
                        onFail()
                        ToastUtils.showToast("删除失败")
                    }
                }) {
                    mLoadingDialog?.dismiss()
                    onFail()
                    ToastUtils.showToast("请求失败，请稍后再试")
                }
        if (disposable.isDisposed) {

        }
    }
    fun goToRecordWeight(activity: Activity) {
        MobclickBean.sendEvent("tools_one_key_scale")
        // The limited check comes before the forbidden one, so a limited account only sees the
        // info dialog and never reaches coach binding.
        if (AppLocalData.isWeightIsLimited) {
            val tipDialog = InfoDialog(activity, "提示"
                    , "您的账号被其他用户举报\n暂时无法上秤"
                    , "我知道了"
                    , R.drawable.dialog_little_monster_warning)
            if (!tipDialog.isShowing) {
                tipDialog.show()
            }
            return

        }  // check if forbiden
        if (AppLocalData.isWeightForbidden) {
            BindCoachFragment.start(activity, 1)
            return
        }
        // One intent is built here and reused by all three launch paths below.
        val INTENT = Intent(activity, WeightExperimentActivity::class.java)
        // Principles are checked only for users who have a coach and are online; every other user
        // goes straight to the screen.
        if (UserConfigProvider.getInstance().userIdentity === UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH
                && NetworkUtils2.isNetworkConnected(activity)) {
            val iter = UserConfigProvider.getInstance().principlesInfo

            // Takes the first entry whose category is 4; a null list or no match gives null.
            val trainInfo = iter?.firstOrNull { it.category == 4 }

            // Example: a null list gives a null trainInfo and launches directly; an entry with
            // hasAgreed false shows the dialog, and the activity starts only if its confirm
            // callback fires.
            if (trainInfo == null || trainInfo.hasAgreed) {
                activity.startActivity(INTENT)
            } else {
                PrinciplesDialog(activity, 1).apply {
                    setConfirmCallback {
                        activity.startActivity(INTENT)
                    }
                }.show()
            }
        } else {
            activity.startActivity(INTENT)
        }



    }
}

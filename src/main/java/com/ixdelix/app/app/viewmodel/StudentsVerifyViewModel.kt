/*
 * Drives a fragment's student-verification screen: it loads a verification record, lets the
 * manager accept or reject it through confirmation dialogs, then lets them edit a remark and open
 * a chat. Network calls go through the shared API factory on the io scheduler and land on the main
 * thread, bound to the fragment's lifecycle, with a loading dialog shown before and dismissed in
 * both callbacks. After a successful pass, submitVerifyResult reveals the remark views and calls
 * flipRemarkDialog. That dialog can lead to openSubmitMessage, whose edited result comes back
 * through handleActivityResult. The private remark field carries the current remark text between
 * these steps.
 */
package com.ixdelix.app.app.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import com.ixdelix.app.R
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.ixdelix.app.activity.SubmitMessageActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.databinding.DialogStudengVerifyRemarkDialogBinding
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.extension.toast
import com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.StudentsVerifyBean
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.google.gson.JsonObject
import com.hyphenate.chat.EMMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

@SuppressLint("CheckResult")
class StudentsVerifyViewModel(val view: BLBaseFragment) {
    /**
     * Read on each use, so it throws if the fragment is not attached when a callback runs.
     */
    val activity get() = view.requireActivity()
    /**
     * Source of userId, logId, imId and showPopup for the submit, remark and chat actions;
     * loadVerifyInfo does not write to it.
     */
    val verifyBean = ObservableField(StudentsVerifyBean())
    /**
     * Receives the loaded bean, so the owner decides how to show it.
     */
    var beanCallback: ((StudentsVerifyBean) -> Unit)? = null
    private var remark: String? = null

    /**
     * Posts both ids as a JSON body; only code 1 counts as success, and any other code shows the
     * server's alertMsg.
     */
    fun loadVerifyInfo(studentUserId: Int, logId: Int) {
        LoadingDialogUtils.show(activity, "")
        val jsonObject = JsonObject()
        jsonObject.addProperty("studentUserId", studentUserId)
        jsonObject.addProperty("logId", logId)
        IxdelixApi.NetApi.Factory.getApi().getStudentVerifyInfo(RetrofitClient.toRequestBody(jsonObject.toString())).compose(view.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 1) {
                        beanCallback?.invoke(it.data)
                        // Kept so the remark editor opens prefilled with the current text.
                        remark = it.data.remark
                    } else App.runOnMainThread { toast(it.alertMsg) }
                    LoadingDialogUtils.dismissLoading(activity)
                }, { it.netError().showToast();LoadingDialogUtils.dismissLoading(activity) })
    }

    /**
     * True only when the bean exists and showPopup is exactly true; a null showPopup counts as
     * false.
     */
    fun isShowPopup(): Boolean {
        return verifyBean.get() != null && verifyBean.get()?.showPopup == true
    }

    /**
     * Both branches submit a pass only after the user confirms; the popup branch shows a longer
     * notice with vertical buttons.
     */
    fun agree(v: View) {
        if (isShowPopup()) {
            val dialog = ImgWarningDialog(activity)
            dialog.setImageResId(0)
            dialog.setButtonCount(2)
            dialog.setTitle("管理师身份须知")
            dialog.setTip("成功验证学员后，你将成为乐瘦糖脂代谢管理师")
            dialog.setHint("成为乐瘦糖脂代谢管理师后，您需注意以下几点：\n1、通过验证后30天当前管理师会继续帮助您减脂；\n2、30天后将解绑当前管理师正式成为乐瘦管理师，帮助学员减脂；\n3、成为管理师后，无法绑定任何管理师，只能自己帮助学员减脂。")
            dialog.setMessageGravity(0x3)
            dialog.setTips("成为管理师", "考虑一下")
            dialog.setIconMode(1)
            dialog.addActions({
                it.dismiss()
                submitVerifyResult(true)
            }, { it.dismiss() })
            dialog.setShowImage(false)
            dialog.setVerticalButtons()
            dialog.show()


        } else {
            val confirm = ImgWarningDialog(activity)
            confirm.setTip("通过后该用户将成为您的学员，\n确定通过？")
            confirm.setTips("确定", "取消")
            confirm.addActions({ it.dismiss(); submitVerifyResult(true) }, { it.dismiss() })
            confirm.setShowImage(false)
            confirm.show()
        }
    }

    /**
     * Rejection is sent at once, with no confirmation dialog.
     */
    fun onRejectClick(v: View) {
        submitVerifyResult(false)
    }

    /**
     * Ids come from verifyBean, not from any response of loadVerifyInfo. Codes 1 to 5 are handled;
     * any other code only dismisses the loading dialog.
     */
    fun submitVerifyResult(passOrNot: Boolean) {
        LoadingDialogUtils.show(activity, "")
        val jsonObject = JsonObject()
        jsonObject.addProperty("studentUserId", verifyBean.get()?.userId)
        jsonObject.addProperty("logId", verifyBean.get()?.logId)
        jsonObject.addProperty("passOrNot", passOrNot)
        IxdelixApi.NetApi.Factory.getApi().putDealVerifyLogs(RetrofitClient.toRequestBody(jsonObject.toString())).compose(view.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code) {
                        //成功
                        1 -> {
                            // A pass swaps the action buttons for the message button and the
                            // remark area, then prompts for a remark.
                            if (passOrNot) {
                                activity.findViewById<LinearLayout>(R.id.verify_btn_layout).visibility = View.GONE
                                activity.findViewById<LinearLayout>(R.id.btn_send_message).visibility = View.VISIBLE
                                activity.findViewById<LinearLayout>(R.id.ll_remark_container).visibility = View.VISIBLE
                                flipRemarkDialog()
                            } else {
                                activity.findViewById<LinearLayout>(R.id.verify_btn_layout).visibility = View.GONE
                                activity.findViewById<TextView>(R.id.state_message).visibility = View.VISIBLE
                                activity.findViewById<TextView>(R.id.state_message).text = "您已经拒绝了该用户的申请"
                            }

                            // Posted for both pass and reject so other screens listening on
                            // EventBus can refresh.
                            EventBus.getDefault().post(MessageBean(MessageBean.EVENT_REFRESH_CHANGE_OF_STUDENT_VERIFY))
                        }
                        //学员不存在
                        2 -> {
                            toast("该学员不存在")
                        }
                        //改学员已经有一个管理师
                        3 -> {
                            toast("该学员已有管理师")
                        }
                        //该申请记录不存在
                        4 -> {
                            toast("该申请记录不存在")
                        }
                        //该申请记录已失效
                        5 -> {
                            toast("该申请记录已失效")
                        }
                    }
                    LoadingDialogUtils.dismissLoading(activity)
                }, { it.netError().showToast();LoadingDialogUtils.dismissLoading(activity) })
    }


    /**
     *备注管理师
     */

    fun openSubmitMessage(v: View?) {
        // A null userId is queried as 0.
        LoadingDialogUtils.show(activity, "")
        queryOrderTaking(verifyBean.get()?.userId ?: 0).compose(view.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            LoadingDialogUtils.dismissLoading(activity)
            // Only status 20 opens the editor; any other status of a found record shows a toast
            // instead.
            if (it.status == 20) {
                val intent = Intent(App.getInstance().topActivity, SubmitMessageActivity::class.java)
                intent.putExtra("userId", verifyBean.get()?.userId)
                intent.putExtra("type", 200)
                intent.putExtra("message", remark)
                // Request code 200 matches the case handled in handleActivityResult.
                activity.startActivityForResult(intent, 200)
            } else toast("对方已切换管理师，无法编辑")
        }, Consumer {
            LoadingDialogUtils.dismissLoading(activity)
            val intent = Intent(App.getInstance().topActivity, SubmitMessageActivity::class.java)
            intent.putExtra("userId", verifyBean.get()?.userId)
            intent.putExtra("type", 200)
            intent.putExtra("message", remark)
            activity.startActivityForResult(intent, 200)
        })
    }

    /**
     * Reads the local greenDAO table; it runs on the io thread because callers subscribe on
     * Schedulers.io().
     */
    fun queryOrderTaking(userId: Int): Observable<OrderTakingListBean> {
        return Observable.create {
            // unique() returns null when no row matches, and greenDAO throws if more than one row
            // matches.
            var orderTakingListBean = DataServiceManager.getInstance().session.orderTakingListBeanDao.queryBuilder().where(OrderTakingListBeanDao.Properties.UserId.eq(userId)).unique()
            if (orderTakingListBean == null) {
                // After onError the emitter ignores the later onComplete, so the subscriber sees
                // only the error.
                it.onError(Throwable("orderTakingListBean is null"))
            } else {
                val relationshipBean = DataServiceManager.getInstance().getContactByIxdelixId(userId.toLong())
                // hasRelationship is only ever set to true here, and only persisted when a contact
                // exists for this id.
                if (relationshipBean != null) {
                    orderTakingListBean.hasRelationship = true
                    DataServiceManager.getInstance().session.orderTakingListBeanDao.updateInTx(orderTakingListBean)
                }
                it.onNext(orderTakingListBean)
            }
            it.onComplete()
        }
    }

    /**
     * Does nothing when data is null or the request code is not 200.
     */
    fun handleActivityResult(requestCode: Int, data: Intent?) {
        if (data != null) {
            when (requestCode) {
                200 -> {
                    // The result key is the string "200", not the request code as an int.
                    val message = data.getStringExtra(200.toString())
                    if (message != null) {
                        activity.findViewById<TextView>(R.id.tv_remark).text = message
                        // Updating remark keeps the next editor launch in sync with the text
                        // shown.
                        remark = message

                        // Three broadcasts ask the chat, consult and contacts lists to refresh
                        // with the new remark.
                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_REFRESH_CHAT_LIST")
                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                        BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REFRESH_CONTACTS_LIST")
                    }
                }
            }
        }
    }

    /**
     * Shown after a successful pass; the confirm view only closes it, while the title view closes
     * it and opens the remark editor.
     */
    fun flipRemarkDialog() {
        val warningDialog = NormalWarningDialog(activity,
                R.layout.dialog_studeng_verify_remark_dialog, { binding, dialog ->
            if (binding is DialogStudengVerifyRemarkDialogBinding) {
                binding.confirmView.setOnClickListener({

                    dialog.cancel()
                })

                binding.titleView.setOnClickListener({
                    dialog.cancel()
                    openSubmitMessage(null)
                })
            }
        })
        warningDialog.show()
    }


    /**
     * Opens a single chat with the student's imId, then finishes the hosting activity.
     */
    fun onMessageClick(v: View) {
        ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, verifyBean.get()?.imId)

        activity.finish()
    }
}

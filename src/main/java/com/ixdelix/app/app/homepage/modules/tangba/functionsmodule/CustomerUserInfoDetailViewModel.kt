/*
 * A ViewModel for a customer detail screen that holds the customer's profile and guidance data in
 * two LiveData fields, which callers must fill before any handler runs. Most click handlers read
 * the current user id from userInfo and pass it to another screen or a full-screen web page. The
 * reminder and chat handlers take the chat id from guideInfo's serverInfo, or build a one-to-one
 * IM id from the user id when that is absent, and treat chatType "1" as a group chat. Doctors may
 * only message through group chats. The two layout and convert pairs bind list rows for the
 * screen's adapters.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.api.CoachApiHolder
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideAntiagingListOptionsTextBinding
import com.ixdelix.coachmodule.databinding.CoachCustomerGuideDiabetesRecordItemBindingImpl
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.map
import com.ixdelix.dataserviceslibrary.api.IxdelixNetException
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo
import com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes
import com.ixdelix.dataserviceslibrary.bean.coach.OptionsStrItem
import com.ixdelix.dataserviceslibrary.bean.step.StepUserInfo
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.dratavan.android.lib.extension.activity
import com.dratavan.android.lib.extension.join
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.orZero
import com.dratavan.android.lib.extension.safe
import com.hyphenate.chat.EMMessage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CustomerUserInfoDetailViewModel : BaseViewModel() {
    /**
     * Read on every handler call, so a null value, or a null userId, passes a null id on instead
     * of failing.
     */
    val userInfo = MutableLiveData<TangbaUserInfo>()
    /**
     * Picks which items needRemindList returns in sendUnuploadedRemind; it stays 0 unless a caller
     * sets it.
     */
    var remindType = 0
    val guideInfo = MutableLiveData<CustomerGuideInfoRes>()
    val position = -1

    fun openBloodSugarRecord() {
        val userId = userInfo.value?.userId
        BRouters.TangbaBloodSugarRecordActivity.navigation(bundle = bundleOf("user_id" to userId))
    }

    /**
     * True only when guidance exists and its flag is exactly true; a null guideInfo or guidance
     * maps to false.
     */
    val refunding = guideInfo.map { it?.guidance?.refunding == true }
    val purchaseStatus = guideInfo.map { it?.guidance?.purchaseStatus == true }

    /**
     * A getter, so each use reads the latest userInfo value; a missing id becomes 0.
     */
    val userIdOrZero get() = userInfo.value?.userId.orZero()
    fun openAllKetoneRecords() {
        val userId = userInfo.value?.userId
        BRouters.CustomerSeeAllKetoneActivity.navigation(bundle = bundleOf("user_id" to userId))
    }

    fun openSymptomRecord() {
        val userId = userInfo.value?.userId
        BRouters.go2SymptomRecordActivity.navigation(bundle = bundleOf("user_id" to userId))

    }

    fun openMedicationRecord() {
        val userId = userInfo.value?.userId
        BRouters.MedicationRecordActivity.navigation(bundle = bundleOf("user_id" to userId))
    }

    fun openBloodPressureList() {
        val userId = userInfo.value?.userId
        BRouters.BloodPressureListActivity.navigation(bundle = bundleOf("user_id" to userId))

    }

    

    fun openCalorieRecord(v: View) {
        val userId = userInfo.value?.userId
        // The calorie screen takes the id as a string under its own key, and a null id becomes the
        // text "null".
        BRouters.CalorieRecordActivity.navigation(v.activity(), bundle = bundleOf("CALORIE_USER_ID" to userId.toString()))
    }

    fun openStepStatistics(v: View) {
        val userId = userInfo.value?.userId
        val gender = if (userInfo.value?.gender == 0) "" else ""
        // The weight is taken from guideInfo, so this handler needs both LiveData fields to be
        // set.
        val weight = guideInfo.value?.guidance?.healthLogObj?.weight
        BRouters.StepStatisticsTabFragment.navigationWrapActivity(
                mapOf("step_user_info" to StepUserInfo(userId.orZero().toString(), weight.safe(), gender)), false, "", -1)
    }

    fun openAntiagingPlanWeb(v: View) {
        val userId = userInfo.value?.userId
        H5Urls.formulateAntifadingPlan.goToFullScreenWeb("studentUserId" to userId.orZero())
    }

    fun notifyAntiagingTest(v: View) {
        // The handler is registered under the CoroutineExceptionHandler key, so failures inside
        // this coroutine, including the IxdelixNetException thrown below, are logged and shown as
        // a toast instead of crashing.
        MainScope().launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
            // Asks the server whether this customer may be reminded now; the body runs only on
            // response code 1.
            val resp = CoachApiHolder.netApi.getCanNoticeStudent(userIdOrZero, 3).await()
            if (resp.code == 1) {
                resp.data.apply {
                    val id = userIdOrZero
                    if (noticeStatus) {
                        // Compares the logged-in user's id string with the customer's id, so the
                        // signed-in user can't send a reminder to their own chat.
                        if (UserConfigProvider.getInstance().userId == id.toString()) {
                            showToast("不能提醒自己")
                            return@launch
                        }
                        val chatId = guideInfo.value?.serverInfo?.chatId ?: ContactUtils.buildImId(id)
                        val groupChatInfoData = GroupChatInfoData.getByChatId(chatId)
                        EaseMobIMSendHelper.sendAntiAgingTest(chatId, groupChatInfoData?.sendGroupBean)
                        showToast("")
                    } else {
                        // seconds left before another reminder may be sent
                        val msg = (120000 - timeLag) / 1000
                        // Seconds come first, and whole minutes go in front only when at least one
                        // full minute is left; for example, timeLag 45000 gives msg 75, so "15"
                        // gets "1" in front of it.
                        val builder = StringBuilder("${msg % 60}")
                        if (msg / 60 > 0) builder.insert(0, "${msg / 60}")
                        showToast("" + builder + "")
                    }
                }
            } else {
                throw IxdelixNetException(resp.code, resp.alertMsg)
            }

        }
    }

    fun sendUnuploadedRemind(v: View) {
        val isGroupChat = guideInfo.value?.serverInfo?.chatType == "1"
        // Doctors can't send messages outside a group chat, so the handler stops here with a
        // service-expired toast and sends nothing.
        val isDoctorAndNotGroup = UserConfigProvider.getInstanceOrCreate().isDoctor && !isGroupChat
        if (isDoctorAndNotGroup) {
            showToast("服务已到期,无法继续发送消息")
            return
        }
        val chatId = guideInfo.value?.serverInfo?.chatId ?: ContactUtils.buildImId(userIdOrZero)
        val currentServiceBean = GroupChatInfoData.getByChatId(chatId)?.sendGroupBean
        // needRemindList is called on guideInfo, so a null guideInfo passes null to join.
        val msg = "" + "${guideInfo.value?.needRemindList(remindType).join("")}）还未上传，为了能及时评估您的身体状态，要记得及时去首页上传哦~"
        EaseMobIMSendHelper.sendTextMessage(chatId, msg, currentServiceBean)
        // The message is sent before this check, so an ended service only stops the confirmation
        // toast.
        if (currentServiceBean?.isServiceEnd() == true) return
        showToast("")
    }

    fun openAntiagingTestHistory(v: View) {
        val userId = userInfo.value?.userId
        H5Urls.antiagingTestHistory.goToFullScreenWeb("studentUserId" to userId.orZero(),
                "close" to 1)
    }

    fun openCustomerRecord(v: View) {
        val userId = userInfo.value?.userId

        BRouters.CustomerRecordActivity.navigation(v.activity(), bundle = bundleOf(
                "user_id" to userId,
                "user_name" to userInfo.value?.name,
                "user_gender" to userInfo.value?.gender,
                "user_nick_pic_url" to userInfo.value?.headImageUrl
        ))
    }

    val antiAgingOptionLayout = R.layout.coach_customer_guide_antiaging_list_options_text
    /**
     * The binding cast is nullable, so a row without a matching binding is skipped.
     * executePendingBindings applies the new item at once, so a recycled row doesn't show stale
     * data.
     */
    val antiAgingOptionConvert: (BindingViewHolder, OptionsStrItem) -> Unit = { helper, bean ->
        val binding = helper.binding as CoachCustomerGuideAntiagingListOptionsTextBinding?
        binding?.apply {
            setOptionsItem(bean)
            executePendingBindings()
        }
    }
    val diabetesRecordLayout = R.layout.coach_customer_guide_diabetes_record_item
    val diabetesRecordConvert: (BindingViewHolder, DiabetesRecordItem) -> Unit = { helper, bean ->
        val binding = helper.binding as CoachCustomerGuideDiabetesRecordItemBindingImpl?
        binding?.apply {
            setItem(bean)
            executePendingBindings()
        }
    }

    /**
     * Checks run in order: group chats open even for doctors, doctors are then blocked from
     * one-to-one chat, and everyone else opens a one-to-one chat.
     */
    fun startChat(v: View) {
        val serverInfo = guideInfo.value?.serverInfo
        when {
            serverInfo?.chatType == "1" -> {
                ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.GroupChat,
                        serverInfo.chatId)
            }
            UserConfigProvider.getInstanceOrCreate().isDoctor -> {
                showToast("服务已到期,无法继续发送消息")
            }
            else -> {
                val chatId = serverInfo?.chatId ?: ContactUtils.buildImId(userIdOrZero)
                ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, chatId)
            }
        }
    }

    /**
     * Works as a context element whose key the caller passes in; each error's message is logged
     * and also shown as a toast.
     */
    class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val message = exception.message
            message.log()
            showToast(message)
        }
    }
}

/*
 * Shows a coach's guidance page for one managed customer and lets the coach remind that customer
 * or contact them. The customer's id, state, name, avatar and gender arrive as fragment arguments
 * and are pushed into a view model shared with the host activity. loadData fetches the guide
 * record in a coroutine and fills each summary row: ketone, food diary, physical report,
 * circumference, target weight, physical status and weighing. setReduceStage and setBottomStatue
 * then choose the reminder banner and bottom buttons, partly by reading back the row texts just
 * written. Reminders go through checkCanNotify, which asks the server whether a notice is allowed
 * before sending an IM message.
 */
package com.ixdelix.app.activity.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.activity.CustomerDetailActivity
import com.ixdelix.app.activity.CustomerSeeAllKetoneActivity
import com.ixdelix.app.activity.MedicalExamDetailActivity
import com.ixdelix.app.activity.MedicalReportActivity
import com.ixdelix.app.activity.WeightLossStageActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerActivity
import com.ixdelix.app.activity.customerManger.CustomerRecordActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel
import com.ixdelix.app.databinding.FragmentCustomerGuideBinding
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.CustomerView
import com.ixdelix.app.widget.SelectGroupingDialog
import com.ixdelix.caloriemodule.view.activity.CalorieRecordActivity
import com.ixdelix.coachmodule.api.CoachApiHolder
import com.ixdelix.commonlibrary.base.lifecycle.BaseViewPagerFragment
import com.ixdelix.commonlibrary.extension.toast
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.IxdelixNetException
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.AllLevelsItem
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule
import com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes
import com.ixdelix.dataserviceslibrary.bean.coach.Dimension
import com.ixdelix.dataserviceslibrary.bean.coach.Guidance
import com.ixdelix.dataserviceslibrary.bean.coach.HealthLogObj
import com.ixdelix.dataserviceslibrary.bean.coach.Ketonelogs
import com.ixdelix.dataserviceslibrary.bean.coach.PhysicalReport
import com.ixdelix.dataserviceslibrary.bean.coach.PhysiclalStatusObj
import com.ixdelix.dataserviceslibrary.bean.coach.PlanItem
import com.ixdelix.dataserviceslibrary.bean.coach.ReduceDiaryObj
import com.ixdelix.dataserviceslibrary.bean.coach.ServerInfo
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.google.gson.JsonObject
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.extension.safeInt
import com.dratavan.android.lib.extension.safeList
import com.hyphenate.chat.EMMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Route(path = "/ixdelix/customer/guide")
class CustomerGuideFragment : BaseViewPagerFragment() {

    /**
     * Managed customer's id from the "user_id" argument; 0 if none was given. It is sent in every
     * request and compared with the logged-in user's id to detect the coach viewing themself.
     */
    private var mUserId = 0
    lateinit var binding: FragmentCustomerGuideBinding

    /**
     * The value "3" changes the weighing row: its text and colour are replaced, and its record
     * screen opens with user id -1.
     */
    private var mUserState = ""

    private var userName = ""
    private var userPicUrl = ""
    private var userGender = ""
    /**
     * Filled by loadData. jumpForIm and checkCanNotify read its chat type and chat id to choose
     * the conversation; until it is set they fall back to an IM id built from mUserId.
     */
    var serverInfo: ServerInfo? = null
    /**
     * Switches between loading, content and error states for the page while loadData runs.
     */
    private val pageWrapper: PageWrapper by lazy(CustomerGuidePageWrapperProvider(this))

    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_guide
    }
    /**
     * Keyed by activity and a fixed name, so every fragment of the same activity that asks with
     * this key gets the same instance. Needs an attached activity on first access.
     */
    private val vm: CustomerUserInfoDetailViewModel by lazy {
        ViewModelProviders.of(
            activity!!
        )
            .get("CustomerUserInfoDetailViewModel", CustomerUserInfoDetailViewModel::class.java)
    }
    /**
     * Reads the arguments written by getInstance and publishes the basic user info. binding must
     * already be inflated by onCreateView, or the lateinit access throws.
     */
    override fun initView() {
        binding.userInfoDetailViewModel = vm
        // Missing string arguments fall back to "" through safe, so later comparisons such as
        // mUserState == "3" never see null.
        arguments?.let { args ->
            mUserId = args.getInt("user_id")
            mUserState = args.getString("user_state").safe("")
            userName = args.getString("user_name").safe("")
            val picUrl = args.getString("user_nick_pic_url")
            userPicUrl = if (picUrl.isNullOrEmpty()) "" else picUrl
            userGender = args.getString("user_gender").safe("")
        }

        // The first constructor value is 0 only for the exact gender string "m"; any other value,
        // including "", gives 1. postValue delivers the info asynchronously on the main thread.
        vm.userInfo.postValue(
            TangbaUserInfo(if (userGender != "m") 1 else 0, userPicUrl, userName, mUserId)
        )


        // Sets the view model's reminder type to 0 before any reminder action can run.
        vm.remindType = 0

        setIsRead()

    }

    @SuppressLint("CheckResult")
    private fun setIsRead() {
        val userInfoJson = JsonObject()

        userInfoJson.addProperty("managed_userId", mUserId)
        userInfoJson.addProperty("tag_ld", "1")
        userInfoJson.addProperty("page", "1")

        IxdelixApi.NetApi.Factory.getApi().getManagedUserDetailForTag2(RetrofitClient.toRequestBody(userInfoJson
            .toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { })
    }

    override fun initEvent() {
    }
    val scope: CoroutineScope = MainScope()


    @SuppressLint("CheckResult")
    override fun loadData() {
        // The loading state stays until the request succeeds. Any exception, including one thrown
        // by a row setter after showContent, ends in showError.
        pageWrapper.showLoading()
        // Same endpoint family as setIsRead, but with tag "2"; values are sent as strings.
        val param = mapOf("managed_userId" to mUserId.toString(),
            "page" to "1", "tag_ld" to "2")
        scope.launch {
            try {
                val bean = CoachApiHolder.netApi.getUserDetails(param).await()
                // Turns a failed response into an exception, so the catch block shows the error
                // page.
                if (!bean.isSuccess) {
                    throw IxdelixNetException(3, bean.errormessage)
                }

                // If the response is not a CustomerGuideInfoRes, the cast throws and the catch
                // shows the error page.
                val res = bean as CustomerGuideInfoRes

                serverInfo = res.serverInfo
                vm.guideInfo.value = res
                pageWrapper.showContent()
                // The row setters must run before setBottomStatue, because getJobFinish reads the
                // texts they write.
                setKetoneData(res.guidance.ketonelogs)
                setReduceDiaryData(res.guidance.reduceDiaryObj)
                setPhysicalReportData(res.guidance.physicalReport)
                setDimensionData(res.guidance.dimension)

                // 目标体重
                val targetWeightPlan = getPlanByName("weight_goal", res)
                // With no "weight_goal" plan, the row keeps its existing text and is only greyed.
                if (targetWeightPlan != null) {
                    requireView().findViewById<CustomerView>(R.id.target_weight_cv).findViewById<TextView>(R.id.right_tv).text =
                        WeightFormatter.formatWeightString(targetWeightPlan.value)
                } else {
                    requireView().findViewById<CustomerView>(R.id.target_weight_cv).findViewById<TextView>(R.id.right_tv).setTextColor(
                        Color.parseColor(
                            "#999999"
                        )
                    )
                }
                // 体测状态
                setPhysiclalStatusData(res.guidance.physiclalStatusObj)
                // 称重
                setHealthLogData(res.guidance.healthLogObj)

                // 会员等级
                setUserLevel(res)

                // The banner is chosen from notice and reduceStage, then the bottom buttons are
                // set.
                setReduceStage(res.guidance)
                setBottomStatue(res.guidance)
                // The host activity is only told about purchase or refund when at least one flag
                // is true.
                if (res.guidance.refunding || res.guidance.purchaseStatus) {
                    setIsBuying(res.guidance.purchaseStatus, res.guidance.refunding)
                }

            } catch (e: Throwable) {
                pageWrapper.showError()
            }
        }
    }

    /**
     * Sets both the coloured background and the label of the stage badge.
     */
    private fun setStatueTv(res: Int, type: String) {
        requireView().findViewById<TextView>(R.id.statue_tv).setBackgroundResource(res)
        requireView().findViewById<TextView>(R.id.statue_tv).text = type
    }

    /**
     * notice 6 (refunding) takes priority and shows a banner that cannot be tapped. Otherwise
     * stage 0 uses notice-based banners and stages 1–4 show the stage badge. For notice 4 in
     * stages 1–4, the "adjust plan" banner is shown as well. Any other stage leaves both
     * untouched.
     */
    private fun setReduceStage(guidance: Guidance) {
        when (guidance.notice) {
            6 -> setTextForType2("该学员商品订单正在退款中")
            else -> when (guidance.reduceStage) {
                0 -> setReduceStageTagZero(guidance)
                1, 2, 3, 4 -> {
                    when (guidance.notice) {
                        4 -> setReduceStageTagZero(guidance)
                    }
                    setReduceStageTagOne(guidance)
                }
            }
        }
    }

    /**
     * Shows the badge text for the stage and stamps it with today's date. Stages outside 1–4 still
     * make the container visible, but without a badge update.
     */
    private fun setReduceStageTagOne(guidance: Guidance) {
        when (guidance.reduceStage) {
            1 -> setStatueTv(R.drawable.bg_reduce_stage_fat, "减脂期")
            2 -> setStatueTv(R.drawable.bg_reduce_stage_plateau, "平台期")
            3 -> setStatueTv(R.drawable.bg_reduce_stage_transition, "过渡期")
            4 -> setStatueTv(R.drawable.coach_bg_round_69e1c3_radius_15, "保持期")
        }
        requireView().findViewById<TextView>(R.id.statue_time_tv).text = DateUtils2.getToday()
        requireView().findViewById<LinearLayout>(R.id.statue_show_container).visibility = View.VISIBLE
    }

    /**
     * Sets the banner text and button for each notice value. Notice 2 during a purchase shows a
     * message-only banner that is disabled. Values outside 1–5 hide the banner. The click listener
     * is attached every time, but it does nothing while the container is disabled or hidden.
     */
    private fun setReduceStageTagZero(b: Guidance) {
        when (b.notice) {
            1 -> if (b.purchaseStatus) {
                setTextForType1("学员购买中未完成评测问卷，去提醒他吧~", "去提醒")
            } else setTextForType1("学员还未完成最新评测问卷，快去提醒他吧~", "提醒他")
            2 -> if (b.purchaseStatus) {
                requireView().findViewById<RelativeLayout>(R.id.remind_user_container).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.go2remind_tv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.top_msg_tv).text = "学员还未确认食谱"
                requireView().findViewById<RelativeLayout>(R.id.remind_user_container).isClickable = false
                requireView().findViewById<RelativeLayout>(R.id.remind_user_container).isEnabled = false
            } else {
                requireView().findViewById<RelativeLayout>(R.id.remind_user_container).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.go2remind_tv).visibility = View.VISIBLE
                setTextForType1("学员还未完成确认食谱哦，快去提醒他吧", "提醒他")
            }
            3 -> setTextForType1("请尽快根据学员评测结果制定减脂方案", "去制定")
            4 -> setTextForType1("可根据学员减脂状况为学员调整方案", "去调整")
            5 -> setTextForType1("请尽快根据学员评测结果调整减脂方案", "去调整")
            else -> requireView().findViewById<RelativeLayout>(R.id.remind_user_container).visibility = View.GONE
        }
        // On tap, the coach viewing their own record only gets a toast. Otherwise notice 1 and 2
        // send IM reminders through checkCanNotify, 3 opens the make-plan page, and 4 and 5 open
        // the adjust-plan page. Analytics events are recorded for 1, 3, 4 and 5.
        requireView().findViewById<RelativeLayout>(R.id.remind_user_container).setOnClickListener {
            if (UserConfigProvider.getInstance().userId == mUserId.toString()) {
                ToastUtils.show("不能提醒自己")
            } else when (b.notice) {
                1 -> {
                    if (b != null) {
                        reminderToDoEvaluation()

                    }
                    MobclickBean.recordEvent("UD400_no_evaluation_remind")
                }
                2 -> { if (b != null) {
                    reminderConfirmation()
                }
                }
                3 -> {
                    coachMakeScheme()
                    MobclickBean.recordEvent("UD400_in_purchase_remind")
                }
                4 -> {
                    coachChangeSchemeUrl()
                    MobclickBean.recordEvent("UD400_in_purchase_to_adjust")
                }
                5 -> {
                    coachChangeSchemeUrl()
                    MobclickBean.recordEvent("UD400_fat_reduction_to_adjust")

                }
            }
        }
    }


    /**
     *设置不可提醒的状况
     */
    private fun setTextForType2(string: String) {
        // Shows a message without the action button and marks the banner not clickable.
        // setOnClickListener in the caller may make it clickable again.
        requireView().findViewById<TextView>(R.id.top_msg_tv).text = string
        requireView().findViewById<TextView>(R.id.go2remind_tv).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.remind_user_container).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.remind_user_container).isClickable = false
    }

    /**
     *设置可以提醒的状况
     */
    private fun setTextForType1(s: String, s1: String) {
        // Shows a message with the action label s1 and keeps the banner tappable.
        requireView().findViewById<TextView>(R.id.top_msg_tv).text = s
        requireView().findViewById<TextView>(R.id.go2remind_tv).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.remind_user_container).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.go2remind_tv).text = s1
        requireView().findViewById<RelativeLayout>(R.id.remind_user_container).isClickable = true
    }

    @SuppressLint("CheckResult")
    private fun reminderToDoEvaluation() {
        // Notice type 2 is checked with the server. On success, a fat-loss-test message is sent to
        // the chat id, attached to the group bean if that chat is a known group.
        checkCanNotify(2) { imId ->
            val group = GroupChatInfoData.getByChatId(imId)
            EaseMobIMSendHelper.sendFatLossTest(imId, group?.sendGroupBean)
        }
    }

    @SuppressLint("CheckResult")
    private fun reminderConfirmation() {

        // Notice type 1 is checked with the server. On success, the recipe preview link for this
        // customer is sent to the chat.
        checkCanNotify(1) { imId ->
            val url = WebUrls.recipesPreviewUrl(mUserId)
            val group = GroupChatInfoData.getByChatId(imId)
            EaseMobIMSendHelper.sendHealthPlan(imId, url, group?.sendGroupBean)
        }
    }

    /**
     * Shows a loading indicator, asks for the adjust-plan URL, and opens it full screen. The
     * indicator is hidden on success, error and completion alike.
     */
    private fun coachChangeSchemeUrl() {
        showLoading()
        RepositoryFactory.webRepository.changeSchemeUrl(mUserId)
            .observeSafely()
            .subscribe({

                hideLoading()
                FullScreenWebActivity.start(context!!, it)
            }, {

                hideLoading()
            }, {

                hideLoading()
            })
            .isDisposed
    }

    /**
     * Same flow as coachChangeSchemeUrl, but requests the make-plan URL.
     */
    private fun coachMakeScheme() {
        showLoading()
        RepositoryFactory.webRepository.makeSchemeUrl(mUserId)
            .observeSafely()
            .subscribe({

                hideLoading()
                FullScreenWebActivity.start(context!!, it)
            }, {

                hideLoading()
            }, {

                hideLoading()
            })
            .isDisposed
    }

    private fun setBottomStatue(guidance: Guidance) {
        // Tapping the stage badge opens the weight-loss stage screen, with the id passed as a
        // string under "USER_ID".
        requireView().findViewById<LinearLayout>(R.id.statue_show_container).setOnClickListener {
            val intent = Intent(activity, WeightLossStageActivity::class.java)
                .apply { putExtra("USER_ID", mUserId.toString()) }
            activity?.startActivity(intent)
        }
        // Stage 0 shows the single assessment button. For the coach viewing themself, the
        // two-button row is hidden. Otherwise getJobFinish decides: 2 means every row is filled,
        // so only the contact button is needed. 0 or 1 shows the reminder and contact buttons.
        if (guidance.reduceStage == 0) {
            requireView().findViewById<LinearLayout>(R.id.assessment_health_status_container).visibility = View.VISIBLE
        } else if (UserConfigProvider.getInstance().userId == mUserId.toString()) {
            requireView().findViewById<LinearLayout>(R.id.two_button_container).visibility = View.GONE
        } else {
            val step = getJobFinish()
            if (step == 2) {
                requireView().findViewById<LinearLayout>(R.id.assessment_health_status_container).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.two_button_container).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.assessment_health_status_container).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.two_button_container).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.reminder_record_tv).setOnClickListener {
                    MobclickBean.recordEvent("UD400_reminder_record")
                    // Step 1 sends a daily-task reminder and step 0 sends a fat-loss-task
                    // reminder, both to the IM id built from mUserId. The success toast appears
                    // immediately, without waiting for a send result.
                    when (step) {
                        1 -> {
                            val to = ContactUtils.buildImId(mUserId)
                            EaseMobIMSendHelper.sendTaskReminder(to, "今日任务")
                            ToastUtils.show("提醒成功")
                        }
                        0 -> {
                            val to = ContactUtils.buildImId(mUserId)
                            EaseMobIMSendHelper.sendTaskReminder(to, "减脂任务")
                            ToastUtils.show("提醒成功")
                        }
                    }

                }

                requireView().findViewById<TextView>(R.id.contact_trainees_tv).setOnClickListener {
                    MobclickBean.recordEvent("UD400_contact_trainees")
                    jumpForIm()
                }
            }
        }
        requireView().findViewById<TextView>(R.id.assessment_health_status_tv).setOnClickListener {
            MobclickBean.recordEvent("UD400_contact_trainees")
            jumpForIm()
        }

        // Runs last so that, for the coach's own record, it hides the banner and both button
        // groups whatever the earlier branches showed.
        if (UserConfigProvider.getInstance().userId == mUserId.toString()) {
            requireView().findViewById<RelativeLayout>(R.id.remind_user_container).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.assessment_health_status_container).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.two_button_container).visibility = View.GONE
        }
    }

    /**
     * A chat type of "1" opens the group chat with serverInfo's chat id. Otherwise a non-doctor
     * opens a one-to-one chat, and a doctor only gets an expired-service toast.
     */
    private fun jumpForIm() {
        val serverInfo = serverInfo
        if (serverInfo?.chatType == "1") {
            ProviderManager.ixdelixProvider?.goChatActivity(EMMessage.ChatType.GroupChat, serverInfo!!.chatId)
        } else {
            if (!UserConfigProvider.getInstanceOrCreate().isDoctor) {
                val chatId = serverInfo?.chatId ?: ContactUtils.buildImId(mUserId)
                ProviderManager.ixdelixProvider?.goChatActivity(EMMessage.ChatType.Chat, chatId)

            } else "服务已到期,无法继续发送消息".toast()
        }
    }

    /**
     * Derives task progress from the visible row texts, not from the response. The setters only
     * grey a row on missing data and leave its text unchanged. Returns 0 when circumference or
     * report is still at its unset text. Returns 1 when both are filled but a later row is unset.
     * Returns 2 when all seven rows differ from their unset strings.
     */
    private fun getJobFinish(): Int {
        if (requireView().findViewById<CustomerView>(R.id.circumference_cv).findViewById<TextView>(R.id.right_tv).text.toString().trim() != "未记录") {
            if (requireView().findViewById<CustomerView>(R.id.report_cv).findViewById<TextView>(R.id.right_tv).text.toString().trim() != "未记录") {
                if (requireView().findViewById<CustomerView>(R.id.weigh_cv).findViewById<TextView>(R.id.right_tv).text.toString().trim() != "今日未记录") {
                    if (requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).text.toString().trim() != "今日未记录") {
                        if (requireView().findViewById<CustomerView>(R.id.food_cv).findViewById<TextView>(R.id.right_tv).text.toString().trim() != "今日未记录") {
                            if (requireView().findViewById<CustomerView>(R.id.physical_state_cv).findViewById<TextView>(R.id.right_tv).text.toString().trim() != "今日未记录") {
                                if (requireView().findViewById<CustomerView>(R.id.target_weight_cv).findViewById<TextView>(R.id.right_tv).text.toString().trim() != "未制定") {
                                    return 2
                                }
                            }
                        }
                    }
                }
                return 1
            }
        }
        return 0
    }


    /**
     * Shows the member level name from the response. When the preloaded home module arrives, the
     * row gets a click handler offering every level name in a selection dialog.
     */
    private fun setUserLevel(res: CustomerGuideInfoRes) {


        requireView().findViewById<CustomerView>(R.id.user_level_cv).findViewById<TextView>(R.id.right_tv).text = res.studentMemberName

        // Observed with the fragment as owner. Each emission replaces the click listener, so the
        // newest member info is used.
        PreloadDataLoader.homeUserModuleLiveData.observe(this, Observer<ResHomeUserModule> { module ->

            val memberInfo = module?.memberInfo

            requireView().findViewById<CustomerView>(R.id.user_level_cv).setOnClickListener {

                val chooseLevels = ArrayList<String>()
                memberInfo?.allLevels?.apply {
                    if (!isEmpty()) {
                        for (i in indices) {
                            chooseLevels.add(get(i).memberName!!)
                        }

                        // The chosen name is mapped back to a level by name match, and the first
                        // match's id is sent. On code 1 the row shows the new name; otherwise the
                        // server's alert message is toasted.
                        val weightSelectDialog = SelectGroupingDialog(context, SelectGroupingDialog.OnWeightSelectedListener { text ->
                            val json = JsonObject()
                            json.addProperty("memberUserId", mUserId)

                            val item = ArrayList<AllLevelsItem>()
                            memberInfo.allLevels!!.forEach {
                                if (it.memberName == text) {
                                    item.add(it)
                                }
                            }
                            json.addProperty("newMemberId", item[0].memberId)
                            json.addProperty("editUserId", UserConfigProvider.getInstance().userId)
                            json.addProperty("editUserType", 1)

                            IxdelixApi.NetApi.Factory.getApi().changeLevel(RetrofitClient.toRequestBody(json.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ res ->
                                if (res.code == 1) {
                                    showToast("修改成功")
                                    requireView().findViewById<CustomerView>(R.id.user_level_cv).findViewById<TextView>(R.id.right_tv).text = text
                                } else showToast(res.alertMsg)

                            }) { _ ->
                                showToast("修改失败请稍后重试")
                            }
                        }, chooseLevels)
                        weightSelectDialog.show()
                    }
                }
            }


        })
    }

    /**
     * Scans all plan items and keeps the last one whose name matches, so duplicates resolve to the
     * final entry. Returns null when nothing matches.
     */
    private fun getPlanByName(name: String?, res: CustomerGuideInfoRes): PlanItem? {
        var planItem: PlanItem? = null
        for (item in res.guidance.plan.safeList()) {
            if (name == item.name) planItem = item
        }
        return planItem
    }

    @SuppressLint("SetTextI18n")
    private fun setPhysiclalStatusData(obj: PhysiclalStatusObj) {
        // An empty creation time, or one DateUtils2.isValidDate rejects, only greys the row. A
        // valid record shows the result and, if flagged red, appends the abnormal marker in red.
        if (obj.created.isNullOrEmpty() || obj.created?.let { DateUtils2.isValidDate(it) } != true) {
            requireView().findViewById<CustomerView>(R.id.physical_state_cv).findViewById<TextView>(R.id.right_tv).setTextColor(Color.parseColor("#999999"))
        } else {
            requireView().findViewById<CustomerView>(R.id.physical_state_cv).findViewById<TextView>(R.id.right_tv).text = obj.result
            if (obj.isRed) {
                requireView().findViewById<CustomerView>(R.id.physical_state_cv).findViewById<TextView>(R.id.right_tv).text = "${requireView().findViewById<CustomerView>(R.id.physical_state_cv).findViewById<TextView>(R.id.right_tv).text.toString().trim()}(异常）"
                requireView().findViewById<CustomerView>(R.id.physical_state_cv).findViewById<TextView>(R.id.right_tv).setTextColor(Color.parseColor("#FF5A5A"))
            }

        }
        requireView().findViewById<CustomerView>(R.id.physical_state_cv).setOnClickListener {
            FullScreenWebActivity.start(context!!, WebUrls.personalUrl(mUserId.toString()))
        }
    }

    /**
     * Colours the numeric part of a weight string. If the text contains "斤", only the last
     * character is left uncoloured; otherwise the last two are. For example, "1.5斤" (length 4)
     * colours indices 0–3, i.e. "1.5", and "0.75kg" (length 6) colours "0.75". Strings shorter
     * than the removed suffix would give a negative end index.
     */
    private fun getMsg(str: String, color: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(str)
        val length: Int
        length = if (str.contains("斤")) {
            str.length - 1
        } else str.length - 2
        val redSpan = ForegroundColorSpan(ContextCompat.getColor(activity!!, color))
        builder.setSpan(redSpan, 0, length, 1)
        return builder
    }

    @SuppressLint("SetTextI18n")
    private fun setKetoneData(ketonelogs: Ketonelogs) {
        // An id of 0 or an invalid log time only greys the row. Ketone values -1 to 4 map to "±",
        // "-", "+", "++", "+++" and "++++"; other values leave the text unchanged. A red flag then
        // colours the text and appends the abnormal marker.
        if (ketonelogs.id == 0 ||!DateUtils2.isValidDate(ketonelogs.logTime) ) {
            requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).setTextColor(Color.parseColor("#999999"))
        } else {
            if (ketonelogs.ketoneValue == -1) {
                requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).text = "±"
            } else if (ketonelogs.ketoneValue == 0) {
                requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).text = "-"
            } else if (ketonelogs.ketoneValue == 1) {
                requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).text = "+"
            } else if (ketonelogs.ketoneValue == 2){
                requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).text = "++"
            } else if (ketonelogs.ketoneValue == 3){
                requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).text = "+++"
            } else if (ketonelogs.ketoneValue == 4){
                requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).text = "++++"
            }
            if (ketonelogs.isRed) {
                requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).setTextColor(Color.parseColor("#FF5A5A"))
                requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).text = "${requireView().findViewById<CustomerView>(R.id.ketone_cv).findViewById<TextView>(R.id.right_tv).text}(异常)"
            }
        }
        requireView().findViewById<CustomerView>(R.id.ketone_cv).setOnClickListener { startActivity(Intent(activity, CustomerSeeAllKetoneActivity::class.java).apply { putExtra("user_id", mUserId) }) }
    }

    /**
     * A non-zero report id marks the row uploaded and opens the report detail on tap. Id 0 greys
     * the row and opens the report upload screen. Both receive the same coach-view extras.
     */
    private fun setPhysicalReportData(report: PhysicalReport) {
        if (report.physicalReportId != 0) {
            requireView().findViewById<CustomerView>(R.id.report_cv).findViewById<TextView>(R.id.right_tv).text = "已上传"
        } else { requireView().findViewById<CustomerView>(R.id.report_cv).findViewById<TextView>(R.id.right_tv).setTextColor(Color.parseColor("#999999")) }
        requireView().findViewById<CustomerView>(R.id.report_cv).setOnClickListener {
            val intent: Intent
            intent = if (report.physicalReportId != 0) {
                Intent(activity, MedicalExamDetailActivity::class.java)
            } else {
                Intent(activity, MedicalReportActivity::class.java)
            }
            intent.putExtra("status", MedicalExamDetailActivity.MedicalExamModel.MODEL_COACH_VIEW)
            intent.putExtra("physicalReportId", report.physicalReportId)
            intent.putExtra("custom_user_id", mUserId)
            startActivity(intent)
        }
    }

    private fun setDimensionData(dimension: Dimension) {
        // With a valid time, it shows waist and hip as, for example, 80 and 95 → "80cm/95cm";
        // otherwise it only greys the row.
        if (dimension.time.orEmpty().isNullOrEmpty() || !DateUtils2.isValidTime(dimension.time.orEmpty())) {
            requireView().findViewById<CustomerView>(R.id.circumference_cv).findViewById<TextView>(R.id.right_tv).setTextColor(Color.parseColor("#999999"))
        } else {
            val string = "${dimension.waistAbdomenLine}cm/${dimension.hipline}cm"
            requireView().findViewById<CustomerView>(R.id.circumference_cv).findViewById<TextView>(R.id.right_tv).text = string
        }
        requireView().findViewById<CustomerView>(R.id.circumference_cv).setOnClickListener {
            startActivity(Intent(activity, CircumferenceMangerActivity::class.java).apply { putExtra("user_id", mUserId.toString()) })
        }
    }

    /**
     * Shows the diary text only when it is non-empty and its creation date is valid; otherwise it
     * greys the row. A tap opens calorie records for this customer when an activity is attached.
     */
    private fun setReduceDiaryData(obj: ReduceDiaryObj) {
        if (obj.content.isNullOrEmpty() || obj.created?.let {  DateUtils2.isValidDate(it)}  !=true) {
            requireView().findViewById<CustomerView>(R.id.food_cv).findViewById<TextView>(R.id.right_tv).setTextColor(Color.parseColor("#999999"))
        } else requireView().findViewById<CustomerView>(R.id.food_cv).findViewById<TextView>(R.id.right_tv).text = obj.content

        requireView().findViewById<CustomerView>(R.id.food_cv).setOnClickListener {
            activity?.run { CalorieRecordActivity.start(activity!!, mUserId.toString()) }
        }
    }

    /**
     * All three values and a valid date are required; any missing one only greys the row. Each
     * change value gets a label and colour. A value containing "-" counts as a loss, shown in the
     * primary colour. Exactly "0" is shown in black_3, and anything else counts as a gain in red.
     * For example, fat "-0.3" and weight "0.5" give "<weight> 减脂0.3… 增重0.5…", with the loss and
     * gain coloured differently.
     */
    private fun setHealthLogData(obj: HealthLogObj) {
        if (obj.fat_reduce.isNullOrEmpty() || obj.weight.isNullOrEmpty() || obj.weight_reduce.isNullOrEmpty() || !DateUtils2.isValidDate(obj.created)) {
            requireView().findViewById<CustomerView>(R.id.weigh_cv).findViewById<TextView>(R.id.right_tv).setTextColor(Color.parseColor("#999999"))
        } else {
            val msg = SpannableStringBuilder()
            var label = ""
            var weightReduceText = ""
            label = if (obj.fat_reduce?.contains("-")!! || obj.fat_reduce == "0") {
                "减脂"
            } else {
                "增脂"
            }
            // The weight label checks the value with its minus stripped against "0". The colour
            // branch below compares the raw string, so "-0" gets the loss colour.
            weightReduceText = if (obj.weight_reduce?.contains("-")!! || WeightFormatter.stripMinus(obj.weight_reduce) == "0") {
                "减重"
            } else {
                "增重"
            }
            msg.append(WeightFormatter.formatWeightString(WeightFormatter.stripMinus(obj.weight)))
            msg.append(" $label")
            if (obj.fat_reduce?.contains("-")!!) {
                msg.append(getMsg(WeightFormatter.formatStringWithUnit(WeightFormatter.stripMinus(obj.fat_reduce!!)), R.color.b_color_primary))
            } else if (obj.fat_reduce == "0") {
                msg.append(getMsg(WeightFormatter.formatStringWithUnit(WeightFormatter.stripMinus(obj.fat_reduce!!)), R.color.black_3))
            } else {
                msg.append(getMsg(WeightFormatter.formatStringWithUnit(WeightFormatter.stripMinus(obj.fat_reduce!!)), R.color.red))
            }
            msg.append(" $weightReduceText")
            if (obj.weight_reduce?.contains("-")!!) {
                msg.append(getMsg(WeightFormatter.formatStringWithUnit(WeightFormatter.stripMinus(obj.weight_reduce!!)), R.color.b_color_primary))
            } else if (obj.weight_reduce == "0") {
                msg.append(getMsg(WeightFormatter.formatStringWithUnit(WeightFormatter.stripMinus(obj.weight_reduce!!)), R.color.black_3))
            } else {
                msg.append(getMsg(WeightFormatter.formatStringWithUnit(WeightFormatter.stripMinus(obj.weight_reduce!!)), R.color.red))
            }
            // State "3" discards the built message and shows the not-recorded text in grey
            // instead. getJobFinish then treats the weighing row as unrecorded.
            if (mUserState.isNotEmpty() && mUserState == "3") {
                requireView().findViewById<CustomerView>(R.id.weigh_cv).findViewById<TextView>(R.id.right_tv).text = "今日未记录"
                requireView().findViewById<CustomerView>(R.id.weigh_cv).findViewById<TextView>(R.id.right_tv).setTextColor(Color.parseColor("#666666"))
            } else requireView().findViewById<CustomerView>(R.id.weigh_cv).findViewById<TextView>(R.id.right_tv).text = msg
            requireView().findViewById<CustomerView>(R.id.weigh_cv).findViewById<TextView>(R.id.right_tv).maxEms = 35
        }
        requireView().findViewById<CustomerView>(R.id.weigh_cv).setOnClickListener {
            val intent = Intent(activity, CustomerRecordActivity::class.java)
            val bundle = Bundle()
            // State "3" passes user id -1 to the record screen; the other customer details are
            // passed unchanged.
            if (mUserState != "3") {
                bundle.putInt("user_id", mUserId)
            } else {
                bundle.putInt("user_id", -1)
            }
            bundle.putString("user_gender", userGender)
            bundle.putString("user_name", userName)
            bundle.putString("user_nick_pic_url", userPicUrl)
            bundle.putString("user_state", mUserState)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * The host must be a CustomerDetailActivity; any other host makes this cast throw inside
     * loadData, which then shows the error page.
     */
    private fun setIsBuying(z: Boolean, refund: Boolean) {
        (activity as CustomerDetailActivity).setIsInPurchaseTv(z, refund)
    }

    /**
     * Counts down from a two-minute window. For example, timeLag 75000 gives remain 45000. Under a
     * minute, the "0分" text is removed, so "0分45秒" becomes "45秒". Under ten seconds, "0分0" is
     * removed, so "0分05秒" becomes "5秒".
     */
    private fun toastTimeFormat(timeLag: Long) {
        val remain = 120000 - timeLag
        var timeFormat = DateUtils2.formatMinuteSecond(remain)
        val builder = StringBuilder().append("提醒太频繁，请")
        if (remain < 60000) {
            timeFormat = if (remain >= 10000) {
                timeFormat.replace("0分", "")
            } else {
                timeFormat.replace("0分0", "")
            }
        }
        ToastUtils.show(builder.append(timeFormat).append("后再试吧").toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through data binding so initView can assign the view model to binding.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels coroutines started by loadData, so a late response cannot touch a destroyed
        // view. Because scope is created once, it cannot launch again on this instance afterwards.
        scope.cancel()
    }
    companion object {
        /**
         * Writes the argument keys that initView reads; null strings are stored through safe.
         */
        fun getInstance(userId: Int, state: String?, gender: String?, picUrl: String?, name: String?): CustomerGuideFragment {
            val fragment = CustomerGuideFragment()
            val bundle = Bundle()
            bundle.putInt("user_id", userId.safeInt())
            bundle.putString("user_state", state.safe())
            bundle.putString("user_gender", gender.safe())
            bundle.putString("user_nick_pic_url", picUrl.safe())
            bundle.putString("user_name", name.safe())
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Runs on a new main-thread scope whose handler toasts any error message, including the
     * exception thrown for a non-1 response code. When the server allows notifying, sendMind gets
     * serverInfo's chat id or the built IM id, unless the customer is the current user. Otherwise
     * the remaining wait is shown: timeLag 45000 gives (120000-45000)/1000 = 75, shown as "1分15秒".
     */
    fun checkCanNotify(type: Int, sendMind: (imId: String) -> Unit) {
        MainScope().launch(CoroutineExceptionHandler { _, throwable ->
            throwable.message?.toast()
        }) {
            val bean = CoachApiHolder.netApi.getCanNoticeStudent(mUserId, type).await()
            if (bean.code != 1) {
                throw IxdelixNetException(bean.code, bean.alertMsg)
            }
            val canNoticeUser = bean.data

            canNoticeUser
            .run {
                 val mUserId = mUserId

                if (noticeStatus) {
                    val currentUserId = UserConfigProvider.getInstance().userId
                    if (currentUserId == mUserId.toString()) {
                        "不能提醒自己".toast()
                        return@run
                    }
                    val to = serverInfo?.chatId ?: ContactUtils.buildImId(mUserId)

                    sendMind(to)
                    "提醒成功".toast()

                } else {
                    val show = (120 * 1000 - timeLag) / 1000
                    val builder = StringBuilder("${show % 60}秒")
                    if (show / 60 > 0) {
                        builder.insert(0, "${show / 60}分")
                    }
                    "提醒太频繁，请${builder}后再试吧".toast()
                }
            }

        }
    }
}

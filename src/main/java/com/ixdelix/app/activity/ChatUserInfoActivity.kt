/*
 * Shows the profile of the other party in a chat, plus actions on that conversation, as the view
 * half of an MVP pair with ChatUserInfoPresenter. The companion helpers put the user type, the
 * user id and optionally an IM id into the Intent. init reads them back, and initData hands the
 * type and id to the presenter, which fills the screen through the ChatUserInfoView callbacks such
 * as setBasicData and the isShow toggles. Clicks are routed to presenter methods, and the
 * presenter can launch screens via go2ActivityForResult, whose results come back through
 * onActivityResult. The activity also sends a health questionnaire over IM, throttled by a
 * timestamp kept in AppLocalData.
 */
package com.ixdelix.app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.presenter.ChatUserInfoPresenter
import com.ixdelix.app.widget.dialog.CleanChatMessageDialog
import com.ixdelix.app.widget.dialog.ConfirmKnowDialog
import com.ixdelix.app.widget.dialog.ReplaceCoachUpperLimitDialog
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.glideSupport.RequestOptions as ImageOptions
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.DialogHelper
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.huanxin.helper.EaseMobIMSendHelper
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_user_info.*

/**
 * 用户聊天信息页面
 */
@Route(path = "/ixdelix/chat/ChatUserInfo")
class ChatUserInfoActivity : BaseLifeMVPActivity<ChatUserInfoView, ChatUserInfoPresenter>(),
        ChatUserInfoView {

    // Created once in initView and reused for every clear-history tap, so its confirm listener
    // only needs to be attached once.
    private var mCleanChatMessageDialog: CleanChatMessageDialog? = null

    companion object {
        const val TYPE_KEY = "TYPE_KEY"
        const val USER_ID_KEY = "USER_ID_KEY"
        const val USER_IM_KEY = "USER_IM_KEY"

        /**
         * Leaves USER_IM_KEY unset, so mImId keeps its initial value; use the overload below when
         * the questionnaire must be sendable.
         */
        fun startChatUserInfoActivity(context: Context, userType: UserType, userId: Int) {
            val intent = Intent(context, ChatUserInfoActivity::class.java)
            intent.putExtra(TYPE_KEY, userType)
            intent.putExtra(USER_ID_KEY, userId)
            context.startActivity(intent)
        }

        fun startChatUserInfoActivity(context: Context, userType: UserType, userId: Int, imID: String) {
            val intent = Intent(context, ChatUserInfoActivity::class.java)
            intent.putExtra(TYPE_KEY, userType)
            intent.putExtra(USER_ID_KEY, userId)
            intent.putExtra(USER_IM_KEY, imID)
            context.startActivity(intent)
        }
    }

    // Passed to the presenter in initData, which decides from it which rows and buttons this
    // screen shows.
    enum class UserType {
        TO_USER_TYPE_V_COACH,
        TO_USER_TYPE_COMMON,
        TO_USER_TYPE_CONSULTING_V_COACH
    }

    // Overwritten in init from the Intent, so this default never reaches the presenter.
    private var mUserType = UserType.TO_USER_TYPE_COMMON
    //对方id
    private var mUserId: Int = -1
    private var mImId: String = ""

    override fun initPresenter(): ChatUserInfoPresenter {
        return ChatUserInfoPresenter(this)
    }

    override fun attachView(): ChatUserInfoView {
        return this
    }

    override fun initLayout(): Int {
        return R.layout.activity_user_info
    }

    override fun init() {
        // TYPE_KEY must be present, because the non-null cast fails otherwise; both start helpers
        // always put it.
        mUserType = intent.getSerializableExtra(TYPE_KEY) as UserType
        // Keeps -1 when the caller supplied no id.
        mUserId = intent.getIntExtra(USER_ID_KEY, mUserId)
        intent.getStringExtra(USER_IM_KEY)?.let {
            mImId = it
        }

        // The source row is only made visible here for doctor or dealer type one/two users;
        // otherwise it keeps whatever visibility the layout gives it.
        if (UserConfigProvider.getInstanceOrCreate().isDoctor || UserConfigProvider.getInstanceOrCreate().isDealerTypeOneOrTwo) {
            souce_item.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        mPresenter.applyUserType(mUserType, mUserId)
    }

    override fun initEvent() {
        btn_back.setOnClickListener {
            //  返回
            finish()
        }

        //清空聊天记录
        ll_clean_msg_container.setOnClickListener {
            showCleanMsgDialog()
        }

        //终止咨询
        btn_stop_consulting.setOnClickListener {
            // The consulting can only be ended after the basic profile is complete; otherwise a
            // toast asks for it and nothing is sent to the presenter.
            val userConfigProvider = UserConfigProvider.getInstance()
            val isDoneInfo: Boolean = userConfigProvider.inviteConsultInfo.hasDoneBasicInfo
            if (isDoneInfo) {
                mPresenter.showReplaceCoachDialogs()
            } else {
                ToastUtils.show("请填写完成基本资料")
            }
        }

        //去教练主页
        go_coach_home.setOnClickListener {
            mPresenter.openContactWeb(mUserId)
        }

        // 咨询备注
        ll_remark_container.setOnClickListener {
            mPresenter.openMessageEditor(mUserId)
        }

        // 填写教练信息
        ll_fill_coach_container.setOnClickListener {
            mPresenter.openChangeCoachMessage(mUserId)
        }

        // The null-safe call attaches the confirm action only if initView has already created the
        // dialog when this runs.
        mCleanChatMessageDialog?.setOnConfirm {
            mPresenter.deleteChatHistory(mUserId)
        }

        //用户健康评测结果
        ll_user_evaluating_result.setOnClickListener {
            val userConfigProvider = UserConfigProvider.getInstance()
            // Passes both the other party's id and the current user's id; the presenter answers
            // with either toUserEvaluatingResult or showUserHasNotSubmitEvaluatingResultDialog.
            mPresenter.checkUserHealthTest(mUserId, userConfigProvider.userId)
        }
    }

    override fun initView() {
        CommonUtils.setLightMode(this)
        mCleanChatMessageDialog = CleanChatMessageDialog(this)
    }

    override fun setBasicData(name: String?, userId: String?, gender: String?, age: Int?, address: String?, avatarUrl: String?, isStudent: Boolean?, isReplaced: Boolean) {

        tv_user_name.text = name

        // Only the exact string "m" picks the male icon; any other value, null included, shows the
        // female one.
        iv_gender.setImageResource(if ("m" == gender) R.drawable.common_male else R.drawable.common_female2)

        val age2 = age.toString() + "岁"
        tv_age.text = age2

        tv_address.text = address

        val id = "ID:$userId"
        tv_id.text = id

        // The badge shows if either flag holds. isStudent takes priority below, so isStudent=true
        // with isReplaced=true still shows the student label in orange, without the greyed style.
        tv_student.visibility = if (isStudent == true || isReplaced) View.VISIBLE else View.GONE
        // Resets the header background first, so only the replaced branch overrides it with the
        // grey drawable.
        rl_tittle_layout.setBackgroundResource(R.drawable.common_default_pic)


        if (isStudent == true) {
            tv_student.text = "学员"
            tv_student.setBackgroundResource(com.hyphenate.easeui.R.drawable.common_orange_rectangle_radius_selector)
        } else if (isReplaced) {
            tv_student.text = "已换管理师"
            tv_student.setBackgroundResource(com.hyphenate.easeui.R.drawable.common_gray_rectangle_radius_shape)

            //设置灰色

            rl_tittle_layout.setBackgroundResource(R.drawable.common_default_drawable)

            tv_user_name.setTextColor(Color.parseColor("#323232"))

            iv_gender.setImageResource(if ("m" == gender) R.drawable.common_male_gray else R.drawable.common_female_gray)

            tv_age.setTextColor(Color.parseColor("#666666"))
            tv_address.setTextColor(Color.parseColor("#666666"))
            tv_id.setTextColor(Color.parseColor("#666666"))

        }


        // The placeholder is always the female default, while the error image follows the same "m"
        // check as the gender icon.
        Glide.with(this).load(avatarUrl).apply(ImageOptions().placeholder(com.hyphenate.easeui.R.drawable.common_default_female).error(if ("m" == gender) com.hyphenate.easeui.R.drawable.common_default_male else com.hyphenate.easeui.R.drawable.common_default_female)).into(eiv_avatar)

    }

    override fun setBasicHelp(isShowSport: Boolean, exerciseTimes: Int?, kxl: Float?, kxlUnit: String?) {
        if (isShowSport) {
            tv_user_basic_help_container.visibility = View.VISIBLE
            // The exercise count is formatted with 0 as the second argument and the weight with 1.
            tv_total_help_num.text = CommonUtils.formatInteger(exerciseTimes, 0)
            tv_total_weight.text = CommonUtils.formatFloat(kxl, 1)
            tv_total_weight_unit.text = kxlUnit
        } else {
            tv_user_basic_help_container.visibility = View.GONE
        }
    }

    override fun setBasicWeight(isShowSport: Boolean, height: String?, weight: String?, suitableWeight: String?, weightUnit: String?) {
        if (isShowSport) {
            tv_user_basic_weight_container.visibility = View.VISIBLE

            tv_weight.text = weight
            tv_weight_unit.text = weightUnit
            // The same weightUnit labels both the current and the suitable weight.
            tv_bast_weight.text = suitableWeight
            tv_bast_weight_unit.text = weightUnit
            tv_height.text = height
        } else {
            tv_user_basic_weight_container.visibility = View.GONE
        }
    }

    override fun isShowFillCoachView(isShow: Boolean) {
        ll_fill_coach_container.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    // One flag drives both the remark row and the evaluation-result row, so they always appear or
    // hide together.
    override fun isShowFillRemarkView(isShow: Boolean) {
        ll_remark_container.visibility = if (isShow) View.VISIBLE else View.GONE
        ll_user_evaluating_result.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun setSource(source: String?) {
        // Null and "" both fall back to the generic source label.
        if (source.isNullOrEmpty()) {
            tv_source.text = "其它来源"
        } else {
            tv_source.text = source
        }
    }

    override fun isShowGoCoachHome(isShow: Boolean) {
        go_coach_home.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun isShowFinishConsulting(isShow: Boolean) {
        btn_stop_consulting.visibility = if (isShow) View.VISIBLE else View.GONE

    }

    // Daily-limit variant with inline text; the overall-limit variant below takes its two lines
    // from string resources instead.
    override fun showReplaceCoachUpperLimitTodayDialog() {
        val dialog = ReplaceCoachUpperLimitDialog(this)
        dialog.apply {
            this.msgText.text = "今日切换管理师次数已达上限\n结束咨询后将无法接入\n任何管理师"
            msg2Text.text = "如仍需切换管理师，请明日再试"
            show()
        }


    }

    override fun showReplaceCoachUpperLimitAllDialog() {
        val dialog = ReplaceCoachUpperLimitDialog(this)
        dialog.apply {
            this.msgText.text = resources.getString(R.string.replace_coach_upper_hint)
            this.msg2Text.text = resources.getString(R.string.replace_coach_upper_hint2)
            show()
        }

    }

    // Reached after the basic-info check in the stop button's listener; ending the consulting
    // happens only when the user confirms.
    override fun showReplaceCoachDialog() {
        val confirmKnowDialog = ConfirmKnowDialog(this) {
            //   确定
            mPresenter.endConsulting(mUserId)
        }
        confirmKnowDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode and data are forwarded, so the presenter cannot tell which request
        // produced the result.
        mPresenter.handleActivityResult(resultCode, data)
    }

    override fun toUserEvaluatingResult(url: String) {
        // If no provider is registered, the safe call skips this and nothing opens.
        ProviderManager.getIxdelixProvider()?.setCurrentChat(url)

    }


    override fun showUserHasNotSubmitEvaluatingResultDialog() {

        val dialog = DialogHelper.showImgWarningDialog(activity, R.drawable.img_notice_info, SpannableString("用户还未提交健康评测结果\n是否发送健康评测问卷给用户"))

        dialog.setTips("取消", "发送")
        dialog.setIconMode(2)

        dialog.addActions({ it.dismiss() }, {
            // Throttle: with SEND_TIME_OUT at 120000 ms, a tap 90 s after the last send gives
            // 90000, which is not above 120000, so only the "too frequent" toast appears and the
            // stored time stays unchanged. A tap 150 s later sends and stores the new time.
            if (System.currentTimeMillis() - AppLocalData.lastSendHealthTime > SEND_TIME_OUT) {
                AppLocalData.lastSendHealthTime = System.currentTimeMillis()
                EaseMobIMSendHelper.sendAntiAgingTest(mImId)
                showToast("发送成功")
            } else {
                showToast("发送次数太频繁，休息一下")

            }
            // Both branches close the dialog.
            it.dismiss()

        })

        dialog.setHorizontalButtons()

        dialog.show()
    }

    // Two minutes in milliseconds (2 × 60 × 1000 = 120000), compared against
    // AppLocalData.lastSendHealthTime above.
    var SEND_TIME_OUT = 2 * 60 * 1000L

    private fun showCleanMsgDialog() {
        // Guards against calling show again on a dialog that is already visible.
        if (mCleanChatMessageDialog?.isShowing == true) {
            return
        }
        mCleanChatMessageDialog?.show()
    }

    override fun fillRemark(remark: String?) {
        tv_remark.text = remark
    }

    override fun fillCoachNum(phone: String) {
        // Once a coach number is filled in, the row stops accepting clicks, so
        // openChangeCoachMessage cannot be triggered again from it.
        ll_fill_coach_container.isClickable = false
        tv_coach_number.text = phone
    }

    // Lets the presenter start screens for a result without holding the activity; the results
    // return through onActivityResult above.
    override fun go2ActivityForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }
}

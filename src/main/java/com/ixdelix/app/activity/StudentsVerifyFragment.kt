/*
 * Shows one student's verification request and lets a coach act on it. The companion's intentTo
 * starts it for a result inside a titled host activity, passing the student user id and log id as
 * arguments. initVariable reads them back and loadData passes them to the view model, which later
 * hands the loaded bean back through beanCallback. connectCoach then fills the avatar, masked
 * phone, nickname and the controls for the request's state. Activity results go to the view model,
 * and remark-change events from the event bus update the remark text.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdelix.app.R
import com.ixdelix.app.app.viewmodel.StudentsVerifyViewModel
import com.ixdelix.app.databinding.ActivityStudentsVerifyBinding
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.IxdelixBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.util.bindDataBinding
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.dataserviceslibrary.bean.band.CustomerRemarkNotificationBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.StudentsVerifyBean
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_students_verify.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 学员验证
 * */
class StudentsVerifyFragment : IxdelixBaseFragment() {

    /**
     * Stays 0 unless initVariable finds a value in the arguments; it is sent with logId to
     * loadVerifyInfo.
     */
    var studentsUserId: Int = 0
    var logId: Int = 0

    lateinit var binding: ActivityStudentsVerifyBinding

    override fun getLayoutResId(): Int {
        return R.layout.activity_students_verify
    }

    override fun setLayoutResId(inflater: LayoutInflater?, layoutResId: Int, container: ViewGroup?): View {
        val view = super.setLayoutResId(inflater, layoutResId, container)
        // binding must be assigned here, before connectCoach touches it; reading the lateinit
        // field earlier would throw.
        binding = bindDataBinding(view) as ActivityStudentsVerifyBinding
        binding.viewModel = viewModel
        return view
    }

    override fun getBackIconRes(): Int {
        return R.drawable.common_tittle_arrow_left
    }

    override fun getHeaderTitle(): String {
        return "学员验证"
    }

    /**
     * Created once on first access and then shared by the binding, loadData and the result and
     * callback handlers.
     */
    private val viewModel by lazy {
        StudentsVerifyViewModel(this)
    }

    override fun isNavigationBack(): Boolean {
        return true
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadVerifyInfo(studentsUserId, logId)
    }

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // When there is no argument bundle, arguments?. yields null and getIntOrDefault is given 0
        // as the fallback.
        studentsUserId = getIntOrDefault(arguments?.getInt(STUDENTS_USER_ID), 0)
        logId = getIntOrDefault(arguments?.getInt(LOGID), 0)
    }

    override fun initPropertyChangedCallback() {
        super.initPropertyChangedCallback()
        // connectCoach runs every time the view model delivers a bean, not only on the first load.
        viewModel.beanCallback = {
            connectCoach(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun connectCoach(bean: StudentsVerifyBean) {
        // Placeholder and error image both depend on gender: only "m" picks the male default, and
        // any other value picks the female one.
        val options = RequestOptions()
                .placeholder(if ("m" == bean.gender) R.drawable.common_default_male else R.drawable.common_default_female)
                .error(if ("m" == bean.gender) R.drawable.common_default_male else R.drawable.common_default_female)
                .centerCrop()
                .circleCrop()
        viewModel.verifyBean.set(bean)
        // Keeps the first three characters and everything from index 7, so "12345678901" shows as
        // "123****8901".
        binding.tvPhoneNum.text = "${bean.phone_number.substring(0, 3)}****${bean.phone_number.substring(7, bean.phone_number.length)}"
        // With no URL, the gender default drawable itself is loaded with the same options, so it
        // is circle-cropped like a real photo.
        if (bean.imageUrl.isEmpty()) {
            Glide.with(binding.ivAvatar)
                    .load(if ("m" == bean.gender) R.drawable.common_default_male else R.drawable.common_default_female).apply(options)
                    .into(binding.ivAvatar)
        } else {
            Glide.with(binding.ivAvatar)
                    .load(bean.imageUrl).apply(options)
                    .into(binding.ivAvatar)
        }

        // The container is hidden for an empty nickname, but the text is still assigned.
        binding.wechatNameContainer.visibility = if (bean.wechatNickname.isEmpty()) View.GONE else View.VISIBLE
        binding.wechatNameTv.text = bean.wechatNickname
        /*** -1-已经失效 2-已经拒绝 */
        when (bean.state) {
            -1 -> {
                // State -1 shows only the expired-request message.
                binding.stateMessage.visibility = View.VISIBLE
                binding.stateMessage.text = "该申请已失效，用户重新申请管理师了！"
            }
            // Each branch only makes its own views visible and never hides others. A state outside
            // -1..2 changes nothing.
            0 -> {
                binding.verifyBtnLayout.visibility = View.VISIBLE
            }
            1 -> {
                binding.btnSendMessage.visibility = View.VISIBLE
                binding.llRemarkContainer.visibility = View.VISIBLE
            }
            2 -> {
                binding.stateMessage.visibility = View.VISIBLE
                binding.stateMessage.text = "您已经拒绝了该用户的申请"
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not forwarded, so the view model treats every returned result the same
        // way.
        viewModel.handleActivityResult(resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cn: CustomerRemarkNotificationBean) {
        // A null remark leaves the text as it is; tv_remark is the synthetic lookup on the
        // fragment's current view.
        cn.remark?.let {
            tv_remark.text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val STUDENTS_USER_ID = "STUDENTS_USER_ID"
        const val LOGID = "LOGID"

        /**
         * Request code under which this screen is started, so its result returns to the calling
         * activity's onActivityResult.
         */
        const val ACTIVITY_BIND_COACH = 22
        const val TYPE_NORMAL = 0

        fun intentTo(activity: Activity, studentsUserId: Int, logId: Int) {
            // The map keys match the ones initVariable reads back.
            BLBaseActivity.startFragmentForResult(activity,
                    mapOf(Pair(STUDENTS_USER_ID, studentsUserId),
                            Pair(LOGID, logId)),
                    StudentsVerifyFragment::class.java,
                    IxdelixCupertinoTitleActivity::class.java,
                    ACTIVITY_BIND_COACH)
        }

    }
}

/*
 * Welcome screen, registered as an ARouter route, where the user picks one of three goals. onClick
 * makes the three option views behave as a single-choice group and enables the finish button.
 * selectedGoal maps the checked option to 0, 1 or 2. On finish, the goal is saved to preferences
 * and sent with the user id to bindUserTag on an io thread. Success opens the create-user route
 * and finishes this activity; failure is handled by RequestErrorConsumer.
 */
package com.ixdelix.loginmodule.ui.welcome

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.loginmodule.R
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.login_fragment_welcome.*

@Route(path = "/LoginModule/WELCOME_CREATE_USER_ACTIVITY")
class WelcomeActivity : BLBaseActivity(), View.OnClickListener {


    // Back presses are ignored, so a goal must be chosen to leave.
    override fun onBackPressed() {}

    override fun getLayoutResId(): Int = R.layout.login_fragment_welcome

    override fun isFullScreen(): Boolean = true

    override fun initView() {
        super.initView()
        MobclickBean.onEvent("WEL394_welcomeUV")
        carry_out_tv.setOnClickListener {
            val userSelectGoal = selectedGoal
            // Saved before the request, so the goal stays stored even if bindUserTag fails.
            PreferencesUtils.putInt("user_select_goal", userSelectGoal)
            // The string userId is converted with parseIntOrZero before being sent.
            MicroApi.getMicroNetApi().bindUserTag(CommonUtils.parseIntOrZero(UserConfigProvider.getInstance().userId), userSelectGoal).subscribeOn(
                    Schedulers.io()).subscribe(Consumer<MicroBaseEntity<Any>> { anyMicroBaseEntity ->
                MobclickBean.onEvent("WEL394_create")
                // Finishing right after navigation keeps the welcome screen out of the back stack.
                ARouter.getInstance().build("/LoginModule/CREATE_USER_ACTIVITY").navigation()
                MobclickBean.onEvent("WEL394_success_create")
                this@WelcomeActivity.finish()
            }, RequestErrorConsumer)
        }
        // All three options share onClick below.
        select_reduce_fat_lose_weight_tv.setOnClickListener(this)
        select_anti_aging_tv.setOnClickListener(this)
        select_diabetes_management_tv.setOnClickListener(this)
    }

    /**
     * 单选：选中被点击的目标，取消其余两项，并启用完成按钮。
     */
    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch matches and nothing changes.
        val activeClassId = v?.id
        when (activeClassId) {
            R.id.select_reduce_fat_lose_weight_tv -> {
                select_reduce_fat_lose_weight_tv.isChecked = true
                select_anti_aging_tv.isChecked = false
                select_diabetes_management_tv.isChecked = false
                carry_out_tv.isEnabled = true
            }
            R.id.select_anti_aging_tv -> {
                select_reduce_fat_lose_weight_tv.isChecked = false
                select_anti_aging_tv.isChecked = true
                select_diabetes_management_tv.isChecked = false
                carry_out_tv.isEnabled = true
            }
            R.id.select_diabetes_management_tv -> {
                select_reduce_fat_lose_weight_tv.isChecked = false
                select_anti_aging_tv.isChecked = false
                select_diabetes_management_tv.isChecked = true
                carry_out_tv.isEnabled = true
            }
        }
    }

    private val selectedGoal: Int
        get() = when {
            select_reduce_fat_lose_weight_tv.isChecked -> 0
            select_anti_aging_tv.isChecked -> 1
            select_diabetes_management_tv.isChecked -> 2
            else -> 0
        }

}

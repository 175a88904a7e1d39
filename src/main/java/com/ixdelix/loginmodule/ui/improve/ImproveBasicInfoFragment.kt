/*
 * First step of completing the profile: the user picks a gender with a switch and a birthday with
 * a date wheel, and both are written into the shared ImproveViewModel. On each resume the fragment
 * re-observes the view model's user data to restore saved values and to decide whether next is
 * enabled. Pressing next submits the collected info in the background. On success it opens the
 * height and weight step in a titled activity, and submit errors are ignored.
 */
package com.ixdelix.loginmodule.ui.improve

import androidx.lifecycle.Observer
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.dataserviceslibrary.bean.loginmodule.ImproveUserBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.loginmodule.R
import com.dratavan.android.lib.app.LBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.login_fragment_improve_basic_info.*

/**
 *des 完善信息第一页
 */
class ImproveBasicInfoFragment : BLBaseFragment() {

    private val viewModel: ImproveViewModel by lazy { getViewModel(ImproveViewModel::class.java) }

    // This starts true and serves as a one-shot flag. The first date change only clears it and
    // leaves next alone, and later date changes enable next.
    private var maleSelected = true

    private var birthdaySet = false

    override fun getLayoutResId(): Int = R.layout.login_fragment_improve_basic_info

    override fun initView() {
        super.initView()
        MobclickBean.logEvent("perfect_information_oneUV")
        //性别转换
        login_sex_sb.setOnCheckedChangeListener { _, isChecked ->
            updateGenderViews(isChecked)
        }

        //监听出生日期变化
        login_wdpv_birthday.setOnDateChangedListener { year, month, day ->
            viewModel.setBirthday("$year-$month-$day")

            if (!maleSelected) {
                birthdaySet = true
                login_improve_next_1.isEnabled = birthdaySet
            } else {
                maleSelected = false
            }
        }

        login_improve_next_1.setOnClickListener {
            // 下一步 准备打开第二页，先保存当前信息
            MobclickBean.logEvent("PI_one_next_step")
            viewModel.submitUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // 打开 身高体重界面
                    MobclickBean.logEvent("PI_success_next_Step")
                    activity?.let { act ->
                        LBaseActivity.start(act, ImproveHWInfoFragment::class.java, IxdelixCupertinoTitleActivity::class.java, null, 0)
                    }
                }, NoOpErrorConsumer.INSTANCE)
        }
    }

    // This runs on every resume. Existing observers are removed before observing again, so
    // repeated resumes do not stack duplicate observers. Each emission enables next only for a
    // valid birthday and pushes the gender and date back into the views.
    override fun onResume() {
        super.onResume()
        // 监听并恢复本地已有数据
        viewModel.userLiveData.removeObservers(this)
        viewModel.userLiveData.observe(this, Observer<ImproveUserBean> { user ->
            user?.run {
                // 出生日期是默认的，状态一直是false
                login_improve_next_1.isEnabled = !viewModel.isInvalidBirthday(viewModel.getBirthday(this))
                // 设置性别
                login_sex_sb.isChecked = viewModel.isMale()
                updateGenderViews(viewModel.isMale())

                // 设置出生日期
                login_wdpv_birthday.setCalendar(viewModel.getBirthdayCalendar(this))
            }
        })
    }

    // Keeps the two gender labels mutually exclusive and records the choice in the view model.
    // Restoring state also calls this, so a restore writes the gender back too.
    private fun updateGenderViews(male: Boolean) {
        login_improve_female_tv.isEnabled = !male
        login_improve_male_tv.isEnabled = male
        viewModel.setGender(male)
    }

    override fun getHeaderTitle(): String? {
        return ""
    }

    override fun getBackIconRes(): Int {
        return -1
    }

    override fun isNavigationBack(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

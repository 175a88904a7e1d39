/*
 * Last step of completing the profile: the user enters a coach phone number, which the shared
 * ImproveViewModel validates and submits. The field is refilled from the view model's coachPhone
 * whenever user data arrives. Submission results come back through recordsLiveData as Resource
 * states. Loading shows a spinner. Success logs an event and calls init2 and onResume on the
 * provider when one is available, and errors map message codes to toasts.
 */
package com.ixdelix.loginmodule.ui.improve

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.loginmodule.ImproveUserBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.loginmodule.R
import kotlinx.android.synthetic.main.login_fragment_improve_coach_phone_info.*

class ImproveCoachPhoneFragment : BLBaseFragment() {
    private val viewModel: ImproveViewModel by lazy { getViewModel(ImproveViewModel::class.java) }

    override fun getLayoutResId(): Int {
        return R.layout.login_fragment_improve_coach_phone_info
    }

    @SuppressLint("")
    override fun initView() {
        super.initView()
        MobclickBean.logEvent("perfect_information_fourUV")
        login_improve_next_4.setOnClickListener {
            MobclickBean.logEvent("PI_immediate_access")
            val coachPhone = login_coach_phone_et.text.toString().trim()

            // An invalid number stops here with a toast, and nothing is submitted.
            if (!viewModel.isValidPhone(coachPhone)) {
                showToast("请填写正确的手机号码")
            } else {
                viewModel.submitCoachPhone(coachPhone)
                // 完成，点击提交所有数据
            }
        }


    }

    override fun initViewModelCallback() {
        // Null emissions are skipped. The text comes from viewModel.coachPhone rather than from
        // the emitted bean.
        viewModel.userLiveData.observe(this, Observer<ImproveUserBean> {
            it?.run {
                login_coach_phone_et.setText(viewModel.coachPhone)
            }
        })
        viewModel.recordsLiveData.observe(this, Observer<Resource<UserHealthRecords>> {
            if (it != null) {
                handleRecordsStatus(it)
            }
        })
    }

    private fun handleRecordsStatus(resource: Resource<UserHealthRecords>) {
        when (resource.status) {
            Resource.STATUS.LOADING -> showLoading()
            Resource.STATUS.SUCCESS -> {
                hideLoading()
                MobclickBean.logEvent("PI_successful_entry")
                // The toast appears only when a successful response carries data that says to show
                // the apply popup.
                if (resource.data != null && resource.data!!.isShowApplyPop()) {
                    showToast("")
                }
                ProviderManager.getIxdelixProvider()?.init2()
                ProviderManager.getIxdelixProvider()?.onResume()
            }
            // Besides the codes noted below, -1 shows the localized network string. Any other
            // message only hides loading and shows no toast.
            Resource.STATUS.ERROR -> {
                hideLoading()
                //// 0 管理师手机号不存在 1 生日不在允许的范围内
                when (resource.message) {
                    "0" -> showToast("管理师手机号不存在")
                    "1" -> showToast("生日不在允许的范围内")
                    "-1" -> showToast(resources.getString(R.string.login_net_back_off))
                }
            }
            // EMPTY only hides the loading view.
            Resource.STATUS.EMPTY -> {
                hideLoading()
            }
        }
    }


    override fun getHeaderTitle(): String? {
        return ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Screen for a doctor account's identity switch, bound to CheckoutDoctorVm, which holds the change
 * info and an auto-renew flag. The change info comes from the fragment arguments, and when it is
 * absent, initView fetches it behind a loading dialog. Tapping the switch flips the flag locally,
 * then asks the view model to apply the new state, and loadData asks the view model to update the
 * status.
 */
package com.ixdelix.app.app.doctor.checkout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.DoctorCheckoutAccountBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.doctor.ResDoctorChangeInfo
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.dialog.utils.showLoading
import com.dratavan.android.lib.extension.hideKeyboard
import com.dratavan.android.lib.extension.orFalse
import com.dratavan.android.lib.app.LBaseFragment
import kotlinx.coroutines.launch

@Route(path = "/ixdelix/doctor/CheckoutAccount")
class CheckoutDoctorFragment :
    MBaseFragment<DoctorCheckoutAccountBinding>() {
    private val vmLazy = viewModels<CheckoutDoctorVm>()
    val vm by vmLazy

    override fun setUpBinding(binding: DoctorCheckoutAccountBinding?) {
        super.setUpBinding(binding)
        binding?.vm = vm
    }

    override fun customHeaderType(): LBaseFragment.CustomHeader {
        return LBaseFragment.CustomHeader.LINEAR
    }

    override fun getHeaderTitle(): String {
        return "身份切换"
    }

    override fun getLayoutResId(): Int {
        return R.layout.doctor_checkout_account
    }

    override fun getViewModel(): CheckoutDoctorVm {
        return vm
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // A missing argument, or one that is not a ResDoctorChangeInfo, leaves the value null, and
        // initView checks for null to decide whether to fetch.
        vm.doctorChangeInfo.value = arguments?.getSerializable("DOCTOR_CHECKOUT_INFO") as? ResDoctorChangeInfo
    }

    override fun initView() {
        super.initView()
        // No info passed in: fetch it while a loading dialog is shown
        if (vm.doctorChangeInfo.value == null) launch {
            activity.showLoading()
            // runCatching swallows any failure of the fetch, so the loading dialog is still
            // dismissed below.
            runCatching {
                vm.refreshDoctorChangeInfo()
            }
            LoadingDialogUtils.dismissLoading(activity)
        }
        adapterCustomHeaderSystemBar(true)
        binding.autoRenewSwitch.setOnClickListener {
            // orFalse treats an unset value as false, so the first tap from null turns auto-renew
            // on.
            val newState = !vm.autoRenewLiveData.value.orFalse()
            // The flag changes before the request is launched, without waiting for its result.
            vm.autoRenewLiveData.value = newState
            launch {
                vm.refreshAutoRenewState(newState)
            }
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
    }

    override fun loadData() {
        super.loadData()
        launch {
            vm.updateStatus()
        }
    }

    override fun onBackPressed(): Boolean {
        contentView?.let { hideKeyboard(it) }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

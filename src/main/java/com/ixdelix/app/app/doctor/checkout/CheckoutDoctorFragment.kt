package com.ixdelix.app.app.doctor.checkout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.DoctorCheckoutAccountBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.doctor.ResDoctorChangeInfo
import com.dratavan.android.lib.a.j_2
import com.dratavan.android.lib.a.n_2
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

    override fun getView(): View {
        return binding.root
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
        vm.doctorChangeInfo.value = arguments?.getSerializable("DOCTOR_CHECKOUT_INFO") as? ResDoctorChangeInfo
    }

    override fun initView() {
        super.initView()
        // No info passed in: fetch it while a loading dialog is shown
        if (vm.doctorChangeInfo.value == null) launch {
            com.dratavan.android.dialog.utils.a.a(activity, null, false, 0L, null, 15, null)
            runCatching {
                vm.refreshDoctorChangeInfo()
            }
            com.dratavan.android.dialog.utils.a.a(activity)
        }
        adapterCustomHeaderSystemBar(true)
        binding.autoRenewSwitch.setOnClickListener {
            val newState = !j_2.a(vm.autoRenewState.value, false, 1, null)
            vm.autoRenewState.value = newState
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
        contentView?.let { n_2.b(it) }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

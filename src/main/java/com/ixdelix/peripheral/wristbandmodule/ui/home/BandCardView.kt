/*
 * Shows a band card whose view model is shared through the hosting activity under its own key,
 * kept apart from the one BandHomeCard uses. The connection listener is added only when the card
 * is for the current user and is removed in onDestroyView. onResume refreshes the connected flag
 * and asks the step service to refresh steps.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.home

import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.databinding.BandHomeCardViewBinding
import com.ixdelix.remmberstepmodule.StepServicesManager

class BandCardView : MBaseFragment<BandHomeCardViewBinding>() {

    /**
     * activity!! throws if vm is first read before the fragment is attached.
     */
    private val vmLazy = lazy { ViewModelProviders.of(activity!!).get("BandHomeCardViewModel2", BandHomeCardViewModel::class.java) }

    private val vm by vmLazy

    override fun getLayoutResId() = R.layout.band_home_card_view

    override fun initView() {
        super.initView()
        if (vm.isCurrentUser(vm.studentId?.toString())) {
            BandManager.addStateListener(connectionListener)
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BandManager.removeStateListener(connectionListener)
    }

    override fun onResume() {
        super.onResume()
        // For another student the flag is forced to true whatever the local band's state: for
        // example, studentId 42 viewed by user 7 posts true.
        when (vm.isCurrentUser(vm.studentId?.toString())) {
            true -> {
                vm.connected.postValue(BandManager.isConnected())
            }
            false -> {
                vm.connected.postValue(true)
            }
        }
        StepServicesManager.instance.refreshSteps()
    }

    override fun setUpBinding(binding: BandHomeCardViewBinding?) {
        super.setUpBinding(binding)
        binding?.setViewModel(vm)
    }

    private val connectionListener = object : BandManager.BandStateListener {
        override fun onStateChanged(state: Int) {
            vm.connected.postValue(BandManager.isConnected())
        }
    }
}

/*
 * Shows the home band card, which always follows the local band: the listener is added in initView
 * and removed in onDestroyView. Each resume binds the step service when the band is not connected,
 * then posts the connection flag and refreshes steps. Its view model lives in the activity under a
 * key distinct from BandCardView's.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.home

import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.databinding.BandHomeCardBinding
import com.ixdelix.remmberstepmodule.StepServicesManager

class BandHomeCard : MBaseFragment<BandHomeCardBinding>() {

    private val vmLazy = lazy { ViewModelProviders.of(activity!!).get("BandHomeCardViewModel", BandHomeCardViewModel::class.java) }

    private val vm by vmLazy

    override fun getLayoutResId() = R.layout.band_home_card

    override fun initView() {
        super.initView()
        BandManager.addStateListener(connectionListener)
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
        if (!BandManager.isConnected()) {
            StepServicesManager.instance.bindStepService()
        }
        vm.connected.postValue(BandManager.isConnected())
        StepServicesManager.instance.refreshSteps()
    }

    override fun setUpBinding(binding: BandHomeCardBinding?) {
        super.setUpBinding(binding)
        binding?.setViewModel(vm)
    }

    private val connectionListener = object : BandManager.BandStateListener {
        // postValue lets this callback run on any thread; the state argument is ignored and
        // isConnected is queried instead.
        override fun onStateChanged(state: Int) {
            vm.connected.postValue(BandManager.isConnected())
        }
    }
}

/*
 * Shows three child screens (steps, calories, heart rate) under one tab bar and opens on the tab
 * whose index the caller passes in the arguments. It binds the activity-scoped BandSportViewModel
 * to the layout. initVariable must run before initView, because setupTabs uses the tabIndex that
 * initVariable reads.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.sport

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.setUpFragments
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSportTabBinding
import com.ixdelix.peripheral.wristbandmodule.ui.sport.calories.BandCaloriesFragment
import com.ixdelix.peripheral.wristbandmodule.ui.sport.rate.BandRateFragment
import com.ixdelix.peripheral.wristbandmodule.ui.sport.step.BandStepFragment
import com.dratavan.android.lib.extension.orDefault

/**
 * 手环app端界面
 */
class BandSportTabFragment : MBaseFragment<BandFragmentSportTabBinding>() {

    /**
     * Scoped to the host activity under a fixed key, so any fragment of that activity that asks
     * for this key gets the same instance. The !! throws if this runs while the fragment is
     * detached.
     */
    private val vm: BandSportViewModel by lazy {
        ViewModelProviders.of(activity!!).get("BandSportViewModel", BandSportViewModel::class.java)
    }
    private var tabIndex = 0


    private fun setupTabs() {
        // Position here must match the title array below, because the tab at index i shows
        // fragments[i] and tabIndex picks the starting entry.
        val fragments = arrayOf<Fragment>(BandStepFragment(), BandCaloriesFragment(), BandRateFragment())
        binding.tabLayout.setUpFragments(
                arrayOf("步数", "卡路里", "心率"),
                childFragmentManager,
                fragments,
                binding.fragmentContainer,
                tabIndex
        )

    }

    override fun setUpBinding(binding: BandFragmentSportTabBinding?) {
        super.setUpBinding(binding)
        binding?.setViewModel(vm)
    }

    override fun getLayoutResId() = R.layout.band_fragment_sport_tab


    override fun getHeaderTitle() = "运动"

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // Missing arguments or a missing key both give 0, which opens the steps tab.
        tabIndex = arguments?.getInt(tabIndexArgKey).orDefault(0)
    }

    override fun initView() {
        super.initView()
        setupTabs()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Key under which callers put the starting tab index (0 to 2) in the fragment arguments.
         */
        val tabIndexArgKey = "ARG_TAB_INDEX"
    }
}

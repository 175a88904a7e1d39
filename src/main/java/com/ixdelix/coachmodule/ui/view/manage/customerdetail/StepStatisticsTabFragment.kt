/*
 * Hosts a two-tab step statistics page, with daily data and a trend view, for the user passed in
 * as step_user_info. The view model comes from the hosting activity under a fixed key. The
 * StepUserInfo stored on it in initVariable is therefore shared with anything else in the same
 * activity that uses that key, and setupTabs later reads userId from it for the history page.
 * initView also hides a divider that belongs to the activity's layout rather than to this
 * fragment.
 */
package com.ixdelix.coachmodule.ui.view.manage.customerdetail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.StepStatisticsViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.widget.setUpFragments
import com.ixdelix.dataserviceslibrary.bean.step.StepUserInfo
import com.ixdelix.remmberstepmodule.R
import com.ixdelix.remmberstepmodule.databinding.StepFragmentStatisticTabBinding

@Route(path = "/remmberstepmodule/statistics/tab")
class StepStatisticsTabFragment : MBaseFragment<StepFragmentStatisticTabBinding>() {
    private val vm: StepStatisticsViewModel by lazy {
        ViewModelProviders.of(requireActivity())["StepStatisticsViewModel", StepStatisticsViewModel::class.java]
    }

    override fun setUpBinding(binding: StepFragmentStatisticTabBinding?) = super.setUpBinding(binding)

    override fun getLayoutResId(): Int = R.layout.step_fragment_statistic_tab

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // The as? cast leaves userInfo null when the extra is missing or has another type.
        vm.userInfo = arguments?.getSerializable("step_user_info") as? StepUserInfo
    }

    override fun initView() {
        super.initView()
        setupTabs()

        requireActivity().findViewById<View>(R.id.v_header_divider).visibility = View.GONE
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    private fun setupTabs() {
        val historyFragment =
                BRouters.StepHistoryFragment.navigation(activity, bundle = bundleOf("user_id" to vm.userInfo?.userId)) as Fragment
        val todayDataFragment = BRouters.StepTodayDataFragment.navigation(activity) as Fragment

        // Titles and fragments are paired by position, so today's data is the first tab and the
        // history page is the second.
        binding.tabLayout.setUpFragments(arrayOf("每日数据", "趋势"),
                childFragmentManager, arrayOf(todayDataFragment, historyFragment), binding.fragmentContainer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

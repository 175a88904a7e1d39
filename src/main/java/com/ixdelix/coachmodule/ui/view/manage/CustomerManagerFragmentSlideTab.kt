/*
 * Builds a three-tab customer list for a coach, picking either the diabetes or the anti-aging set
 * of child pages from the CustomerUserTag argument. initVariable stores the tag in userTag, and
 * initView switches on it, so the argument only counts if initVariable runs before initView. Each
 * branch creates three routed child fragments and passes them, with their titles, to the tab
 * layout and view pager.
 */
package com.ixdelix.coachmodule.ui.view.manage

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerManagerSlideTabBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.toArrayList

@Route(path = "/coach/customer/slideTab")
class CustomerManagerFragmentSlideTab : MBaseFragment<CoachFragmentCustomerManagerSlideTabBinding>() {
    /**
     * Starts at 2 and is passed below as the fallback to getIntOrDefault.
     */
    private var userTag = 2

    override fun setUpBinding(binding: CoachFragmentCustomerManagerSlideTabBinding?) {
        super.setUpBinding(binding)
        binding?.run {
            lifecycleOwner = this@CustomerManagerFragmentSlideTab
        }
    }

    override fun getLayoutResId(): Int = R.layout.coach_fragment_customer_manager_slide_tab

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // arguments?.getInt gives null only when the fragment has no arguments, while
        // Bundle.getInt itself returns 0 for a missing key.
        userTag = arguments?.getInt("CustomerUserTag").getIntOrDefault(userTag)
    }

    override fun initView() {
        super.initView()

        // 用户标签：2 糖尿病，1 抗衰
        when (userTag) {
            2 -> {
                val titles = listOf("全部", "咨询中用户", "糖尿病学员")
                // Each child receives its own tab position in CustomerChildUserTagNum, so the
                // second title gets 1. Routes that return null are removed by filterNotNull before
                // the list reaches the pager.
                val fragments = listOf(
                        BRouters.CustomerDiabetesManagerFragment.navigation(activity, bundle = bundleOf("CustomerChildUserTagNum" to 0)) as Fragment?,
                        BRouters.CustomerDiabetesManagerFragment.navigation(activity, bundle = bundleOf("CustomerChildUserTagNum" to 1)) as Fragment?,
                        BRouters.CustomerDiabetesManagerFragment.navigation(activity, bundle = bundleOf("CustomerChildUserTagNum" to 2)) as Fragment?
                ).filterNotNull().toArrayList()

                binding.tabLayout.setViewPager(binding.viewpager, titles.toTypedArray(), childFragmentManager, fragments)
            }
            1 -> {
                val titles = listOf("全部", "咨询中用户", "抗衰学员")
                val fragments = listOf(
                        BRouters.CustomerAntiAgingManagerFragment.navigation(activity, bundle = bundleOf("CustomerChildUserTagNum" to 0)) as Fragment?,
                        BRouters.CustomerAntiAgingManagerFragment.navigation(activity, bundle = bundleOf("CustomerChildUserTagNum" to 1)) as Fragment?,
                        BRouters.CustomerAntiAgingManagerFragment.navigation(activity, bundle = bundleOf("CustomerChildUserTagNum" to 2)) as Fragment?
                ).filterNotNull().toArrayList()

                binding.tabLayout.setViewPager(binding.viewpager, titles.toTypedArray(), childFragmentManager, fragments)
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Builds a two-page tab strip for a customer detail screen from the user info held in a view model
 * shared through the host activity. initView calls initTabs, which creates both child pages
 * through routes. The evaluation page receives the user id under "user_id". If userInfo has no
 * value when initView runs, no tabs are set and nothing here retries.
 */
package com.ixdelix.coachmodule.ui.view.manage.customerdetail.tab

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerDetaileTabBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters

@Route(path = "/coach/customer/tab")
class CustomerDetailTabFragment : MBaseFragment<CoachFragmentCustomerDetaileTabBinding>() {

    /**
     * Scoped to the activity under a fixed key, so every fragment asking with the same key and
     * activity gets the same instance and user info. activity!! throws if the fragment is not
     * attached when this is first read.
     */
    private val vm: CustomerUserInfoDetailViewModel by lazy { ViewModelProviders.of(activity!!).get("CustomerUserInfoDetailViewModel", CustomerUserInfoDetailViewModel::class.java) }


    override fun setUpBinding(binding: CoachFragmentCustomerDetaileTabBinding?) {
        super.setUpBinding(binding)
    }

    override fun getLayoutResId(): Int {
        return R.layout.coach_fragment_customer_detaile_tab
    }

    override fun initView() {
        super.initView()
        initTabs()
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    private fun initTabs() {
        vm.userInfo.value?.let { userInfo ->
            val guideFragment = BRouters.NewCustomerGuideFragment.navigation(activity) as Fragment
            val evaluateFragment = BRouters.CustomerEvaluationFragment.navigation(activity, bundle = bundleOf(
                    "user_id" to userInfo.userId)) as Fragment
            // Titles and fragments pair by index: "指导" is the guide page at 0 and "评测" is the
            // evaluation page at 1.
            binding.tabLayout.setViewPager(binding.viewPager, arrayOf("指导", "评测"), childFragmentManager, listOf(guideFragment,
                    evaluateFragment))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}

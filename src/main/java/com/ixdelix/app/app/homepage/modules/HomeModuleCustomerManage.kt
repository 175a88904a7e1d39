/*
 * Shows a home-page card listing customers with ketone warnings. loadData asks the activity-scoped
 * CustomerManageViewModel to load them, and a WarningListObserver bound to ketoneWarnings rebuilds
 * the card's rows on every new list. Tapping the header opens CustomerManagementActivity.
 */
package com.ixdelix.app.app.homepage.modules

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.activity.CustomerManagementActivity
import com.ixdelix.app.databinding.HomeCardCustomManagerBinding
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule

class HomeModuleCustomerManage : MBaseFragment<HomeCardCustomManagerBinding>(), IHomeModule {

    val homeModulesViewModel: HomeModulesViewModel by lazy { ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java) }

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its warning data.
     */
    val customerViewModel: CustomerManageViewModel by lazy { ViewModelProviders.of(activity!!).get(CustomerManageViewModel::class.java) }

    override fun getLayoutResId(): Int = R.layout.home_card_custom_manager

    override fun getView(): View = binding.root

    override fun getViewModel(): BaseViewModel? = customerViewModel

    override fun setUpBinding(binding: HomeCardCustomManagerBinding?) {
        super.setUpBinding(binding)
        // Setting a lifecycle owner lets LiveData expressions in the layout refresh themselves.
        binding?.lifecycleOwner = this
    }

    override fun initView() {
        super.initView()
        binding.headerBinding.linCustomerDiabetesFunction.setOnClickListener { startActivity(Intent(activity, CustomerManagementActivity::class.java)) }
    }


    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // The observer keeps a reference to this fragment so it can reach its binding and view
        // model; tying it to the fragment's lifecycle stops updates once the fragment is
        // destroyed.
        customerViewModel.ketoneWarnings.observe(this, WarningListObserver(this))
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        // Results come back only through ketoneWarnings, not through a return value.
        customerViewModel.loadKetoneWarnings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}

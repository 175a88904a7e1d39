/*
 * Shows a home-page module whose layout is bound to a HomeSlimCaseViewModel shared at activity
 * scope. The header's more view sends its clicks to that view model's onMoreCoachClick, and the
 * attach, detach and guide calls run IHomeModule's implementations.
 */
package com.ixdelix.app.app.homepage.modules.coach

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel
import com.ixdelix.app.databinding.HomeSlimCaseBinding
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule

class HomeModuleSlimCase : MBaseFragment<HomeSlimCaseBinding>(), IHomeModule {

    /**
     * Built on first access rather than at construction, because activity exists only while the
     * fragment is attached, and the !! throws if it is read earlier. The fixed key means every
     * fragment in the same activity that asks with it gets this same instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(activity!!).get("HomeSlimCaseViewModel", HomeSlimCaseViewModel::class.java)
    }

    val homeViewModel by viewModelLazy

    override fun setUpBinding(binding: HomeSlimCaseBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = homeViewModel
        // Without a lifecycleOwner, LiveData expressions in the layout are read once and never
        // refresh.
        binding?.lifecycleOwner = this
    }

    override fun attachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        // Qualified with IHomeModule so that the interface's implementation runs, not one
        // inherited from MBaseFragment.
        super<IHomeModule>.attachParent(parent, fragmentManager)
    }

    override fun detachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, fragmentManager)
    }

    override fun getLayoutResId(): Int = R.layout.home_slim_case

    override fun initView() {
        super.initView()
        // A bound method reference, so the shared view model gets the click directly; reading
        // homeViewModel here also triggers the lazy lookup if nothing has yet.
        binding.headerBinding.moreView.setOnClickListener(homeViewModel::onMoreCoachClick)
    }

    override fun showGuide() {
        super<IHomeModule>.showGuide()
    }

    override fun getViewModel(): BaseViewModel? {
        return homeViewModel
    }

}

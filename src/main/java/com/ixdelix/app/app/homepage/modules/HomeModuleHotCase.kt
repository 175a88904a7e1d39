/*
 * A home-page module fragment for a "hot case" section, bound to an activity-shared slim-case view
 * model. Header clicks are forwarded to that model. Each resume refreshes its visible flag from
 * the READ_CONTACTS permission state, so a permission granted elsewhere takes effect on return.
 */
package com.ixdelix.app.app.homepage.modules

import android.Manifest
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel
import com.ixdelix.app.databinding.HomeHotCaseBinding
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.tbruyelle.rxpermissions2.RxPermissions

class HomeModuleHotCase : MBaseFragment<HomeHotCaseBinding>(), IHomeModule {

    val slimCaseViewModel: HomeSlimCaseViewModel by lazy {
        // The fixed key and activity scope make this the same instance other modules in the
        // activity use.
        ViewModelProviders.of(activity!!).get("HomeSlimCaseViewModel" ,HomeSlimCaseViewModel::class.java)
    }

    override fun setUpBinding(binding: HomeHotCaseBinding?) {
        super.setUpBinding(binding)
        binding?.slimCaseViewModel = slimCaseViewModel
        binding?.lifecycleOwner = this
    }

    override fun showGuide() {
        super.showGuide()
    }

    override fun initView() {
        super.initView()
        // The header click is handed to the shared model along with the clicked view.
        binding.headerBinding.rootLayout.setOnClickListener { slimCaseViewModel.onMoreCoachClick(it) }
    }

    override fun attachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.attachParent(parent, fragmentManager)
    }

    override fun detachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, fragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume; this only reads the current grant and never requests the
        // permission.
        slimCaseViewModel.visible.value = RxPermissions(activity!!).isGranted(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Returns the bound root view, so binding must already be set up when this is called.
     */
    override fun getView(): View = binding.root
    override fun getViewModel(): BaseViewModel? {
        // Exposes the shared model as this module's view model.
        return slimCaseViewModel
    }

    override fun getLayoutResId() = R.layout.home_hot_case

}

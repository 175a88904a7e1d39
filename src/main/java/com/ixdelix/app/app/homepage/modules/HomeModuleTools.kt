/*
 * A home-page module fragment that lists tool modules in a RecyclerView and can point a health
 * report guide at the fat report module. initView sets up the adapter and sends item clicks to
 * MoreModulesViewModel. loadData asks that view model to load the home modules, and the observer
 * set up in initViewModelCallback fills the adapter and may schedule the guide. Both view models
 * come from the hosting activity under fixed keys, so any caller in that activity using the same
 * key gets the same instance.
 */
package com.ixdelix.app.app.homepage.modules

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.MoreModulesViewModel
import com.ixdelix.app.app.homepage.adapter.ModulesHomeAdapter
import com.ixdelix.app.app.homepage.config.resolveStrategy
import com.ixdelix.app.databinding.HomeModuleToolsBinding
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.hyphenate.easeui.R

class HomeModuleTools : MBaseFragment<HomeModuleToolsBinding>(), IHomeModule {
    /**
     * activity!! throws if this is first read while the fragment is detached; lazy delays that
     * read until first use.
     */
    val moreModulesViewModel by lazy {
        ViewModelProviders.of(activity!!).get("MoreModulesViewModel", MoreModulesViewModel::class.java)
    }

    val homeModulesViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }

    private var modulesHomeAdapter = ModulesHomeAdapter()

    private fun initModuleList() = binding.rvModules.apply {
        adapter = modulesHomeAdapter
        // The clicked item is looked up by its adapter position and passed, together with the
        // activity, to dealModuleClick.
        modulesHomeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = modulesHomeAdapter.getItem(position)
            moreModulesViewModel.dealModuleClick(activity, item)
        }
    }

    override fun getView(): View {
        return binding.root
    }

    override fun getViewModel(): MoreModulesViewModel {
        return moreModulesViewModel
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_module_tools
    }

    override fun initView() {
        super.initView()
        initModuleList()
    }

    override fun setUpBinding(binding: HomeModuleToolsBinding?) {
        super.setUpBinding(binding)
        // With a lifecycle owner set, LiveData expressions in the layout update while this
        // fragment is active.
        binding?.lifecycleOwner = this
    }

    override fun loadData(isFirst: Boolean) {
        moreModulesViewModel.loadHomeModules()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        moreModulesViewModel.homeModuleResultLiveData.observe(this, Observer {
            // The result splits into a modules bean and a showLoading flag; a null bean leaves the
            // adapter unchanged.
            it?.also { (modulesTypeBean, showLoading) ->
                modulesTypeBean?.also {
                    modulesHomeAdapter.setNewData(it.modules)
                    // the FlowLayout wraps the modules itself (no column count to keep in step)

                    // Point the health report guide at the fat report module, once it is laid out
                    fun showGuide() {
                        // Only the first module whose module_url is "fat_report" is targeted; if
                        // there is none, index is -1 and nothing is posted.
                        val index = it.modules.indexOfFirst { it.module_url == "fat_report" }
                        if (index >= 0)
                            // The 200 ms delay gives the RecyclerView time to lay out the new rows
                            // before its child at that index is read.
                            binding.rvModules.postDelayed({
                                homeModulesViewModel.showDialog(
                                    GuideDialog(
                                        activity,
                                        binding.rvModules[index].findViewById(R.id.layout),
                                        GuideType.TYPE_HEALTH_REPORT))
                            }, 200)
                    }
                    // The guide is only considered once showLoading is false; after showGuide is
                    // called, the callback returns true.
                    if (!showLoading)
                        GuideDialog.show(GuideType.TYPE_HEALTH_REPORT, homeModulesViewModel.homeModuleData.value.resolveStrategy()) { _ ->
                            showGuide()
                            true
                        }
                }
            }
        })
    }

    override fun attachParent(parent: ViewGroup, manager: FragmentManager?) {
        // The qualified super calls IHomeModule's implementation directly.
        super<IHomeModule>.attachParent(parent,manager)
    }

    override fun detachParent(parent: ViewGroup, manager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent,manager)
    }

    override fun showGuide() {
        super<IHomeModule>.showGuide()
    }
}

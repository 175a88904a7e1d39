/*
 * Shows the home task card. The layout is bound to the view model shared through the activity, and
 * task-module updates go to TaskListObserver, which rebuilds the rows. The header's more link logs
 * an event and then hands the clicked view to the view model's onTaskbarClick.
 */
package com.ixdelix.app.app.homepage.modules

import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.databinding.HomeModuleTaskBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.net.MobclickBean

class HomeModuleTask : MBaseFragment<HomeModuleTaskBinding>(), IHomeModule {

    /**
     * Same key and class as homeViewModel in HomeModuleSlimKnowledge, so both share one instance
     * per activity.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }

    override fun setUpBinding(binding: HomeModuleTaskBinding?) {
        super.setUpBinding(binding)
        binding?.modulesViewModel = viewModel
        binding?.lifecycleOwner = this
    }

    override fun initView() {
        super.initView()
        binding.headerBinding.primaryTextView.setOnClickListener {
            MobclickBean.onEvent("HP394_task_more")
            viewModel.onTaskbarClick(it)
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // The observer gets this fragment so it can reach its binding, layout inflater and view
        // model.
        viewModel.taskModule.observe(this, TaskListObserver(this))
    }


    override fun loadData(lazyLoad: Boolean) {
        super.loadData(lazyLoad)
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_module_task
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Home-page module that shows function shortcuts in a five-column grid. initView creates the
 * adapter, and initViewModelCallback passes each list posted to the view model into it. loadData
 * fetches the list, stores it in the view model and switches the page wrapper between loading,
 * content and error. Tapping a cell hands its bean to the survey navigation helper.
 */
package com.ixdelix.app.app.homepage.modules.diabetesuserinfofunctions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.functions.SurveyFunctionsJump
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesFunctionsDomainBinding
import com.ixdelix.app.databinding.ItemHomeModuleDiabetesFunctionsDomainBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.bindAdapter
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch

/**
 * 首页模块 功能区列表
 */
class HomeModuleBeautySalonFunctionsDomainFragment : MBaseFragment<FragmentHomeModuleDiabetesFunctionsDomainBinding>(), IHomeModule {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_module_diabetes_functions_domain
    }


    /**
     * Assigned in initView. The observer below uses it, so initView must run before the view model
     * first posts a list.
     */
    private lateinit var mAdapter: BaseQuickAdapter<DiabetesFunctionsDomainBean, BindingViewHolder>

    override fun initView() {
        super.initView()
        binding.rvDiabetesFunctionsDomain.apply {
            // Five cells per row, so seven shortcuts fill one row of five and a second row of two.
            layoutManager = NoScrollGridLayoutManager(this.context, 5)
            mAdapter = this.bindAdapter(R.layout.item_home_module_diabetes_functions_domain) { helper, item ->
                val itemBinding = helper.getBinding<ItemHomeModuleDiabetesFunctionsDomainBinding>()
                itemBinding?.item = item
                itemBinding?.executePendingBindings()
                // Set on every bind and replaces the old listener, so a recycled view opens the
                // item it now shows.
                helper.itemView.setOnClickListener {
                    SurveyFunctionsJump.navigate(requireActivity(), item)
                }
            }
        }
    }


    private val viewModel: HomeModuleDiabetesFunctionsDomainModel by lazy {
        ViewModelProviders.of(this).get("HomeModuleDiabetesFunctionsDomainModel", HomeModuleDiabetesFunctionsDomainModel::class.java)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // A null list is ignored, and the grid keeps what it showed before.
        viewModel.domainList.observe(this, Observer {
            if (null != it) {
                mAdapter.setNewData(it)
            }
        })
    }


    override fun loadData() {
        super.loadData()
        pageWrapper.showLoading()
        launch {
            try {
                viewModel.domainList.value = MicroApi.microNetApi.loadBeautyHomePageModule().data
                pageWrapper.showContent()
            } catch (e: Throwable) {
                // Any failure in the fetch, including a missing data field, shows the error state.
                // Its retry runs loadData again, which first shows loading.
                pageWrapper.showError({ loadData() })
            }
        }

    }


    /**
     * Built on first use in loadData around the grid. Reload is left empty because retry goes
     * through showError's callback.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.wrap(binding.rvDiabetesFunctionsDomain).apply {
            onReload { }
        }.build()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}

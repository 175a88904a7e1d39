/*
 * Shows a five-column grid of diabetes function entries loaded from the network, and passes a
 * tapped entry to SurveyFunctionsJump.navigate. initView sets up the grid and its adapter,
 * initViewModelCallback feeds the view model's list into that adapter, and loadData fetches the
 * list and writes it into the view model. The adapter is lateinit, so initView must run before the
 * observer receives any list.
 */
package com.ixdelix.app.app.homepage.modules.diabetesuserinfofunctions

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

class HomeModuleDiabetesFunctionsDomainFragment : MBaseFragment<FragmentHomeModuleDiabetesFunctionsDomainBinding>(), IHomeModule {

    private val viewModel: HomeModuleDiabetesFunctionsDomainModel by lazy {
        // The fixed key returns the same model instance from this fragment's ViewModelStore each
        // time it is requested.
        ViewModelProviders.of(this).get("HomeModuleDiabetesFunctionsDomainModel", HomeModuleDiabetesFunctionsDomainModel::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_module_diabetes_functions_domain
    }

    /**
     * Lazy, so binding is first read when loading starts, after the view exists.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.newBuilder(binding.rvDiabetesFunctionsDomain).apply {
            setOnRetryClick {

            }
        }.build()
    }

    private lateinit var mAdapter: BaseQuickAdapter<DiabetesFunctionsDomainBean, BindingViewHolder>

    override fun initView() {
        super.initView()
        // A span count of 5 puts five entries in each row, and the grid itself never scrolls.
        binding.rvDiabetesFunctionsDomain.layoutManager = NoScrollGridLayoutManager(binding.rvDiabetesFunctionsDomain.context, 5)
        mAdapter = binding.rvDiabetesFunctionsDomain.bindAdapter(R.layout.item_home_module_diabetes_functions_domain) { helper, item ->
            (helper.getBinding() as ItemHomeModuleDiabetesFunctionsDomainBinding?)?.apply {
                setItem(item)
            }?.executePendingBindings()
            helper.itemView.setOnClickListener {
                SurveyFunctionsJump.navigate(requireActivity(), item)
            }
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        viewModel.domainList.observe(this, Observer {
            it?.apply {
                // A null value is skipped, and a non-null list replaces all adapter data.
                mAdapter.setNewData(this)
            }
        })
    }

    override fun loadData() {
        super.loadData()
        pageWrapper.showLoading()
        launch {
            try {
                // The list is assigned only if the request returns; a thrown error leaves the
                // previous list in place.
                viewModel.domainList.value = MicroApi.getMicroNetApi().loadTangHomePageModule().data
                pageWrapper.showContent()
            } catch (e: Throwable) {
                // Retry calls loadData again, which shows the loading state first.
                pageWrapper.showError({ loadData() })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

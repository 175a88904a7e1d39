/*
 * Shows knowledge items in a flow layout as a home module. loadDataObs hands the host the
 * ViewModel's encyclopedia Observable. When that Observable runs, it fills homeKnowledgeModule,
 * which initViewModelCallback observes to feed the adapter. The ViewModel is scoped to the
 * activity under a fixed key, so its data is shared within the activity.
 */
package com.ixdelix.communitymodule.ui.fragment.slimKnowledge

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityModuleSlimKnowledgeBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager

import io.reactivex.Observable

class CommunityModuleSlimKnowledge : MBaseFragment<CommunityModuleSlimKnowledgeBinding>(), IHomeModule {
    override fun getLayoutResId() = R.layout.community_module_slim_knowledge
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get("CommunityKnowledgeModuleViewModel", CommunityKnowledgeModuleViewModel::class.java)
    }
    val adapter = SlimKnowledgeAdapter()
    override fun loadDataObs(isRefresh: Boolean): Observable<*>? {
        // the cache is only used when not refreshing
        return viewModel.getEncyclopediaKnowledge(!isRefresh)
    }
    override fun initView() {
        super.initView()
        binding.headerBinding.titleView.setOnClickListener {
            // If no community data provider is available, nothing is refreshed, but the analytics
            // event is still logged.
            ProviderManager.getCommunityDataProvider()?.refreshCommunity()
            MobclickBean.onEvent("EHP402_knowledge_more")
        }
        binding.flowLayout.adapter = adapter
    }
    override fun initViewModelCallback() {
        super.initViewModelCallback()
        viewModel.homeKnowledgeModule.observe(this, Observer {
            // A null value, as written on a load error, is skipped, so the previously shown items
            // stay in the adapter.
            if (it != null){
                adapter.resBean = it
                adapter.setNewData(it.knowledges)
            }
        })
    }

    override fun setUpBinding(binding: CommunityModuleSlimKnowledgeBinding?) {
        super.setUpBinding(binding)
        // Setting the lifecycle owner lets LiveData used in binding expressions update the layout.
        binding?.lifecycleOwner = this
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

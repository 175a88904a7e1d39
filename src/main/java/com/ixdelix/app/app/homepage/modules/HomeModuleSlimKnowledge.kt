/*
 * Renders the home-page knowledge card. It observes a knowledge module on a view model shared
 * through the hosting activity and rebuilds one row per knowledge item, and each row opens its
 * topic page when clicked. loadData starts the fetch, and results only reach the view through the
 * observers registered in initViewModelCallback. The header's primary text refreshes community
 * data and logs one of two events, chosen by the coach flag read from the arguments.
 */
package com.ixdelix.app.app.homepage.modules

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.config.HomeLayoutStrategy
import com.ixdelix.app.databinding.HomeModuleSlimKnowledgeBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.util.inflateDataBinding
import com.ixdelix.communitymodule.databinding.CommunityRecyclerItemSlimKnowledgeBinding
import com.ixdelix.communitymodule.ui.fragment.slimKnowledge.CommunityKnowledgeModuleViewModel
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.dratavan.android.lib.extension.safe

class HomeModuleSlimKnowledge : MBaseFragment<HomeModuleSlimKnowledgeBinding>(), IHomeModule {

    /**
     * Scoped to the activity, so the isCoach value set below is seen by any fragment of that
     * activity asking for this model; activity!! throws if this is first read while the fragment
     * is not attached.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(CommunityKnowledgeModuleViewModel::class.java)
    }

    /**
     * Looked up with the same key and class as HomeModuleTask's viewModel, so both fragments in
     * one activity get the same instance.
     */
    val homeViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }

    override fun setUpBinding(binding: HomeModuleSlimKnowledgeBinding?) {
        super.setUpBinding(binding)
        // Lets LiveData used in the layout's binding expressions update with this fragment's
        // lifecycle.
        binding?.lifecycleOwner = this
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // Missing arguments and a missing key both give false.
        viewModel.isCoach = arguments?.getBoolean("ARG_IS_COACH", false) ?: false
    }

    override fun initView() {
        super.initView()
        binding.includeHeader.primaryTextView.setOnClickListener {
            ProviderManager.getCommunityDataProvider()?.refreshCommunity()
            if (viewModel.isCoach) {
                MobclickBean.onEvent("coach400_knowledge_more")
            } else {
                MobclickBean.onEvent("HP400_knowledge_more")
            }
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()

        // Each emission clears and rebuilds every row, so rows never pile up across updates; a
        // null module or an empty list hides the whole card. Example: three knowledges give three
        // rows.
        viewModel.homeKnowledgeModule.observe(this, Observer<ResKnowledge> {
            binding.root.visibility =
                if (it?.knowledges.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.bottomLayout.removeAllViews()
            it?.knowledges?.forEachIndexed { i, knowledgeBean ->
                val taskBinding=inflateDataBinding<CommunityRecyclerItemSlimKnowledgeBinding>(R.layout.community_recycler_item_slim_knowledge,layoutInflater, binding.bottomLayout,true) ?: return@forEachIndexed
                taskBinding.knowledge=knowledgeBean
                taskBinding.resKnowledge=it
                taskBinding.lifecycleOwner=this
                taskBinding.root.setOnClickListener(TopicClickListener(knowledgeBean))
                // Only the last row hides its divider: with three items, indexes 0 and 1 keep it
                // and index 2 hides it.
                taskBinding.vDivider.visibility = if (i==it.knowledges.size-1) View.GONE else View.VISIBLE
            }
        })

        // Every home layout emission sets the header's secondary text to the same fixed string;
        // the emitted value is not read.
        homeViewModel.homeModuleData.observe(this, Observer<HomeLayoutStrategy> {
            binding.includeHeader.secondaryText="健康知识"
        })

    }



    override fun loadData(lazyLoad: Boolean) {
        // Passes the negation of lazyLoad, so a lazy load calls getNewKnowledgeModule(false).
        viewModel.getNewKnowledgeModule(!lazyLoad)
    }

    override fun getLayoutResId() = R.layout.home_module_slim_knowledge

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows a horizontal strip of recommended items loaded from MicroApi. initView sets up the layout
 * manager, spacing and the item adapter. loadData then fetches the list into that adapter while a
 * PageWrapper around the same RecyclerView switches between loading, content and error states.
 * initView must run before loadData, because loadData fills the lateinit adapter. A retry from the
 * error state calls loadData again, which repeats the whole fetch.
 */
package com.ixdelix.app.app.homepage.modules.diabetesknowledgerecommend

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesKnowledgeRecommendBinding
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesKnowledgeRecommendItemBinding
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.web.WebActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.setupAdapter
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesKnowledgeRecommendBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityPageEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.extension.dp
import com.dratavan.android.lib.ktx.addHorizontalItemDecoration
import kotlinx.coroutines.launch

class HomeModuleDiabetesKnowledgeRecommendFragment : MBaseFragment<FragmentHomeModuleDiabetesKnowledgeRecommendBinding>(), IHomeModule {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_module_diabetes_knowledge_recommend
    }

    /**
     * Assigned only in initView; loadData reads it, so reaching loadData before initView would
     * throw an UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BaseQuickAdapter<DiabetesKnowledgeRecommendBean, BindingViewHolder>

    override fun initView() {
        super.initView()
        binding.rvKnowledgeRecommend.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Adds a 7.5 dp horizontal gap between items and no leading gap, as set by the first
        // argument.
        binding.rvKnowledgeRecommend.addHorizontalItemDecoration(0, 7.5.dp)

        mAdapter = binding.rvKnowledgeRecommend.setupAdapter(R.layout.fragment_home_module_diabetes_knowledge_recommend_item){ helper, item ->
            val binding = helper.getBinding<FragmentHomeModuleDiabetesKnowledgeRecommendItemBinding>()
            binding?.item = item
            binding?.root?.setOnClickListener {
                // H5 items open in a web page (titled if a title is given), others go to the community
                if (item.type == "H5") {
                    if (item.title != null)
                        WebActivity.launch(requireContext(), item.url, item.title, false)
                    else
                        FullScreenWebActivity.start(requireContext(), item.url)
                } else {
                    CommunityPageEvent.jumpCommunityPage("DIABETES_FRIEND")
                }
            }
            // Forcing the pending bindings now makes a recycled row show its new item right away
            // instead of on a later frame.
            binding?.executePendingBindings()

        }
    }

    override fun loadData() {
        super.loadData()
        launch {
            // Any exception thrown inside this block, whether from the network call or the
            // wrapper, is routed to onFailure and switches the page to the error state.
            runCatching {
                pageWraper.showLoading()
                val entity = MicroApi.microNetApi.loadHomepageMustSee()
                pageWraper.showContent()
                // setNewData replaces the whole list with the response data rather than appending
                // to it.
                mAdapter.setNewData(entity.data)
            }.onFailure {
                pageWraper.showError()
            }
        }
    }

    // Retrying from the page state reloads the list
    private val pageWraper by lazy {
        // Because the wrapper is lazy, it is built on its first use in loadData, after the binding
        // and RecyclerView already exist.
        PageWrapper.with(binding.rvKnowledgeRecommend)
            .onRetry {
                loadData()
            }
            .build()
    }

}

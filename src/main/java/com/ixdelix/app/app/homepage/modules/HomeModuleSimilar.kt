/*
 * Shows a list of similar users on the home page, taking its data from a
 * HomeSimilarModuleViewModel that is scoped to the host activity. loadData starts the load. On
 * each emission, the observer hides the module if the list is null or empty; otherwise it clears
 * the container and inflates one row per item by hand, with no adapter. Tapping a row opens that
 * user's profile at a signed url, and every row except the last shows a divider.
 */
package com.ixdelix.app.app.homepage.modules

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeSimilarModuleViewModel
import com.ixdelix.app.databinding.HomeModuleItemReduceSimilarBinding
import com.ixdelix.app.databinding.HomeModuleReduceSimilarBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.util.inflateDataBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls

class HomeModuleSimilar : MBaseFragment<HomeModuleReduceSimilarBinding>(), IHomeModule {

    private val viewModelLazy = lazy { ViewModelProviders.of(activity!!).get("HomeSimilarModuleViewModel", HomeSimilarModuleViewModel::class.java) }

    val similarViewModel: HomeSimilarModuleViewModel
        get() = viewModelLazy.value

    override fun setUpBinding(binding: HomeModuleReduceSimilarBinding?) {
        super.setUpBinding(binding)
        binding?.setLifecycleOwner(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_module_reduce_similar
    }

    override fun initView() {
        super.initView()
        // The header's info text is hidden for this module.
        binding.includeHeader.tvInfo.visibility = View.GONE
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        similarViewModel.similarList.observe(this, Observer {
            binding.root.visibility = if (it?.similarList?.isNotEmpty() == true) View.VISIBLE else View.GONE
            it?.let { it.similarList?.let {
                // Rows are cleared first so that a new emission replaces the old rows and does not
                // append to them; a null list skips this step, leaving the old rows in place while
                // the module is hidden.
                binding.containerEnd.removeAllViews()
                it.forEachIndexed { index, similarListItem ->
                    // item
                    val ibinding = inflateDataBinding<HomeModuleItemReduceSimilarBinding>(R.layout.home_module_item_reduce_similar, layoutInflater, binding.containerEnd, true) ?: return@forEachIndexed
                    ibinding.item = similarListItem
                    ibinding.root.setOnClickListener { WebUrls.openPage(RequestSigner.getInstance().signUrl(WebUrls.bbsProfileUrl(similarListItem.userId, false))) }


                    // With 3 items, indices 0 and 1 show a divider and index 2, the last, hides
                    // it.
                    ibinding.vDivider.visibility =
                            if (index != it.size - 1)
                                View.VISIBLE
                            else
                                View.GONE

                }
            } }
        })
    }


    override fun loadData(isHidden: Boolean) {
        // isHidden is not read, so every call asks the view model to load again.
        similarViewModel.loadSimilarModule()
    }
}

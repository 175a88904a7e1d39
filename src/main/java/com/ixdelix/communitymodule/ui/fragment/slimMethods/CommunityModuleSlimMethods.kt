/*
 * Shows a list of slim-method entries, fed by a view model shared at activity scope. The host
 * calls loadDataObs, which returns the view model's load observable. When that observable emits,
 * the view model sets its LiveData. The observer registered in initViewModelCallback then fills
 * the adapter and shows or hides the whole module. Tapping the header title or an item first
 * fetches a URL string and then opens it through WebUrls.openPage.
 */
package com.ixdelix.communitymodule.ui.fragment.slimMethods

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityModuleSlimMethodsBinding
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class CommunityModuleSlimMethods : MBaseFragment<CommunityModuleSlimMethodsBinding>(), IHomeModule {
    override fun getLayoutResId(): Int = R.layout.community_module_slim_methods

    /**
     * The model is stored in the activity's provider under a fixed key, so every fragment in that
     * activity that uses this key gets the same instance. The activity!! call throws if the model
     * is first read before the fragment is attached.
     */
    val model: CommunitySlimMethodsViewModel by lazy {
        ViewModelProviders.of(activity!!)
                .get("CommunityKnowledgeModuleViewModel", CommunitySlimMethodsViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        binding.headerBinding.titleView.setOnClickListener(FetchClickListener)
        // The tapped item's baikeItemId is turned into a string and sent to fetch its page URL;
        // the tracking event fires before the request.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                MobclickBean.trackEvent("EHP402_method_recommend")
                RepositoryFactory.webRepository.getCommunityUrlByName(it.baikeItemId.toString())
                        .observeSafely()
                        .doOnNext(ItemResultConsumer)
                        .ixdelixSubscribe()
            }
        }
        adapter.bindToRecyclerView(binding.recyclerView)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // When the list is null or empty, the root is hidden. A failed load also hides it, because
        // the view model sets the value to null on error.
        model.slimMethod.observe(this, Observer { allTabSummaryBeans ->
            adapter.setNewData(allTabSummaryBeans)
            binding.root.isVisible = !allTabSummaryBeans.isNullOrEmpty()
        })
    }

    override fun loadDataObs(refresh: Boolean): Observable<*>? {
        // A refresh loads from the network only, while an initial load passes useCache = true to
        // use cache and network.
        return model.getHotReduceFatMethod(!refresh)
    }


    override fun setUpBinding(binding: CommunityModuleSlimMethodsBinding?) {
        super.setUpBinding(binding)
        // A lifecycle owner lets LiveData-backed expressions in the layout update by themselves.
        binding?.lifecycleOwner = this
    }

    val adapter: SlimMethodsAdapter = SlimMethodsAdapter()

    /**
     * Stateless singleton objects hold no reference to the fragment, so one listener and its
     * consumers are shared by every instance.
     */
    private object FetchClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            RepositoryFactory.webRepository.getBaikeReduceMethodUrl()
                .observeSafely()
                .doOnNext(FetchResultConsumer)
                .ixdelixSubscribe()
        }

        private object FetchResultConsumer : Consumer<String> {
            override fun accept(it: String) {
                WebUrls.openPage(it)
            }
        }
    }

    private object ItemResultConsumer : Consumer<String> {
        override fun accept(it: String) {
            WebUrls.openPage(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}

/*
 * Loads knowledge data through two Rx chains. Both unwrap the response with BaseEntityTransformer,
 * pass it through CacheTransformer under a fixed key, and write the data into homeKnowledgeModule,
 * or null on error. getEncyclopediaKnowledge returns the chain unsubscribed for the caller to run.
 * getNewKnowledgeModule subscribes itself and returns the Disposable. refreshData is empty, so a
 * list refresh requested through BaseListViewModel does nothing here.
 */
package com.ixdelix.communitymodule.ui.fragment.slimKnowledge

import androidx.lifecycle.MutableLiveData

import com.ixdelix.commonlibrary.base.base.BaseListViewModel
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResRecommendList
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SmallBaikeListBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.communitymodule.repositories.CommunityApi
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable

class CommunityKnowledgeModuleViewModel : BaseListViewModel() {
    var homeKnowledgeModule = MutableLiveData<ResKnowledge>()
    var knowledges = MutableLiveData<ResRecommendList>()
    var isCoach = false
    override fun refreshData(isRefresh: Boolean, isLoadMore: Boolean) {

    }

    fun getEncyclopediaKnowledge(useCache: Boolean): Observable<Pair<BaseEntity<ResKnowledge>, Boolean>> {
        return CommunityApi.getKnowledgeList()
                .compose(BaseEntityTransformer())
                .compose(CacheTransformer(object : TypeToken<BaseEntity<ResKnowledge>>() {}, "KEY_ENCYCLOPEDIA_KNOWLEDGE").apply {
                    // useCache picks cache-and-network instead of network only. The cache key
                    // KEY_ENCYCLOPEDIA_KNOWLEDGE is separate from KEY_HOME_KNOWLEDGE below, so the
                    // two chains never share cached entries.
                    if (useCache){
                        useCacheAndNetwork()
                    } else {
                        useNetworkOnly()
                    }
                })
                .doOnNext(Consumer<Pair<BaseEntity<ResKnowledge>, Boolean>> {
                    // LiveData.setValue must run on the main thread, so emissions have to arrive
                    // on it by this point.
                    homeKnowledgeModule.value = it.first.data

                })
                .doOnError(Consumer<Throwable> {
                    // On failure the LiveData is set to null, so observers must accept null. The
                    // error still reaches whoever subscribes.
                    homeKnowledgeModule.value = null
                })
    }
    /**
     * If the provider, repository or request is null, the chain stops and null is returned without
     * a request. Otherwise it subscribes with NoOpConsumer and ErrorLogConsumer, so
     * homeKnowledgeModule is the only output, and the caller owns the returned Disposable.
     */
    fun getNewKnowledgeModule(useCache: Boolean): Disposable? {
        return ProviderManager.getCommunityDataProvider()
                ?.getCommunityRepository()
                ?.getKnowledge()
                ?.compose(BaseEntityTransformer())
                ?.compose(CacheTransformer(object : TypeToken<BaseEntity<ResKnowledge>>() {}, "KEY_HOME_KNOWLEDGE").apply {
                    if (useCache){
                        useCacheAndNetwork()
                    } else {
                        useNetworkOnly()
                    }
                })
                ?.doOnNext(Consumer<Pair<BaseEntity<ResKnowledge>, Boolean>> {
                    homeKnowledgeModule.value = it.first.data
                })?.doOnError(Consumer<Throwable> {
                    homeKnowledgeModule.value = null
                })?.subscribe(NoOpConsumer(), ErrorLogConsumer())
    }



    val smallBaike = MutableLiveData<SmallBaikeListBean>()
}

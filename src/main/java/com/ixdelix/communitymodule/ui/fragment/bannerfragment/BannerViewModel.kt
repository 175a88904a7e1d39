/*
 * Loads the encyclopedia banner list from CommunityApi and publishes it through the banners
 * LiveData. The request first passes through MicroEntityTransformer, then through a
 * CacheTransformer that uses a fixed cache key and WikiBannerTypeToken for the response type. Each
 * emission writes its data list to banners, and an error writes null so observers can skip a
 * failed load.
 */
package com.ixdelix.communitymodule.ui.fragment.bannerfragment

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.communitymodule.repositories.CommunityApi
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EncyclopediaBannerBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class BannerViewModel : BaseViewModel() {
    var banners = MutableLiveData<List<EncyclopediaBannerBean>>()
    fun loadWikiBanners(useCache: Boolean): Observable<Pair<MicroBaseEntity<List<EncyclopediaBannerBean>>, Boolean>> {
        val banners = CommunityApi.getBanners().compose(MicroEntityTransformer())
        val cacheTransformer: CacheTransformer<MicroBaseEntity<List<EncyclopediaBannerBean>>> =
                CacheTransformer(WikiBannerTypeToken(), "KEY_ENCYCLOPEDIA_BANNER")
        // The caching mode is set on the transformer before it is composed into the chain at the
        // return.
        if (useCache) {
            cacheTransformer.useCacheAndNetwork()
        } else {
            cacheTransformer.useNetworkOnly()
        }
        return banners.compose(cacheTransformer).doOnNext(Consumer {
            this.banners.value = it.first.data
        }).doOnError(Consumer {
            this.banners.value = null
        })
    }
}

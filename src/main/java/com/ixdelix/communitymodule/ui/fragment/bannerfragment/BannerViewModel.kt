package com.ixdelix.communitymodule.ui.fragment.bannerfragment

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.communitymodule.repositories.CommunityApi
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EncyclopediaBannerBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import io.reactivex.a0.f
import io.reactivex.m_2

class BannerViewModel : BaseViewModel() {
    var banners = MutableLiveData<List<EncyclopediaBannerBean>>()
    fun loadWikiBanners(useCache: Boolean): m_2<Pair<MicroBaseEntity<List<EncyclopediaBannerBean>>, Boolean>> {
        val banners = CommunityApi.getBanners().a(MicroEntityTransformer())
        val cacheTransformer: CacheTransformer<MicroBaseEntity<List<EncyclopediaBannerBean>>> =
                CacheTransformer(WikiBannerTypeToken(), "KEY_ENCYCLOPEDIA_BANNER")
        if (useCache) {
            cacheTransformer.useCacheAndNetwork()
        } else {
            cacheTransformer.useNetworkOnly()
        }
        return banners.a(cacheTransformer).b(f {
            this.banners.value = it.first.data
        }).a(f {
            this.banners.value = null
        })
    }
}

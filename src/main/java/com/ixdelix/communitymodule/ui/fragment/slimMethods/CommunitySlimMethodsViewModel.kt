/*
 * Builds the slim-method list request. It passes the request through MicroEntityTransformer, then
 * through a CacheTransformer whose mode depends on the caller. Each emitted entity's data is
 * copied into slimMethod for the fragment to observe. Nothing is fetched or stored until the
 * returned observable is subscribed.
 */
package com.ixdelix.communitymodule.ui.fragment.slimMethods

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.communitymodule.repositories.CommunityApi
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SlimMethodBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

class CommunitySlimMethodsViewModel : BaseViewModel() {
    val slimMethod: MutableLiveData<List<SlimMethodBean?>?> = MutableLiveData()

    fun getHotReduceFatMethod(useCache: Boolean): Observable<Pair<MicroBaseEntity<List<SlimMethodBean>>, Boolean>> {
        val slimMethodsObs = CommunityApi.getSlimMethods().compose(MicroEntityTransformer<List<SlimMethodBean>>())
        // The anonymous TypeToken keeps the full generic type at runtime for Gson. The fixed key
        // makes every instance read and write the same cache entry.
        val cacheTransformer = CacheTransformer(object : TypeToken<MicroBaseEntity<List<SlimMethodBean>>>() {}, "KEY_ENCYCLOPEDIA_SLIM_METHODS")
        if (useCache) {
            cacheTransformer.useCacheAndNetwork()
        } else {
            cacheTransformer.useNetworkOnly()
        }
        return slimMethodsObs.compose(cacheTransformer)
                .doOnNext {
                    // A null data field publishes null, which the fragment treats as empty.
                    slimMethod.value = it.first.data
                }
                .doOnError {
                    // An error clears the list so that observers hide the module.
                    slimMethod.value = null
                }
    }

}

/*
 * Loads help suggestions through MicroApi and publishes each stage as a Resource on one LiveData:
 * loading first, then success or error. The flag passed to load picks one of two requests, each
 * run through response transformers and a CacheTransformer whose type token matches the cached
 * payload. The subscription is kept so onCleared can dispose it.
 */
package com.ixdelix.app.app.suggest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.ResultCodeCheckTransformer
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.HelpSuggestBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.hotClass
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.knowledgeClass
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.dratavan.android.lib.extension.logE
import io.reactivex.disposables.Disposable

class HelpSuggestViewModel : ViewModel() {
    /**
     * Observers get a HelpSuggestBean in both modes; the knowledge branch builds one itself.
     */
    val suggestions = MutableLiveData<Resource<HelpSuggestBean>>()
    /**
     * Holds the subscription from the latest load call; each call replaces it.
     */
    private var disposable: Disposable? = null
    override fun onCleared() {
        super.onCleared()
        // Disposing stops callbacks from writing to the LiveData after the ViewModel is cleared.
        disposable?.dispose()
    }

    fun load(isTechnique: Boolean) {
        if (isTechnique) {
            suggestions
                    .value =
                    Resource.loading()
            // knowledge list only, cached under the "helper" key
            disposable = MicroApi.getApi().loadIntelligentAssistant().compose(
                    ResultCodeCheckTransformer())
                    .compose(
                            CacheTransformer<MicroBaseEntity<List<knowledgeClass>>>(
                                    KnowledgeListTypeToken(),
                                    "helper"
                            ))
                .observeSafely()
                    .subscribe({
                        // The entity sits in it.first; its knowledge list fills a HelpSuggestBean
                        // whose hot list is empty.
                        suggestions.value =
                                Resource.success(
                                        HelpSuggestBean(emptyList<hotClass>(),it.first.data)
                                )
                    },{
                        // netError turns the throwable into the error Resource; this branch also
                        // logs it.
                        suggestions.value = Resource.error(it.netError())
                        logE(it)
                    })
        } else {
            suggestions
                    .value =
                    Resource.loading()

            // This response goes through MicroEntityTransformer rather than the result-code check,
            // and is cached with HelpSuggestTypeToken and no explicit key.
            disposable = MicroApi.getApi().getSuggestList().compose(
                    MicroEntityTransformer<HelpSuggestBean>())
                    .compose(
                            CacheTransformer<MicroBaseEntity<HelpSuggestBean>>(
                                    HelpSuggestTypeToken()
                            ))
                .observeSafely()
                    .subscribe({
                        suggestions
                                .value =
                                Resource.success(it.first.data)
                    },{
                        // Failures here become an error Resource without being logged.
                        suggestions
                                .value =
                                Resource.error(it.netError())

                    })
        }
    }

}

/*
 * Feeds an encyclopedia screen with a search placeholder, hot words, function types and
 * small-encyclopedia entries, each mirrored into its own LiveData. The four loaders return cold
 * Observables, so nothing happens until the caller subscribes. Each response is unwrapped by an
 * entity transformer and passed through a cache step under a fixed key, and doOnNext then copies
 * its data into the LiveData. On error a loader writes a fallback or null before the error reaches
 * the subscriber. The click handlers log analytics, open the search page or clear calorie data
 * through a provider.
 */
package com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment

import android.view.View
import androidx.annotation.CheckResult
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.communitymodule.repositories.CommunityApi
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaFunctionBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaHotWordBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResEncyclopediaSearchContent
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SmallBaikeListBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Pair

class EncyclopediaViewModel : BaseViewModel() {
    /**
     * Within this class, each of these four is written only by its matching loader. LiveData value
     * assignment needs the main thread, so emissions must arrive there.
     */
    val searchContent: MutableLiveData<ResEncyclopediaSearchContent> = MutableLiveData()
    val hotSearch: MutableLiveData<List<EncyclopediaHotWordBean>> = MutableLiveData()
    val wikiType: MutableLiveData<List<EncyclopediaFunctionBean>> = MutableLiveData()
    val smallBaike: MutableLiveData<SmallBaikeListBean> = MutableLiveData()
    /**
     * 是否显示百科大全
     */
    val showEncyclopedia =
        AdStartUpRepository.getStartUpInfo()?.publicConfig?.baikeSwitch == 1

    /**
     * 获取百科搜索默认展示内容
     */
    @CheckResult
    fun getSearchContent(refresh: Boolean): Observable<Pair<MicroBaseEntity<ResEncyclopediaSearchContent>, Boolean>> {
        // On error the LiveData receives a fixed hint text instead of null, unlike the other
        // loaders, so observers still get a placeholder.
        return CommunityApi.getSearchContent()
            .compose(MicroEntityTransformer())
            .compose(
                CacheTransformer(
                    object :
                        TypeToken<MicroBaseEntity<ResEncyclopediaSearchContent>>() {},
                    "KEY_ENCYCLOPEDIA_SEARCH_STR"
                ).also {
                    // The refresh flag picks the cache mode: true calls useCacheAndNetwork and
                    // false calls useNetworkOnly. The other loaders choose the same way.
                    if (refresh) {
                        it.useCacheAndNetwork()
                    } else {
                        it.useNetworkOnly()
                    }
                }
            )
            .doOnNext { searchContent.value = it.first.data }
            .doOnError { searchContent.value = ResEncyclopediaSearchContent("搜索相关问题、方法") }
    }

    /**
     * 点击搜索跳转
     */
    fun searchClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // The event is logged before the URL request, so it is recorded even if fetching the URL
        // fails.
        MobclickBean.logEvent("EHP402_search")
        // ixdelixSubscribe starts the request, and each emitted URL goes to UrlLogger.
        RepositoryFactory.webRepository.getBaikeSearchUrl()
            .doOnNext(UrlLogger)
            .ixdelixSubscribe()
    }

    /**
     * It does no logging; each URL is passed to WebUrls.openPage.
     */
    private object UrlLogger : Consumer<String> {
        override fun accept(t: String) {
            WebUrls.openPage(t)
        }
    }


    /**
     * 获取热门搜索列表
     */
    @CheckResult
    fun getHotSearchBaikeItems(refresh: Boolean): Observable<Pair<MicroBaseEntity<List<EncyclopediaHotWordBean>>, Boolean>> {
        // Same pipeline as getSearchContent, under its own key. An error sets hotSearch to null,
        // so observers must handle a missing list.
        return CommunityApi.getHotWords()
            .compose(MicroEntityTransformer())
            .compose(
                CacheTransformer(
                    object : TypeToken<MicroBaseEntity<List<EncyclopediaHotWordBean>>>() {},
                    "KEY_ENCYCLOPEDIA_HOT_SEARCH"
                ).also {
                    if (refresh) {
                        it.useCacheAndNetwork()
                    } else {
                        it.useNetworkOnly()
                    }
                }
            )
            .doOnNext { hotSearch.value = it.first.data }
            .doOnError { hotSearch.value = null }
    }

    /**
     * 获取百科类型列表
     */
    @CheckResult
    fun getWikiType(refresh: Boolean): Observable<Pair<MicroBaseEntity<List<EncyclopediaFunctionBean>>, Boolean>> {
        // Function types follow the same pattern under KEY_ENCYCLOPEDIA_FUNCTION_TYPE, and an
        // error clears wikiType to null.
        return CommunityApi.getFunctions()
            .compose(MicroEntityTransformer())
            .compose(
                CacheTransformer(
                    object :
                        TypeToken<MicroBaseEntity<List<EncyclopediaFunctionBean>>>() {},
                    "KEY_ENCYCLOPEDIA_FUNCTION_TYPE"
                ).also {
                    if (refresh) {
                        it.useCacheAndNetwork()
                    } else {
                        it.useNetworkOnly()
                    }
                }
            )
            .doOnNext { wikiType.value = it.first.data }
            .doOnError { wikiType.value = null }
    }
    /**
     * 食物库入口点击
     */
    fun toFoodLib(@Suppress("UNUSED_PARAMETER") v: View) {
        // When calorieDataProvider is null, the safe call skips clearing.
        ProviderManager.calorieDataProvider?.clearCalories()
    }


    /**
     * 获取小百科列表
     */
    fun getSmallBaikeItems(refresh: Boolean):
            Observable<Pair<BaseEntity<SmallBaikeListBean>, Boolean>> {
        // Unlike the other loaders, this one unwraps a BaseEntity with BaseEntityTransformer and
        // has no @CheckResult, though it also does nothing until subscribed.
        return CommunityApi.getSmallBaike()
            .compose(BaseEntityTransformer())
            .compose(CacheTransformer(
                object : TypeToken<BaseEntity<SmallBaikeListBean>>() {},
                "KEY_SMALL_BAIKE"
            ).also { if (refresh) it.useCacheAndNetwork() else it.useNetworkOnly() })
            .doOnNext { smallBaike.value = it.first.data }
            .doOnError { smallBaike.value = null }
    }
}

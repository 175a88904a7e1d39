/*
 * Fetches the homepage banner list and publishes it as LiveData, and handles two taps that each
 * log an analytics event and open a web page. getHomePageBanners only builds the stream: the
 * network call is wrapped in a cache transformer under a fixed key, and each emission writes its
 * entity's data into banners, so nothing happens until the caller subscribes. The caller sets
 * isCoach before any click, and it picks which event name is logged.
 */
package com.ixdelix.app.app.homepage.modules.homeoduleknowbianla

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeBanners
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

class HomeKnowIxdelixViewModel : BaseViewModel() {
    /**
     * A named TypeToken subclass keeps the generic type BaseEntity<ResHomeBanners> at runtime, so
     * the cache can rebuild stored entries.
     */
    private class BannersTypeToken : TypeToken<BaseEntity<ResHomeBanners>>()

    var isCoach: Boolean = false

    val banners = MutableLiveData<ResHomeBanners>()

    /**
     * When useCache is true the cache is read as well as the network; when it is false only the
     * network is used.
     */
    fun getHomePageBanners(useCache: Boolean): Observable<Pair<BaseEntity<ResHomeBanners>, Boolean>> {
        val flowable = ApiRepository.fetchHomepageBanners()
                .compose(BaseEntityTransformer())
        val cacheTransformer=CacheTransformer<BaseEntity<ResHomeBanners>>(BannersTypeToken(),"KEY_HOMEPAGE_BANNERS")
        if (useCache){
            cacheTransformer.useCacheAndNetwork()
        }else{
            cacheTransformer.useNetworkOnly()
        }

        return flowable
                .compose(cacheTransformer)
                .doOnNext {
                    // LiveData.setValue must run on the main thread, so this stream has to emit
                    // there.
                    banners.value = it.first.data
                }
    }

    fun onStoryClick(v: View) {
        // Coach and non-coach screens log different event names, but both open the same page.
        if (isCoach) MobclickBean.logEvent("coach400_understand_story")
        else MobclickBean.logEvent("HP400_understand_story")
        WebUrls.openPage(WebUrls.aboutStoryUrl())
    }

    fun onChangedClick(v: View) {
        if (isCoach) MobclickBean.logEvent("coach400_understand_changed")
        else MobclickBean.logEvent("HP400_understand_changed")
        WebUrls.openPage(WebUrls.aboutUsUrl())
    }

}

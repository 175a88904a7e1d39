/*
 * Single entry point for the community network calls. Each method takes an Observable from the API
 * interface returned by TopicClickReporter.CommunityApi.ApiHolder and passes it through
 * applySchedulers before returning it. As a result, subscribing starts the work on RxJava's IO
 * scheduler and delivers results on the Android main thread. CommunityRepositoryImp uses these
 * methods, or calls getService and applySchedulers itself, so every request it exposes gets the
 * same threading.
 */
package com.ixdelix.communitymodule.repositories

import com.ixdelix.communitymodule.network.TopicClickReporter
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EncyclopediaBannerBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaFunctionBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaHotWordBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResCourseData
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResEncyclopediaSearchContent
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SlimMethodBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SmallBaikeListBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object CommunityApi {
    /**
     * Calls ApiHolder.createApi on every request instead of keeping a reference here.
     */
    fun getService(): TopicClickReporter.CommunityApi = TopicClickReporter.CommunityApi.ApiHolder.createApi()

    fun getRecommendList(page: Int) = applySchedulers(getService().getKnowledges(page))

    /**
     * The API takes the follow state as a text value, so the boolean is turned into one of two
     * strings before it is sent.
     */
    fun changeFollow(userId: Int, isFollow: Boolean) = applySchedulers(getService().changeFollow(userId, if (isFollow) "true" else "false "))

    /**
     * Same string encoding as changeFollow, applied to the like state of one entry.
     */
    fun changeLike(entryId: Int, isLike: Boolean) = applySchedulers(getService().changeLike(entryId, if (isLike) "true" else "false "))

    fun getKnowledge(): Observable<BaseEntity<ResKnowledge>> {
        return applySchedulers(getService().getNewKnowledges())
    }

    fun getKnowledgeList(): Observable<BaseEntity<ResKnowledge>> {
        return applySchedulers(getService().getBaikeKnowledges())
    }


    fun getSearchContent(): Observable<MicroBaseEntity<ResEncyclopediaSearchContent>> {
        return applySchedulers(getService().getWikiSearchContent())
    }


    fun getFunctions(): Observable<MicroBaseEntity<List<EncyclopediaFunctionBean>>> {
        return applySchedulers(getService().getWikiTypes())
    }

    fun getSlimMethods(): Observable<MicroBaseEntity<List<SlimMethodBean>>> {
        return applySchedulers(getService().getHotReduceFatMethod())
    }

    fun getHotWords(): Observable<MicroBaseEntity<List<EncyclopediaHotWordBean>>> {
        return applySchedulers(getService().getHotSearchBaikeItems())
    }

    fun getBanners(): Observable<MicroBaseEntity<List<EncyclopediaBannerBean>>> {
        return applySchedulers(getService().getWikiBanners())
    }

    fun getSmallBaike(): Observable<BaseEntity<SmallBaikeListBean>> {
        return applySchedulers(getService().getSmallBaike())
    }


    /**
     * subscribeOn moves the request off the caller's thread and observeOn brings emissions back to
     * the main thread, so subscribers can update views directly. Without it, a request subscribed
     * from the UI thread would run there.
     */
    fun <T> applySchedulers(api: Observable<T>): Observable<T> {
        return api.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun getCourses(): Observable<BaseEntity<List<ResCourseData>>> {
        return applySchedulers(getService().getCourseUrl())
    }



}

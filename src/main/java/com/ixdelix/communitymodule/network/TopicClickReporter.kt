/*
 * Sends fire-and-forget topic click reports and declares the community Retrofit endpoints.
 * recordTopicClick gets a fresh CommunityApi from ApiHolder, subscribes on the io scheduler and
 * passes results to the no-op click handlers, so callers get neither a result nor an error. Every
 * endpoint has an absolute URL, so Retrofit ignores the client's base URL for them.
 */
package com.ixdelix.communitymodule.network

import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EncyclopediaBannerBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaFunctionBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaHotWordBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeThemesBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResCourseData
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResEncyclopediaSearchContent
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResRecommendList
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SlimMethodBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SmallBaikeListBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object TopicClickReporter {

    /**
     * A null topicId sends nothing. The returned Disposable is not kept, so the request cannot be
     * cancelled once started.
     */
    fun recordTopicClick(topicId: Int?, source: String) {
        // An empty source selects the call without a source, whose default null Retrofit leaves
        // out of the query. Any other string, even spaces only, is sent as given.
        if (source.isEmpty()) {
            topicId?.let {
                CommunityApi.ApiHolder.createApi().addTopicClick(it).subscribeOn(Schedulers.io()).subscribe(ClickSuccessHandler, ClickErrorHandler)
            }
        } else {
            topicId?.let {
                CommunityApi.ApiHolder.createApi().addTopicClick(it, source).subscribeOn(Schedulers.io()).subscribe(ClickSourceSuccessHandler, ClickSourceErrorHandler)
            }
        }
    }

    interface CommunityApi {

        /**
         * A null diaryType is left out of the query, and every other parameter must be supplied.
         */
        @GET("https://apibbs.server.example/api/topic/entrys.json")
        fun getEntries(
            @Query("tabType") tabType: Int,
            @Query("userType") userType: Int,
            @Query("labelType") labelType: Int,
            @Query("page") page: Int,
            @Query("diaryType") diaryType: Int?,
            @Query("pageSize") pageSize: Int
        ): Observable<BaseEntity<ResRecommendList>>

        /**
         * Defaults are evaluated on each call, so userType follows the cached default block at
         * that moment and falls back to getIntOrDefault when the block or its userType is null.
         */
        @GET("https://apibbs.server.example/api/topic/knowledges.json?")
        fun getKnowledges(
            @Query("page") page: Int,
            @Query("tabType") tabType: Int = 0,
            @Query("pageSize") pageSize: Int = 20,
            @Query("userType") userType: Int = AppJsonCache.defaultBlock?.userType.getIntOrDefault()
        ): Observable<BaseEntity<ResRecommendList>>

        @GET("https://apibbs.server.example/api/home/newKnowledges.json")
        fun getNewKnowledges(): Observable<BaseEntity<ResKnowledge>>

        /**
         * This endpoint and getCourseUrl are POST requests that take no parameters.
         */
        @POST("https://apibbs.server.example/api/home/baikeKnowledges.json")
        fun getBaikeKnowledges(): Observable<BaseEntity<ResKnowledge>>

        @POST("https://api.server.example/api/modules/getCourseUrl.action")
        fun getCourseUrl(): Observable<BaseEntity<List<ResCourseData>>>

        /**
         * A null prevTopicId is dropped from the query, as with diaryType above.
         */
        @GET("https://apibbs.server.example/api/topic/topics.json?")
        fun getTopics(
            @Query("page") page: Int,
            @Query("userType") userType: Int,
            @Query("type") type: Int,
            @Query("tagId") tagId: Int,
            @Query("prevTopicId") prevTopicId: Int?,
            @Query("pageSize") pageSize: Int
        ): Observable<BaseEntity<ResRecommendList>>

        /**
         * currentStatus is sent verbatim, and the reply stays a raw JsonObject for the caller to
         * read.
         */
        @GET("https://apibbs.server.example/api/community/praise.action")
        fun changeLike(
            @Query("topicId") topicId: Int,
            @Query("currentStatus") currentStatus: String
        ): Observable<BaseEntity<JsonObject>>

        @GET("https://apibbs.server.example/api/community/follow.action")
        fun changeFollow(
            @Query("toUserId") toUserId: Int,
            @Query("currentStatus") currentStatus: String
        ): Observable<BaseEntity<JsonObject>>

        /**
         * Used by recordTopicClick. source defaults to null, which Retrofit omits from the query.
         */
        @GET("https://apibbs.server.example/api/topic/addTopicClick.json")
        fun addTopicClick(@Query("topicId") topicId: Int, @Query("source") source: String? = null): Observable<BaseEntity<Any>>

        @GET("https://apibbs.server.example/api/theme/homeThemes.json")
        fun getHomeThemes(@Query("type") type: Int): Observable<BaseEntity<HomeThemesBean>>

        /**
         * Posts an empty map body by default, and callers may pass their own parameters.
         */
        @POST("https://apibbs.server.example/api/home/smallBaike.json")
        fun getSmallBaike(@Body params: Map<String, String> = mapOf()): Observable<BaseEntity<SmallBaikeListBean>>

        /**
         * The rule endpoints below return MicroBaseEntity instead of BaseEntity, and each posts a
         * string map body that defaults to empty.
         */
        @POST("https://mp.server.example//rule/getWikiType")
        fun getWikiTypes(@Body params: Map<String, String> = mapOf()): Observable<MicroBaseEntity<List<EncyclopediaFunctionBean>>>

        @POST("https://mp.server.example//rule/hotReduceFatMethod")
        fun getHotReduceFatMethod(@Body params: Map<String, String> = mapOf()): Observable<MicroBaseEntity<List<SlimMethodBean>>>

        @POST("https://mp.server.example//rule/loadWikiBanners")
        fun getWikiBanners(@Body params: Map<String, String> = mapOf()): Observable<MicroBaseEntity<List<EncyclopediaBannerBean>>>

        @POST("https://mp.server.example//rule/getWikiSearchContent")
        fun getWikiSearchContent(@Body params: Map<String, String> = mapOf()): Observable<MicroBaseEntity<ResEncyclopediaSearchContent>>

        /**
         * Only this endpoint has a non-empty default body, a single secondLevelCategoryId entry.
         * Passing any map replaces that default whole.
         */
        @POST("https://mp.server.example//rule/hotSearchBaikeItems")
        fun getHotSearchBaikeItems(@Body params: Map<String, String> = mapOf("secondLevelCategoryId" to "2")): Observable<MicroBaseEntity<List<EncyclopediaHotWordBean>>>

        class ApiHolder {
            companion object ServiceFactory {
                /**
                 * Calls RetrofitClient.createRetrofit and creates a new CommunityApi proxy on
                 * every call, with nothing cached here.
                 */
                fun createApi(): CommunityApi {
                    return RetrofitClient.createRetrofit().create(CommunityApi::class.java)
                }
            }
        }

    }

}

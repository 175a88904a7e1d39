/*
 * Declares an RxJava interface for community data: topic, recommended and latest diary lists,
 * themes, knowledge, course lists, and raw JSON for entries and topics. Each method returns an
 * Observable of a BaseEntity wrapper, which callers subscribe to.
 */
package com.ixdelix.dataserviceslibrary.repositories.community

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeThemesBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResCourseData
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResRecommendList
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.google.gson.JsonObject

import io.reactivex.Observable

/**
 * Default arguments declared here apply to every implementation. getTopicsData's topicId has no
 * default, so callers must pass it even when it is null, while getCommunityEntryList defaults it
 * to null but requires sort.
 */
interface CommunityService {
    /**
     * 获取话题数据
     */
    fun getTopicsData(
        page: Int,
        size: Int,
        themeId: Int,
        sort: Int = 0,
        topicId: Int?,
        pageType: Int = 15
    ): Observable<BaseEntity<ResRecommendList>>


    /**
     * 获取推荐日记数据
     */
    fun getRecommendList(trackType: Int): Observable<BaseEntity<ResRecommendList>>

    /**
     * 获取最新或者评论日记数据
     * @param topicId 话题标签 非必传
     */
    fun getCommunityEntryList(
        page: Int,
        size: Int,
        themeId: Int,
        sort: Int,
        topicId: Int? = null,
        type: Int = 15
    ): Observable<BaseEntity<ResRecommendList>>

    fun getThemes(type: Int): Observable<BaseEntity<HomeThemesBean>>

    fun getKnowledge(): Observable<BaseEntity<ResKnowledge>>

    /**
     * Unlike the typed list methods, this yields an untyped Gson JsonObject that the caller must
     * parse. getCache is passed through as a flag.
     */
    fun getCommunityEntryJson(themeId: Int, getCache: Boolean): Observable<BaseEntity<JsonObject>>

    fun getTopicsJson(themeId: Int, getCache: Boolean): Observable<BaseEntity<JsonObject>>

    /**
     * Takes no paging arguments and returns the course list as one list.
     */
    fun getCourseList(): Observable<BaseEntity<List<ResCourseData>>>
}

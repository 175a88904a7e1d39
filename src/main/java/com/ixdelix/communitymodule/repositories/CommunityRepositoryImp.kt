/*
 * Implements the shared CommunityService interface on top of CommunityApi. Some calls go through
 * CommunityApi's ready-made methods. Others fetch the raw service and wrap it with applySchedulers
 * here. Both paths give the same IO-to-main-thread scheduling.
 */
package com.ixdelix.communitymodule.repositories

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeThemesBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResCourseData
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResRecommendList
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.community.CommunityService
import com.google.gson.JsonObject
import io.reactivex.Observable

class CommunityRepositoryImp: CommunityService {
    /**
     * Lazy delegation only yields the CommunityApi singleton object; no instance is created.
     */
    private val netRepository by lazy { CommunityApi }


    override fun getRecommendList(page: Int): Observable<BaseEntity<ResRecommendList>> {
        return netRepository.getRecommendList(page)
    }

    override fun getThemes(page: Int): Observable<BaseEntity<HomeThemesBean>> {
        return CommunityApi.applySchedulers(CommunityApi.getService().getHomeThemes(page))
    }

    override fun getCommunityEntryList(page: Int, reqType: Int, corpuscleId: Int, columnId: Int, customerId: Int?, height: Int): Observable<BaseEntity<ResRecommendList>> {
        // getCommunityEntryList maps to the service's getTopics call, while getTopicsData maps to
        // getEntries. All six arguments, including a null customerId, are passed through
        // unchanged.
        return CommunityApi.applySchedulers(CommunityApi.getService().getTopics(page, reqType, corpuscleId, columnId, customerId, height))
    }

    override fun getTopicsJson(userId: Int, isFollow: Boolean): Observable<BaseEntity<JsonObject>> {
        // Despite the name, this sends a follow or unfollow change for a user through changeFollow
        // and returns the raw JSON response.
        return netRepository.changeFollow(userId, isFollow)
    }

    override fun getCommunityEntryJson(entryId: Int, isLike: Boolean): Observable<BaseEntity<JsonObject>> {
        // Sends a like or unlike change for one entry through changeLike and returns the raw JSON
        // response.
        return netRepository.changeLike(entryId, isLike)
    }

    override fun getTopicsData(page: Int, reqType: Int, corpuscleId: Int, columnId: Int, customerId: Int?, height: Int): Observable<BaseEntity<ResRecommendList>> {
        return CommunityApi.applySchedulers(CommunityApi.getService().getEntries(page, reqType, corpuscleId, columnId, customerId, height))
    }

    override fun getCourseList(): Observable<BaseEntity<List<ResCourseData>>> {
        return netRepository.getCourses()
    }

    override fun getKnowledge(): Observable<BaseEntity<ResKnowledge>> {
        return netRepository.getKnowledge()
    }

}

package com.ixdelix.communitymodule.repositories

import com.ixdelix.communitymodule.network.CommunityNetwork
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
import io.reactivex.m_2

object CommunityApi {
    fun getService(): CommunityNetwork.Service = CommunityNetwork.Service.ApiHolder.getService()

    fun getRecommendList(page: Int) = applySchedulers(getService().getKnowledges(page))

    fun changeFollow2(topicId: Int, isFollow: Boolean) = applySchedulers(getService().changeFollow(topicId, if (isFollow) "true" else "false "))

    fun changeLike2(entryId: Int, isLike: Boolean) = applySchedulers(getService().changeLike(entryId, if (isLike) "true" else "false "))

    fun getKnowledge(): m_2<BaseEntity<ResKnowledge>> {
        return applySchedulers(getService().getNewKnowledges())
    }

    fun getKnowledgeList(): m_2<BaseEntity<ResKnowledge>> {
        return applySchedulers(getService().getBaikeKnowledges())
    }


    fun getSearchContent(): m_2<MicroBaseEntity<ResEncyclopediaSearchContent>> {
        return applySchedulers(getService().getHotSearchBaikeItems())
    }


    fun getFunctions(): m_2<MicroBaseEntity<List<EncyclopediaFunctionBean>>> {
        return applySchedulers(getService().getHotReduceFatMethod())
    }

    fun getSlimMethods(): m_2<MicroBaseEntity<List<SlimMethodBean>>> {
        return applySchedulers(getService().getWikiSearchContent())
    }

    fun getHotWords(): m_2<MicroBaseEntity<List<EncyclopediaHotWordBean>>> {
        return applySchedulers(getService().getWikiBanners())
    }

    fun getBanners(): m_2<MicroBaseEntity<List<EncyclopediaBannerBean>>> {
        return applySchedulers(getService().getWikiTypes())
    }

    fun getSmallBaike(): m_2<BaseEntity<SmallBaikeListBean>> {
        return applySchedulers(getService().getSmallBaike())
    }


    fun <T> applySchedulers(api: m_2<T>): m_2<T> {
        return api.subscribeOn(io.reactivex.f0.a.b())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun getCourses(): m_2<BaseEntity<List<ResCourseData>>> {
        return applySchedulers(getService().getCourseUrl())
    }



}

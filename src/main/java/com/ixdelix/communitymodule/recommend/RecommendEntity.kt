package com.ixdelix.communitymodule.recommend

import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean
import com.chad.library.adapter.base.entity.MultiItemEntity

class RecommendEntity(override val itemType: Int, data: HomeRecommendBean) : MultiItemEntity {
    val recommend: HomeRecommendBean? = data


    companion object
}

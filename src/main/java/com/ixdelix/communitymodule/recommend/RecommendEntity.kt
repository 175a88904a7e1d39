/*
 * List item for a multi-type adapter: it pairs a home recommendation bean with the view type the
 * adapter switches on.
 */
package com.ixdelix.communitymodule.recommend

import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean
import com.chad.library.adapter.base.entity.MultiItemEntity

class RecommendEntity(private val type: Int, data: HomeRecommendBean) : MultiItemEntity {
    override fun getItemType(): Int = type

    val recommend: HomeRecommendBean? = data


    companion object
}

package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import java.io.Serializable

/**
 * Banner数据
 */
data class ResHomeBanners(
    val homepageBanners: List<BannerBean>,
    val courseBanners: List<BannerBean>,
    val moreCourseUrl: String?
) : Serializable

package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import java.io.Serializable

//推荐视频
data class ResRecommendVideo(
        val videos: List<RecommendVideoBean>
) : Serializable

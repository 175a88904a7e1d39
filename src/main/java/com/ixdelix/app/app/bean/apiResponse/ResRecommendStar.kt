/*
 * Carries two nullable star lists, so callers must handle either being absent.
 */
package com.ixdelix.app.app.bean.apiResponse

import com.ixdelix.app.app.bean.RecommendStars
import java.io.Serializable

data class ResRecommendStar(
        val antifadingStars: List<RecommendStars>?,
        val recommendStars: List<RecommendStars>?
):Serializable

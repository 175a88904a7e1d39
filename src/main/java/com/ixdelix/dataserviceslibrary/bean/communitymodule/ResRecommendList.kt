/*
 * Declared Serializable, pairing a PageResBean with the integer prevTopicId.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import java.io.Serializable

data class ResRecommendList(
        val pageResBean: PageResBean,
        val prevTopicId: Int): Serializable

/*
 * Serializable holder for a recommended video's topic id, link, thumbnail URL and title, each
 * nullable.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import java.io.Serializable

data class RecommendVideoBean(
        val topicId: Int? = 0,
        val link: String? = "",
        val thumbUrl: String? = null,
        val title: String? = ""

):Serializable

/*
 * Serializable banner entry with image url, link target, native-page and verification flags.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import java.io.Serializable

data class BannerBean(
    val name: String?,
    val url: String,
    val href: String,
    val isNativePage: Int,
    val extraParams: String,
    val isNeedVerification: Boolean
) : Serializable

/*
 * A banner entry with an image url and a jump target.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import java.io.Serializable

/**
 * Serializable, so an instance can be written out whole; only name may be null.
 */
data class EncyclopediaBannerBean(
    val name: String?,
    val url: String,
    val href: String,// 跳转地址
    val isNativePage: Int,
    val extraParams: String,
    val isNeedVerification: Int, //是否需要鉴权 1是，0否
) : Serializable

package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

/**
 * <pre>
 *     desc   : 动态获取的二级页面，一般是一个图标或title字+链接的形式
 * </pre>
 */
data class DiabetesFunctionsDomainBean
    (
    val id: Int? = 0,
    val level: Int? = 0,
    val modulesPicUrl: String? = "",
    val modulesType: String? = "",
    val modulesUrl: String? = "",
    val name: String,
    val orderNum: Int? = 0,
    val secondLevelTitle: String? = "",
    val modulesPicUrlInt: Int
)

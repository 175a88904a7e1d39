/*
 * Describes one function module with image, name, type and link, plus mutable update and record
 * flags; every field has a default.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class TangbaFunctionModuleBean(
        val imgUrl: String = "",
        //是否更新
        var hasUpdate: Boolean = false,
        val name: String = "",
        //是否有记录
        var hasRecord: Boolean = false,
        val type: String = "",
        val url: String = ""
)

/*
 * Wraps an optional DateBloodInfo with a view type chosen by the caller, which getItemType returns
 * so a multi-type adapter can pick the layout.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 血糖卡片item
 */

class BloodInfoItem(private val type: Int, val info: DateBloodInfo? = null) : MultiItemEntity {
    override fun getItemType(): Int = type

    companion object
}

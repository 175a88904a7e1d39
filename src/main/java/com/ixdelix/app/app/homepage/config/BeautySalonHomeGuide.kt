/*
 * Beauty-salon home layout: it keeps the three default guide types from GuideTypeHomeGuide and
 * supplies three module fragments as moduleClasses.
 */
package com.ixdelix.app.app.homepage.config

import com.ixdelix.app.app.homepage.modules.diabeteschart.HomeModuleBeautyChartFragment
import com.ixdelix.app.app.homepage.modules.diabetesuserinfofunctions.HomeModuleBeautySalonFunctionsDomainFragment
import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModuleBeautySalonUserInfo
import com.ixdelix.commonlibrary.base.BLBaseFragment
import kotlin.reflect.KClass

/**
 * 美业板块首页布局策略
 */
class BeautySalonHomeGuide : GuideTypeHomeGuide() {

    /**
     * A custom getter with no backing field, so every read builds a fresh list: user info, then
     * functions domain, then chart.
     */
    override val moduleClasses: List<KClass<out BLBaseFragment>>
        get() = mutableListOf(
                HomeModuleBeautySalonUserInfo::class,
                HomeModuleBeautySalonFunctionsDomainFragment::class,
                HomeModuleBeautyChartFragment::class
        )
}

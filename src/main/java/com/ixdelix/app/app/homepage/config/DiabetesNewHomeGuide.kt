/*
 * Newer diabetes home layout: it takes the default guide types from GuideTypeHomeGuide and adds
 * four module fragments.
 */
package com.ixdelix.app.app.homepage.config

import com.ixdelix.app.app.homepage.modules.diabeteschart.HomeModuleDiabetesChartFragment
import com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.HomeModuleDiabetesNewFunctionsFragment
import com.ixdelix.app.app.homepage.modules.diabetesuserinfofunctions.HomeModuleDiabetesFunctionsDomainFragment
import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModuleDiabetesUserInfo
import com.ixdelix.commonlibrary.base.BLBaseFragment
import kotlin.reflect.KClass

/**
 * 新版糖尿病板块首页布局策略
 */
class DiabetesNewHomeGuide : GuideTypeHomeGuide() {

    /**
     * A fresh list per read. Its first two entries match DiabetesHomeGuide, but the remaining six
     * are replaced by HomeModuleDiabetesNewFunctionsFragment and HomeModuleDiabetesChartFragment.
     */
    override val moduleClasses: List<KClass<out BLBaseFragment>>
        get() = mutableListOf(
                HomeModuleDiabetesUserInfo::class,
                HomeModuleDiabetesFunctionsDomainFragment::class,
                HomeModuleDiabetesNewFunctionsFragment::class,
                HomeModuleDiabetesChartFragment::class
        )
}

/*
 * Tangba home layout: it takes the default guide types from GuideTypeHomeGuide and lists five
 * module fragments in moduleClasses.
 */
package com.ixdelix.app.app.homepage.config

import com.ixdelix.app.app.homepage.modules.HomeModuleSlimKnowledge
import com.ixdelix.app.app.homepage.modules.doctorrecommendmodule.HomeModuleCoachAndDoctorRecommendFragment
import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModuleUserInfo
import com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeModuleKnowIxdelix
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.TangbaModuleFunctionsFragment
import com.ixdelix.commonlibrary.base.BLBaseFragment
import kotlin.reflect.KClass

/**
 * 首页模块：顶部用户信息模块 -> 功能入口模块 -> 教练与医生推荐模块 -> 介绍模块 -> 瘦身知识模块
 */
class TangbaHomeGuide : GuideTypeHomeGuide() {

    /**
     * Entries follow the sequence in the class doc, so keep both in the same order when editing
     * either. HomeModuleUserInfo and HomeModuleKnowIxdelix are shared with SlimHomeGuide, while
     * TangbaModuleFunctionsFragment and HomeModuleCoachAndDoctorRecommendFragment appear only
     * here; a new list is built on each read.
     */
    override val moduleClasses: List<KClass<out BLBaseFragment>>
        get() = mutableListOf(
                HomeModuleUserInfo::class,
                TangbaModuleFunctionsFragment::class,
                HomeModuleCoachAndDoctorRecommendFragment::class,
                HomeModuleKnowIxdelix::class,
                HomeModuleSlimKnowledge::class
        )
}

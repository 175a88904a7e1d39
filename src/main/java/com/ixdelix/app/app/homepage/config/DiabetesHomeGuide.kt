/*
 * Diabetes home layout: it keeps the three default guide types from GuideTypeHomeGuide and lists
 * eight module fragments in moduleClasses.
 */
package com.ixdelix.app.app.homepage.config

import com.ixdelix.app.app.homepage.modules.HomeModuleSlimKnowledge
import com.ixdelix.app.app.homepage.modules.diabetesfoodrecommend.HomeModuleDiabetesFoodRecommendFragment
import com.ixdelix.app.app.homepage.modules.diabeteshealthmanage.HomeModuleDiabetesHealthManageFragment
import com.ixdelix.app.app.homepage.modules.diabetesknowledgerecommend.HomeModuleDiabetesKnowledgeRecommendFragment
import com.ixdelix.app.app.homepage.modules.diabetesteamrecommend.HomeModuleDiabetesTeamRecommendFragment
import com.ixdelix.app.app.homepage.modules.diabetesuserinfofunctions.HomeModuleDiabetesFunctionsDomainFragment
import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModuleDiabetesUserInfo
import com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeModuleKnowIxdelix
import com.ixdelix.commonlibrary.base.BLBaseFragment
import kotlin.reflect.KClass

/**
 * 糖尿病板块首页布局策略
 */
class DiabetesHomeGuide : GuideTypeHomeGuide() {

    /**
     * The getter builds a new list on every access, so callers never share one instance. User info
     * and functions domain come first, as they do in DiabetesNewHomeGuide. Then come
     * HomeModuleKnowIxdelix and the knowledge, team, health-manage and food recommendation
     * modules, ending with HomeModuleSlimKnowledge, which SlimHomeGuide and TangbaHomeGuide also
     * list.
     */
    override val moduleClasses: List<KClass<out BLBaseFragment>>
        get() = mutableListOf(
                HomeModuleDiabetesUserInfo::class,
                HomeModuleDiabetesFunctionsDomainFragment::class,
                HomeModuleKnowIxdelix::class,
                HomeModuleDiabetesKnowledgeRecommendFragment::class,
                HomeModuleDiabetesTeamRecommendFragment::class,
                HomeModuleDiabetesHealthManageFragment::class,
                HomeModuleDiabetesFoodRecommendFragment::class,
                HomeModuleSlimKnowledge::class
        )
}

/*
 * Slim home layout on BaseHomeGuide: TYPE_EVALUATE is its only guide type, and it lists six extra
 * module fragments; moduleClasses is not overridden here.
 */
package com.ixdelix.app.app.homepage.config

import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.modules.HomeModuleSlimKnowledge
import com.ixdelix.app.app.homepage.modules.HomeModuleTools
import com.ixdelix.app.app.homepage.modules.coach.HomeModuleHelpReduce
import com.ixdelix.app.app.homepage.modules.coach.HomeModuleSlimCase
import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModuleUserInfo
import com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeModuleKnowIxdelix
import com.ixdelix.commonlibrary.base.BLBaseFragment
import kotlin.reflect.KClass

class SlimHomeGuide : BaseHomeGuide() {

    override val guideTypes: List<GuideType> = listOf(GuideType.TYPE_EVALUATE)

    /**
     * The getter yields a new mutable list each time. The order is user info,
     * HomeModuleHelpReduce, tools, HomeModuleKnowIxdelix, HomeModuleSlimCase and
     * HomeModuleSlimKnowledge; CommunityHomeGuide and VCertificationHomeGuide start with the same
     * first three.
     */
    override val extraModuleClasses: List<KClass<out BLBaseFragment>>
        get() = mutableListOf(
                HomeModuleUserInfo::class,
                HomeModuleHelpReduce::class,
                HomeModuleTools::class,
                HomeModuleKnowIxdelix::class,
                HomeModuleSlimCase::class,
                HomeModuleSlimKnowledge::class
        )
}

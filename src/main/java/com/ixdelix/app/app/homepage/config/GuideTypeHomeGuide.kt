/*
 * Abstract base whose guideTypes defaults to TYPE_EVALUATE, TYPE_EXCLUSIVE_COACH_TALK and
 * TYPE_EXCLUSIVE_COACH_SEARCH, in that order.
 */
package com.ixdelix.app.app.homepage.config

import com.ixdelix.app.app.guide.GuideType

abstract class GuideTypeHomeGuide : HomeLayoutStrategy {

    override val guideTypes: List<GuideType> =
        listOf(GuideType.TYPE_EVALUATE, GuideType.TYPE_EXCLUSIVE_COACH_TALK, GuideType.TYPE_EXCLUSIVE_COACH_SEARCH)
}

/*
 * Replaces the three inherited guide types with TYPE_HEALTH_REPORT alone; moduleClasses is
 * inherited.
 */
package com.ixdelix.app.app.homepage.config

import com.ixdelix.app.app.guide.GuideType

class HealthReportHomeGuide : GuideTypeHomeGuide() {
    override val guideTypes: List<GuideType> = listOf(
            GuideType.TYPE_HEALTH_REPORT
    )
}

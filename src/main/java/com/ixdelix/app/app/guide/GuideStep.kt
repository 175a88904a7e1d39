/*
 * Contract with a single property: the text one guide step shows.
 */
package com.ixdelix.app.app.guide

/**
 * 引导浮层的一步：[GuideDialog] 在锚点旁显示它的提示语
 */
interface GuideStep {
    val tip: String
}

package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.cache.AppJsonCache

import kotlin.jvm.functions.Function0

internal object IntroductionSwitchCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        val startUpInfo = AppJsonCache.getStartUpInfo()
        return startUpInfo?.privateConfig?.introductionSwitch == 1
    }
}

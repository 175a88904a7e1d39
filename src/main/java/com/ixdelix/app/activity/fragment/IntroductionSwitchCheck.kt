/*
 * Returns true only when the cached start-up info's privateConfig has introductionSwitch equal to
 * 1; any null link gives false.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.cache.AppJsonCache


internal object IntroductionSwitchCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        val startUpInfo = AppJsonCache.startUpInfo
        return startUpInfo?.privateConfig?.introductionSwitch == 1
    }
}

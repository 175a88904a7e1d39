/*
 * Reports whether the cached start-up info marks a limited channel, or false when nothing is
 * cached.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.cache.AppJsonCache


//限制渠道
internal object IsLimitedChannelCheck : Function0<Boolean> {
    override fun invoke() = AppJsonCache.startUpInfo?.isLimitedChannel() ?: false
}

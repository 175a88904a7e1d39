package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.cache.AppJsonCache

import kotlin.jvm.functions.Function0

//限制渠道
internal object IsLimitedChannelCheck : Function0<Boolean> {
    override fun invoke() = AppJsonCache.getStartUpInfo()?.isLimitedChannel() ?: false
}

/*
 * Rx success callback that assigns each default-block response's data to AppJsonCache.defaultBlock
 * without checking the response code, so unsuccessful responses are written too.
 */
package com.ixdelix.app.activity

import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResDefaultBlockBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal object DefaultBlockConsumer : Consumer<BaseEntity<ResDefaultBlockBean>> {
    override fun accept(res: BaseEntity<ResDefaultBlockBean>) {
        AppJsonCache.defaultBlock = res.data
    }
}

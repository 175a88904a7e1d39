/*
 * Declares RxCache providers that keep personal and coach info per DynamicKey userId for 30
 * minutes. An EvictDynamicKey set to evict makes the cache drop that entry and use the given
 * observable.
 */
package com.ixdelix.app.api

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PersonInfo

import io.reactivex.Observable
import io.rx_cache2.LifeCache
import io.rx_cache2.DynamicKey
import io.rx_cache2.EvictDynamicKey

import java.util.concurrent.TimeUnit

interface InfoCache {
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    fun getPersonalInfo(observable: Observable<PersonInfo>, reload: EvictDynamicKey, userId: DynamicKey): Observable<PersonInfo>

    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    fun getCoachInfo(observable: Observable<CoachInfo>, reload: EvictDynamicKey, userId: DynamicKey): Observable<CoachInfo>
}

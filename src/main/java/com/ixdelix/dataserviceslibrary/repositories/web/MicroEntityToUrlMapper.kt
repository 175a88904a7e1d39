/*
 * Checks a response envelope holding a map of web-URL entries, caches the map, and re-emits it.
 * Any envelope that fails the check becomes a DataNotFoundException error.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException

import io.reactivex.Observable
import io.reactivex.functions.Function

object MicroEntityToUrlMapper : Function<MicroBaseEntity<Map<String, WebUrlBean>>, Observable<Map<String, WebUrlBean>>> {

    override fun apply(data: MicroBaseEntity<Map<String, WebUrlBean>>): Observable<Map<String, WebUrlBean>> {
        // Only a code of 10 with a non-null, non-empty map passes. The cache is written here,
        // while mapping, so it is set before any subscriber receives the map.
        if (data.code == 10 && data.data != null && data.data!!.isNotEmpty()) {
            AppJsonCache.microWebUrlBeans = data.data
            return Observable.create(MicroUrlMapSubscriber(data))
        } else {
            return Observable.error<Map<String, WebUrlBean>>(DataNotFoundException())
        }
    }

}

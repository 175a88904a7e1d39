/*
 * Unwraps a response entity that holds a string-keyed WebUrlBean map. Entities whose code is not
 * 1, or whose map is null or empty, become a DataNotFoundException error. Accepted maps are stored
 * in AppJsonCache.webUrlBeans and then emitted. The transformer flat-maps each entity through the
 * singleton mapper, which builds a per-entity Observable from a small emitter class, so its output
 * matches the map input that EmitByKeyTransformer takes.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import com.ixdelix.dataserviceslibrary.repositories.emit
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class WebDataTransformer : ObservableTransformer<BaseEntity<Map<String, WebUrlBean>>, Map<String, WebUrlBean>> {

    override fun apply(upstream: Observable<BaseEntity<Map<String, WebUrlBean>>>): ObservableSource<Map<String, WebUrlBean>> {
        return upstream.flatMap(EntityDataMapper)
    }

    private object EntityDataMapper : Function<BaseEntity<Map<String, WebUrlBean>>, Observable<Map<String, WebUrlBean>>> {

        override fun apply(data: BaseEntity<Map<String, WebUrlBean>>): Observable<Map<String, WebUrlBean>> {
            // isNullOrEmpty covers both a missing map and one with no entries, so code 1 with an
            // empty map still errors.
            return if (data.code != 1 || data.data.isNullOrEmpty()) {
                Observable.error(DataNotFoundException())
            } else {

                // The cache is written as a side effect while mapping, before the inner Observable
                // emits anything.
                AppJsonCache.webUrlBeans = data.data
                Observable.create(EntityDataEmitter(data))
            }
        }

        /**
         * Holds the whole entity but emits only its data map, through the emit extension.
         */
        private class EntityDataEmitter(private val entity: BaseEntity<Map<String, WebUrlBean>>) : ObservableOnSubscribe<Map<String, WebUrlBean>> {
            override fun subscribe(emitter: ObservableEmitter<Map<String, WebUrlBean>>) {
                entity.data.emit(emitter)
            }
        }
    }
}

/*
 * Lets a response stream be applied with compose(). Each envelope is flat-mapped through
 * MicroEntityToUrlMapper, which caches a valid map and emits it, or fails the stream with
 * DataNotFoundException.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class WebUrlTransformer : ObservableTransformer<MicroBaseEntity<Map<String, WebUrlBean>>, Map<String, WebUrlBean>> {
    override fun apply(upstream: Observable<MicroBaseEntity<Map<String, WebUrlBean>>>): ObservableSource<Map<String, WebUrlBean>> {
        return upstream.flatMap(MicroEntityToUrlMapper)
    }


}

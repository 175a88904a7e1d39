/*
 * Turns a stream of string-keyed WebUrlBean maps into a stream of the one bean stored under the
 * key given at construction. Each upstream map is flat-mapped into a new Observable, and its
 * subscribe passes the lookup result to the shared emit extension.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.repositories.emit
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * 根据key发送数据
 */
class EmitByKeyTransformer(private val key:String) : ObservableTransformer<Map<String, WebUrlBean>, WebUrlBean> {

    override fun apply(upstream: Observable<Map<String, WebUrlBean>>): ObservableSource<WebUrlBean> {
        return upstream.flatMap(object:Function<Map<String, WebUrlBean>, Observable<WebUrlBean>>{
            override fun apply(data: Map<String, WebUrlBean>): Observable<WebUrlBean> {
                return Observable.create(object:ObservableOnSubscribe<WebUrlBean>{
                    override fun subscribe(it: ObservableEmitter<WebUrlBean>) {
                        // The lookup yields null when the key is absent, and that null goes
                        // straight to emit.
                        data[key].emit(it)
                    }

                })
            }

        })

    }

}

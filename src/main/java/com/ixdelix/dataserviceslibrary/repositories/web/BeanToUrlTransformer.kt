/*
 * Turns each upstream WebUrlBean into its url string through flatMap. A bean with an empty url, or
 * with switch off, becomes a DataNotFoundException error. Since flatMap passes inner errors on,
 * that error ends the whole stream. Any other bean gets an Observable that emits the url through
 * the emit extension once subscribed.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import com.ixdelix.dataserviceslibrary.repositories.emit
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class BeanToUrlTransformer :ObservableTransformer<WebUrlBean,String>{

    override fun apply(upstream: Observable<WebUrlBean>): ObservableSource<String> {
        return upstream.flatMap(BeanUrlMapper)
    }

    /**
     * 从bean中获取url
     */
    object BeanUrlMapper : Function<WebUrlBean, Observable<String>> {
        override fun apply(bean: WebUrlBean): Observable<String> {
            if (bean.url.isEmpty() || !bean.switch) return Observable.error(DataNotFoundException())
            // The url is read only when this Observable is subscribed, not when the bean is
            // mapped.
            return Observable.create(BeanUrlEmitter(bean))
        }

        private class BeanUrlEmitter(private val bean: WebUrlBean) : ObservableOnSubscribe<String> {
            override fun subscribe(emitter: ObservableEmitter<String>) {
                bean.url.emit(emitter)
            }
        }
    }
}

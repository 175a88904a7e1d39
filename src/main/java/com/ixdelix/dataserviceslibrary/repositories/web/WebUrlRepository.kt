/*
 * Single web-URL lookups start here. Each method wraps a key in a cold Observable whose subscriber
 * reads the matching cache only when subscribed.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean

import io.reactivex.Observable

class WebUrlRepository {

    fun getMicroWebUrl(webKey: String): Observable<WebUrlBean> {
        return Observable.create(MicroWebUrlSubscriber(webKey))
    }

    fun getWebUrl(webKey: String): Observable<WebUrlBean> {
        return Observable.create(WebUrlSubscriber(webKey))
    }

}

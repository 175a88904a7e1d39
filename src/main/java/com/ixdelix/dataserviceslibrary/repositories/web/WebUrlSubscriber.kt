/*
 * On subscription, reads one entry by key from AppJsonCache.webUrlBeans, so the result reflects
 * that map at that moment. A missing map or missing key passes null to emit.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.repositories.emit

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class WebUrlSubscriber(private val webKey: String) : ObservableOnSubscribe<WebUrlBean> {
    override fun subscribe(emitter: ObservableEmitter<WebUrlBean>) {
        val webUrls = AppJsonCache.webUrlBeans
        webUrls?.get(webKey).emit(emitter)
    }

}

/*
 * Turns an envelope that has already been received into an Observable source. On each
 * subscription, its data map, possibly null, is handed to the shared emit extension.
 */
package com.ixdelix.dataserviceslibrary.repositories.web

import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.repositories.emit

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class MicroUrlMapSubscriber(private val entity: MicroBaseEntity<Map<String, WebUrlBean>>)
    : ObservableOnSubscribe<Map<String, WebUrlBean>> {

    override fun subscribe(emitter: ObservableEmitter<Map<String, WebUrlBean>>) {
        entity.data.emit(emitter)
    }

}

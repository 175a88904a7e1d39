/*
 * Wraps an already-built entity as an ObservableOnSubscribe; each subscription gets that one
 * entity via onNext, with no onComplete following.
 */
package com.ixdelix.app.activity.evaluate

import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.google.gson.JsonObject
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class EntityEmitter(private val entity: BaseEntity<JsonObject>) : ObservableOnSubscribe<BaseEntity<JsonObject>> {
    override fun subscribe(emitter: ObservableEmitter<BaseEntity<JsonObject>>) {
        emitter.onNext(entity)
    }
}

package com.ixdelix.app.activity.evaluate

import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.google.gson.JsonObject
import io.reactivex.f
import io.reactivex.g

class EntityEmitter(private val entity: BaseEntity<JsonObject>) : g<BaseEntity<JsonObject>> {
    override fun a(emitter: f<BaseEntity<JsonObject>>) {
        emitter.onNext(entity)
    }
}

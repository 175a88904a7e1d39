/*
 * Accepts and discards read-mark responses; markConsultRead needs a success consumer but uses no
 * result.
 */
package com.ixdelix.app.presenter

import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.google.gson.JsonObject

import io.reactivex.functions.Consumer

internal object ReadStateSuccessConsumer : Consumer<BaseEntity<JsonObject>> {
    override fun accept(it: BaseEntity<JsonObject>) {
    }
}

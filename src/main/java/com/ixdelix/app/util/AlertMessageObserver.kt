/*
 * Logs each emitted BaseEntity's alertMsg and any error's message through LogUtils.error;
 * completion does nothing.
 */
package com.ixdelix.app.util

import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.google.gson.JsonObject
import io.reactivex.FlowableSubscriber
import org.reactivestreams.Subscription

class AlertMessageObserver : FlowableSubscriber<BaseEntity<JsonObject>> {

    override fun onSubscribe(subscription: Subscription) {
        // Long.MAX_VALUE means unbounded demand in Reactive Streams, so the upstream is never held
        // back by backpressure.
        subscription.request(java.lang.Long.MAX_VALUE)
    }

    override fun onNext(jsonObjectBaseEntity: BaseEntity<JsonObject>) {
        LogUtils.error(jsonObjectBaseEntity.alertMsg)
    }

    override fun onError(throwable: Throwable) {
        LogUtils.error(throwable.message)
    }

    override fun onComplete() {

    }
}

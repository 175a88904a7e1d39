/*
 * Subscribes to the push-log update response and throws away every item, completion and error.
 */
package com.ixdelix.app.widget.dialog

import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.google.gson.JsonObject
import io.reactivex.FlowableSubscriber
import org.reactivestreams.Subscription

class PushLogSubscriber internal constructor() : FlowableSubscriber<BaseEntity<JsonObject>> {
    override fun onSubscribe(s: Subscription) {
        // Asking for Long.MAX_VALUE removes back-pressure, so the source can send everything at
        // once.
        s.request(Long.MAX_VALUE)
    }

    override fun onNext(bean: BaseEntity<JsonObject>) {

    }

    override fun onComplete() {}
    /**
     * Failures are not reported anywhere.
     */
    override fun onError(t: Throwable) {}
}

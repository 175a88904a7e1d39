/*
 * Carries an event message and optional payload; postEvent publishes a new instance with the given
 * payload on the default EventBus, and eventOf matches by message alone.
 */
package com.ixdelix.dataserviceslibrary.bean.event

import org.greenrobot.eventbus.EventBus

class EventBean private constructor(
    var message: String,
    var data: Any? = null
) {
    companion object {
        fun newInstant(message: String, data: Any? = null) = EventBean(message, data)
    }

    fun eventOf(other: EventBean): Boolean {
        return other.message == this.message
    }

    fun postEvent(data: Any? = null) {
        EventBus.getDefault().post(EventBean(message, data))
    }
}

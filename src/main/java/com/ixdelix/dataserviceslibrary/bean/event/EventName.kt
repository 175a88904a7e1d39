package com.ixdelix.dataserviceslibrary.bean.event

import kotlin.reflect.KProperty

class EventName {
    companion object {}

    // the event's message is the name of the delegated property
    operator fun getValue(thisRef: Any?, property: KProperty<*>): EventBean {
        return EventBean.newInstant(property.name)
    }
}

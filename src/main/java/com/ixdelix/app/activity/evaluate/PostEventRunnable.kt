/*
 * Each run posts a new EventMessage(0, "") to the default EventBus.
 */
package com.ixdelix.app.activity.evaluate

import com.ixdelix.commonlibrary.event.EventMessage
import org.greenrobot.eventbus.EventBus

object PostEventRunnable : Runnable {
    override fun run() {
        EventBus.getDefault().post(EventMessage(0, ""))
    }
}

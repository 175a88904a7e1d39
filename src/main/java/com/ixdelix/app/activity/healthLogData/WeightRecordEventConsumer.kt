/*
 * Shared RxJava consumer that ignores the health records it receives and posts a WEIGHT_CALENDAR
 * WeightRecordEvent on the default EventBus each time it is called.
 */
package com.ixdelix.app.activity.healthLogData

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

class WeightRecordEventConsumer : Consumer<UserHealthRecords> {
    companion object {
        @JvmField
        val instance = WeightRecordEventConsumer()
    }

    override fun accept(t: UserHealthRecords?) {
        EventBus.getDefault().post(WeightRecordEvent(WeightRecordEvent.WeightEventCode.WEIGHT_CALENDAR))
    }

}

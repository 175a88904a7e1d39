package unnamed

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthDataItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem

/**
 * Result of syncing step and sleep from bracelet for one day.
 */
class SyncResult(
    step: List<HealthSportItem>,
    sleep: List<HealthDataItem>
) {
    val stepItems: MutableList<HealthSportItem> = step.toMutableList()
    var sleepItems: MutableList<HealthDataItem> = sleep.toMutableList()
        private set
}

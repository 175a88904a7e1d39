/*
 * Turns the band's write result for one day's step and sleep sync into a completed deferred: a
 * SyncResult, null when the band sent no data, or an IOException for bad data. onResult does
 * nothing unless the result is a complete BleDataResult, so the deferred stays pending until one
 * arrives. Each step item is paired with the sleep item at the same index and both get the same
 * shifted date. The year, month and day are only used in log text.
 */
package unnamed

import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.dratavan.android.lib.utils.LogUtils
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.WriteCallback
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthDataItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem

import java.io.IOException
import java.util.ArrayList

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CompletableDeferred
import unnamed.WristBandManagerKt.minuteMillis
import unnamed.WristBandManagerKt.tag

/**
 * Step and sleep data callback.
 */
class SyncStepAndSleepCallback internal constructor(
    private val continuation: CompletableDeferred<SyncResult?>,
    private val year: Int,
    private val month: Int,
    private val day: Int
) : WriteCallback {

    override fun onResult(status: Int, result: Any?) {
        runBlocking {
            if (result is BleDataResult && result.`complete`) {
                if (result.data != null) {
                    // Any entry that is not a step item (or no list at all) counts as bad data
                    val hasWrongItems = (result.data as? MutableList<*>)?.any { it !is HealthSportItem }
                    if (hasWrongItems.getBooleanOrDefault(true)) {
                        continuation.completeExceptionally(IOException("蓝牙返回出现了不对的数据"))
                        return@runBlocking
                    }

                    val stepItems = ArrayList<HealthSportItem>()
                    val sleepItems = ArrayList<HealthDataItem>()
                    @Suppress("UNCHECKED_CAST")
                    (result.data as MutableList<HealthSportItem>?)?.forEachIndexed { index, it ->
                        val nIndex = index + 1
                        // Slots are offset from the start of the item's date: index 0 gives 10 ×
                        // minuteMillis and index 2 gives 30 × minuteMillis.
                        val offset = nIndex * 10 * minuteMillis
                        val detailedDate = it.date + offset
                        // The step item is changed in place, so the band's own list carries the
                        // new dates too.
                        it.date = detailedDate
                        stepItems.add(it)
                        // result.items must have at least as many entries as result.data, or this
                        // index lookup throws.
                        sleepItems.add(result.items[index].apply { date = detailedDate })
                    }

                    LogUtils.log("从手环获取【${year}年${month}月${day}日】步数和睡眠数据成功" + stepItems.size + "══╝", tag)
                    continuation.complete(SyncResult(stepItems, sleepItems))
                } else {
                    LogUtils.log("从手环获取【${year}年${month}月${day}日】步数和睡眠,无数据══╝", tag)
                    // A null result means an empty day, not a failure.
                    continuation.complete(null)
                }
            }
        }
    }
}

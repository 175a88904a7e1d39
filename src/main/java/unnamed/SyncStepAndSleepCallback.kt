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
import kotlinx.coroutines.s

/**
 * Step and sleep data callback.
 */
class SyncStepAndSleepCallback internal constructor(
    private val continuation: s<SyncResult?>,
    private val year: Int,
    private val month: Int,
    private val day: Int
) : WriteCallback {

    override fun complete(status: Int, result: Any) {
        runBlocking {
            if (result is BleDataResult && result.`complete`) {
                if (result.hasData) {
                    // Any entry that is not a step item (or no list at all) counts as bad data
                    val hasWrongItems = (result.data as? MutableList<*>)?.any { it !is HealthSportItem }
                    if (hasWrongItems.getBooleanOrDefault(true)) {
                        continuation.a(IOException("蓝牙返回出现了不对的数据"))
                        return@runBlocking
                    }

                    val stepItems = ArrayList<HealthSportItem>()
                    val sleepItems = ArrayList<HealthDataItem>()
                    @Suppress("UNCHECKED_CAST")
                    (result.data as MutableList<HealthSportItem>?)?.forEachIndexed { index, it ->
                        val nIndex = index + 1
                        val offset = nIndex * 10 * spm
                        val detailedDate = it.date + offset
                        it.date = detailedDate
                        stepItems.add(it)
                        sleepItems.add(result.sleepItems[index].apply { date = detailedDate })
                    }

                    LogUtils.log("从手环获取【${year}年${month}月${day}日】步数和睡眠数据成功" + stepItems.size + "══╝", tag)
                    continuation.a(SyncResult(stepItems, result.sleepItems))
                } else {
                    LogUtils.log("从手环获取【${year}年${month}月${day}日】步数和睡眠,无数据══╝", tag)
                    continuation.a(null)
                }
            }
        }
    }
}

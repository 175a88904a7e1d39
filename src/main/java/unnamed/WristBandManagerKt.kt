/*
 * Keeps a bound wristband connected over BLE, reads step, sleep and heart-rate data from it,
 * records per-minute real-time sport data and uploads history to the server. Each band request
 * turns a callback reply into a CompletableDeferred, and a coroutine fails that deferred after
 * bandReplyTimeout if no reply arrives. The shared mutex makes sure only one request sequence
 * talks to the band at a time. syncAllData connects if needed, then for each day fetches heart
 * data, the current step summary and step/sleep items, and hands them to handleData. handleData
 * builds upload strings filtered by the last upload times in AppLocalData and calls pushDate,
 * which moves those times forward from the server replies.
 */
package unnamed

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.emptyIfNull
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.getLongOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.band.SimpleRealTimeStepBean
import com.ixdelix.dataserviceslibrary.bean.band.SportItemData
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.manager.NotificationsManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.ixdelix.dataserviceslibrary.bean.band.RealTimeAlarmBean
import com.ixdelix.peripheral.wristbandmodule.activities.BandWristHomeActivity
import com.ixdelix.peripheral.wristbandmodule.beans.BandConnectStatus
import com.ixdelix.peripheral.wristbandmodule.curve.CurveGenerator
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel
import com.ixdelix.peripheral.wristbandmodule.curve.HeartRateCalculator
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.ble.BandBleFacade
import com.ixdelix.peripheral.wristbandmodule.service.BandDataSyncService
import com.ixdelix.peripheral.wristbandmodule.service.BandSyncState
import com.ixdelix.peripheral.wristbandmodule.service.syncStateLiveData
import com.ixdelix.peripheral.wristbandmodule.util.Logger
import com.dratavan.android.lib.ktx.isSameDay
import com.dratavan.android.lib.ktx.minutesOfDay
import com.dratavan.android.lib.utils.ListHelper
import com.dratavan.android.lib.utils.LogUtils
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthDataItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRateItem
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSport
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectCallback
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleScanner
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.WriteCallback
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus

object WristBandManagerKt {

    /**
     * Serializes band traffic between scanAndConnectBindedDevice, syncCurrentStepData and
     * syncAllData. A kotlinx Mutex is not reentrant, so code already running inside withLock must
     * not call any of these locking methods again, or it waits on itself forever.
     */
    private val mutex = Mutex()
    val tag = "手环"
    private val timeFormat = "MM月dd日 HH点mm分ss秒"
    private val dateFormat = "yyyy年MM月dd日"
    /**
     * Milliseconds per minute. It sets the trailing exclusion windows in the build*String methods
     * and spaces the generated heart curve points one minute apart.
     */
    val minuteMillis = 60000
    private val secondMillis = 1000

    /**
     * Logs the receiver under the band tag and returns it unchanged, so a log call can sit inside
     * an expression.
     */
    fun String.logBand(): String {
        LogUtils.log(this, tag)
        return this
    }

    /**
     * 是否有手环连接
     */
    fun isBleConnected() = BandBleFacade.isBluetoothReady()

    /**
     * 获取当前步数数据
     */
    private fun syncCurrentStepDataFromBand(): Deferred<HealthSport> {
        // Completed by whichever comes first: the status reply in stepDataCallback, or the timeout
        // coroutine after 10 s. A CompletableDeferred accepts only its first completion, so the
        // later one has no effect.
        val def = CompletableDeferred<HealthSport>()

        GlobalScope.launch { syncCurrentStepDataTask(def) }

        BandBleFacade.queryStatus(stepDataCallback(def))

        return def
    }

    /**
     * retry is the number of extra attempts, so retry 3 allows up to four scans. Only a
     * target-device-not-found failure triggers another attempt. Bluetooth-off, connect failures
     * and timeouts end the chain after posting ConnectFailure.
     */
    suspend fun scanAndConnectBindedDevice(retry: Int) {
        if (BandManager.isConnected()) {
            syncStateLiveData.postValue(BandSyncState.Connected.newState())
            BandManager.setState(3)
            return
        }
        // This only logs contention. The withLock below still suspends until the holder releases
        // the lock.
        if (mutex.isLocked) {
            LogUtils.log("链接蓝牙同步锁锁住了$retry", tag)
        }

        runCatching {
            mutex.withLock {
                LogUtils.log("📶扫描蓝牙设备开始══╗", tag)
                // Scanning must finish before connecting, because connectBand needs the BLEDevice
                // the scan matched against the bound address.
                val device = scanBandDevice().await()
                LogUtils.log("📶扫描蓝牙设备完成══╝:${device.mDeviceName.orDefault(device.mDeviceAddress)}", tag)

                LogUtils.log("➕连接蓝牙设备开始══╗:${device.mDeviceName.orDefault(device.mDeviceAddress)}", tag)
                connectBand(device).await()

                LogUtils.log("➕连接蓝牙设备成功══╝", tag)
            }
        }.onFailure {
            LogUtils.log("✖\uFE0F\uFE0F自动连接蓝牙设备失败", tag)
            syncStateLiveData.postValue(BandSyncState.ConnectFailure.newState())
            LogUtils.logThrowable(it)
            // This runs after withLock has returned, so the lock is free again and the recursive
            // attempt can take it.
            if (it is BandConnectException && it.code == BandConnectException.CODE_TARGET_DEVICE_NOT_FOUNT && retry > 0) {
                scanAndConnectBindedDevice(retry - 1)
            }
        }
    }

    /**
     * Appends one SportItemData for the current minute to the cached session list in
     * AppJsonCache.realTimeStep. It then checks the heart-rate alarm window, extends the stored
     * heart-rate stamp records and checks for a stopped sport. The whole body runs under the
     * mutex, and any failure is only logged.
     */
    suspend fun syncCurrentStepData() {
        try {
            mutex.withLock {
                LogUtils.log("--------------------------------------", tag)
                LogUtils.log("开始同步当前步数数据:${CommonUtils.formatMillis(System.currentTimeMillis(), "MM月dd日 HH点mm分")}", tag)

                // A failed or timed-out reply throws here into the outer catch, so no record is
                // added for this minute.
                val currentWristStepData = syncCurrentStepDataFromBand().await()
                val realTimeSteps = AppJsonCache.realTimeStep?.toMutableList() ?: ArrayList()

                val lastItem = realTimeSteps.lastOrNull()
                // The first record of a session is a baseline: step_num and calorie are 0 and
                // heart_rate comes from the band. Later records store the difference from the last
                // record's band totals on the same day. On a different day they store the full
                // total. For example, last total 1200 and band total 1350 gives step_num 150. A
                // missing last total defaults to the current total, which gives a delta of 0.
                val now = if (lastItem != null) {
                    // The band date is in milliseconds, while stored client_timestamp values are
                    // Unix seconds, hence the *1000 on the last item.
                    val currentCalendar = Calendar.getInstance().apply { timeInMillis = currentWristStepData.date }
                    val lastItemCalendar = Calendar.getInstance().apply { timeInMillis = lastItem.client_timestamp * 1000L }
                    val isSameDay = DateUtils2.isSameDay(currentCalendar, lastItemCalendar)

                    val deltaSteps = if (isSameDay) currentWristStepData.totalStepCount - lastItem.totalStepNum.getIntOrDefault(currentWristStepData.totalStepCount)
                    else currentWristStepData.totalStepCount

                    SportItemData(
                        client_timestamp = currentWristStepData.date / 1000 / 60 * 60,
                        step_num = deltaSteps,
                        totalStepNum = currentWristStepData.totalStepCount,
                        calorie = if (isSameDay) currentWristStepData.totalCalory - lastItem.totalCalNum.getIntOrDefault(currentWristStepData.totalCalory)
                        else currentWristStepData.totalCalory,
                        heart_rate = HeartRateCalculator.calculateHeartRate(
                            lastItem.heart_rate,
                            deltaSteps,
                            UserConfigProvider.get().userInfo.age
                        ),
                        totalCalNum = currentWristStepData.totalCalory,
                    )
                } else {
                    // ms → s, then truncated to a whole minute: 1_700_000_123_456 ms →
                    // 1_700_000_123 s → 28_333_335 min → 1_700_000_100 s.
                    val timestamp = currentWristStepData.date / 1000 / 60 * 60
                    val totalStepNum = currentWristStepData.totalStepCount
                    val totalCalNum = currentWristStepData.totalCalory
                    // Runs inside the lock, which is safe because syncHeartData does not take the
                    // mutex itself.
                    val heartRate = getClosestHeartRate()
                    SportItemData(
                        client_timestamp = timestamp,
                        step_num = 0,
                        calorie = 0,
                        heart_rate = heartRate,
                        totalStepNum = totalStepNum,
                        totalCalNum = totalCalNum,
                    )
                }
                LogUtils.log("上一分钟时间:${CommonUtils.formatUnixSeconds(lastItem?.client_timestamp, timeFormat)}  步数:${lastItem?.totalStepNum}", tag)
                LogUtils.log("这一分钟时间:${CommonUtils.formatUnixSeconds(now.client_timestamp, timeFormat)}  步数:${now.totalStepNum} 走了:${now.step_num}", tag)


                // The whole list, including the new record, is written back, so the cache holds
                // every minute of the session.
                realTimeSteps.add(now)
                AppJsonCache.realTimeStep = realTimeSteps

                val realTime = AppJsonCache.realTimeCtrlInfo
                LogUtils.log("预警开关:${if (realTime?.getSwitch().getBooleanOrDefault(false)) "已经打开" else "未打开"} ", tag)
                if (realTime?.getSwitch().getBooleanOrDefault(false)) {
                    // alarm_interval divided by 60 gives the number of per-minute records in one
                    // check window, for example 300 → 5.
                    val cycleCount = realTime!!.alarm_interval / 60
                    val maxHeartRate = realTime.heart_rate.max
                    val minHeartRate = realTime.heart_rate.min
                    LogUtils.log("预警范围:$minHeartRate - $maxHeartRate, 当前${realTimeSteps.map { it.heart_rate }}", tag)
                    // size - 1 skips the baseline record. With cycleCount 5, the check runs when
                    // the list holds 6, 11, 16, ... records, each time over the last 5.
                    if (realTimeSteps.size - 1 >= cycleCount && (realTimeSteps.size - 1) % cycleCount == 0) {
                        LogUtils.log("预警时间到达:当前运动时间【${realTimeSteps.size - 1}】分钟 ", tag)
                        // Sorted ascending by heart rate, so the last three are the highest and
                        // the first three are the lowest. With fewer than three records,
                        // take/takeLast return fewer, and the average uses the actual count.
                        val sortList = realTimeSteps.takeLast(cycleCount).sortedWith(compareBy { it.heart_rate })

                        val topThree = sortList.takeLast(3)
                        val bottomThree = sortList.take(3)
                        LogUtils.log("预警最近【$cycleCount】条心率:【${sortList.map { it.heart_rate }}】", tag)
                        LogUtils.log("预警最近【$cycleCount】条心率: 最大【${topThree.map { it.heart_rate }}】", tag)
                        LogUtils.log("预警最近【$cycleCount】条心率: 最小【${bottomThree.map { it.heart_rate }}】", tag)

                        // Example: rates [90,150,160,155,100] sort to [90,100,150,155,160]. The
                        // top three average 155, so with max 150 the fast-heartbeat notification
                        // fires. The low check only runs when the fast check did not.
                        val isFastHeartBeat = topThree.sumOf { it.heart_rate }.toFloat() / topThree.size > maxHeartRate
                        if (isFastHeartBeat) {
                            NotificationsManager.showSportsNotification(
                                realTime.heart_rate.max_alarm.title,
                                realTime.heart_rate.max_alarm.subtitle,
                                realTime.heart_rate.max_alarm.content,
                                BandWristHomeActivity::class.java
                            )
                        } else {
                            val isLowHeartBeat = bottomThree.sumOf { it.heart_rate }.toFloat() / bottomThree.size < minHeartRate
                            if (isLowHeartBeat) {
                                NotificationsManager.showSportsNotification(
                                    realTime.heart_rate.min_alarm.title,
                                    realTime.heart_rate.min_alarm.subtitle,
                                    realTime.heart_rate.min_alarm.content,
                                    BandWristHomeActivity::class.java
                                )
                            }
                        }
                    }
                }

                /**
                 * 实时运动心率记录：满三条时作为新的一段写入 [AppJsonCache]，之后逐条追加
                 * 样式：step_num-heart_rate-calorie-client_timestamp-标记(段首为 1，其余为 2)，段与段之间用 + 分隔
                 */
                val timeStampString = AppJsonCache.realTimeStepString ?: StringBuilder()
                // Parallel store of (timestamp, heart rate) pairs. buildHeartString later uses
                // them to replace curve values at the same second with the rate recorded during
                // real-time sport.
                val timeStampHeartRateList = AppJsonCache.realTimeStepStamps?.toMutableList() ?: ArrayList()
                // Nothing is stored until the session has three records. At exactly three, all of
                // them are written as a new segment; from then on only the newest record is
                // appended.
                if (realTimeSteps.size == 3) {
                    timeStampString.trimEnd(',')
                    // A "+" separator is added only when earlier segments already exist in the
                    // string.
                    if (timeStampString.length > 1) {
                        timeStampString.append("+")
                    }
                    val tempResult = realTimeSteps.mapIndexed { index, it ->
                        val isValid = if (index == 0) 1 else 2
                        "${it.step_num}-${it.heart_rate}-${it.calorie}-${it.client_timestamp}-${isValid}"
                    }.joinToString(separator = ",")
                    LogUtils.log("【开始存储实时有效心率${tempResult}", tag)


                    timeStampString.append(tempResult)
                    AppJsonCache.realTimeStepString = timeStampString

                    timeStampHeartRateList.addAll(realTimeSteps.map { SimpleRealTimeStepBean(it.client_timestamp, it.heart_rate) })
                    AppJsonCache.realTimeStepStamps = timeStampHeartRateList
                    LogUtils.log("【实时运动已记录的心率戳】${timeStampHeartRateList}", tag)
                } else if (realTimeSteps.size > 3) {
                    val latestItem = realTimeSteps.last()
                    // The leading comma joins this entry onto the current segment, and the
                    // trailing 2 marks it as a non-first entry.
                    val tempResult = "${",${latestItem.step_num}-${latestItem.heart_rate}-${latestItem.calorie}-${latestItem.client_timestamp}-2"}"
                    LogUtils.log("【继续存储实时有效心率${tempResult}", tag)
                    timeStampString.append(tempResult)
                    AppJsonCache.realTimeStepString = timeStampString
                    timeStampHeartRateList.add(SimpleRealTimeStepBean(latestItem.client_timestamp, latestItem.heart_rate))
                    AppJsonCache.realTimeStepStamps = timeStampHeartRateList
                    LogUtils.log("【实时运动已记录的心率戳】-添加 ${AppJsonCache.realTimeStepStamps}", tag)
                }


                // Observers receive the freshly cached list, not the local copy.
                BandDataSyncService.realTimeStepLiveData.postValue(AppJsonCache.realTimeStep)
                // Uses the alarm config read above. Stop detection runs while the mutex is still
                // held.
                runBlocking { syncCurrentStepDataAlarm(realTime, realTimeSteps) }
            }
        } catch (throwable: Throwable) {
            LogUtils.logThrowable(throwable)
        }
    }

    /**
     * 手环扫描到绑定的蓝牙设备
     */
    fun scanBandDevice(): Deferred<BLEDevice> {
        // Completes with the bound device found by the scan, or fails when Bluetooth is off or the
        // scan ends without a match.
        val def = CompletableDeferred<BLEDevice>()
        syncStateLiveData.postValue(BandSyncState.Scanning.newState())
        val bindInfo = BandManager.getBindInfo()
        // When Bluetooth is off, the deferred fails right away and the scan is still started. A
        // later scan result cannot change the already-failed deferred.
        if (!BandManager.isBluetoothEnabled(App.getInstance())) {
            syncStateLiveData.postValue(BandSyncState.BleDisable.newState())
            def.completeExceptionally(BandConnectException.bluetoothDisabled())
        }

        BandBleFacade.startScanWithCallback(scanCallback(def, bindInfo))

        return def
    }

    /**
     * 连接蓝牙设备
     */
    fun connectBand(device: BLEDevice): Deferred<Boolean> {
        // The callback is registered before connectDevice so a quick reply is not missed. It
        // removes itself on success, failure or timeout.
        val def = CompletableDeferred<Boolean>()

        BandManager.addBleCallback(connectCallback(def))
        BandManager.connectDevice(device)

        return def
    }

    /**
     * 同步心率
     */
    private fun syncHeartData(calendar: Calendar): Deferred<List<HealthHeartRateItem>?> {
        // Fetches one calendar day of heart-rate items, with a 10 s timeout. The result is null
        // when the band's complete reply carries no list.
        val def = CompletableDeferred<List<HealthHeartRateItem>?>()

        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, while the band request takes months 1–12.
        val month = calendar[Calendar.MONTH] + 1
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

        LogUtils.log("🔄从手环获取【${year}年${month}月${dayOfMonth}日】心率数据开始══╗", tag)

        GlobalScope.launch { syncHeartDataTask(def) }

        BandBleFacade.requestHeartRateData(year, month, dayOfMonth, syncHeartDataCallback(def, year, month, dayOfMonth))

        // Only logs failures; success needs no handling here.
        def.invokeOnCompletion(syncHeartDataHandler)

        return def
    }

    /**
     * Reads the band's reading for the current half-hour slot of today, for example 14:10 → 850
     * minutes → index 28. Readings under 60 become a random 60–80. Other readings get a random
     * −5..+5 offset. The value is stored in AppLocalData.lastHeartData. When the band returns
     * null, the previously stored value is returned unchanged.
     */
    private suspend fun getClosestHeartRate(): Int {
        val heartData = syncHeartData(Calendar.getInstance()).await()
        heartData?.let {
            val currentMinutes = System.currentTimeMillis().minutesOfDay()

            val index = currentMinutes / 30

            val lastHeartRate = heartData[index].heartRaveValue

            AppLocalData.lastHeartData = if (lastHeartRate < 60) (60..80).random() else lastHeartRate + (-5..5).random()
        }
        LogUtils.log("${CommonUtils.formatMillis(System.currentTimeMillis(), timeFormat)}  从手环获取心率数据 ${AppLocalData.lastHeartData}次/分", tag)
        return AppLocalData.lastHeartData
    }

    /**
     * 生成心率上传字符串
     */
    private fun buildHeartString(
        heartArray: List<TimedValue>, lastUploadHeartTime: Long,
        localTime: Long, timeStampHeartRateList: List<SimpleRealTimeStepBean>?,
        network: Int
    ): String {
        //去除传上去的一部分心率
        LogUtils.log("过滤时间范围[${CommonUtils.formatMillis(lastUploadHeartTime + 1, timeFormat)}-${CommonUtils.formatMillis(localTime - minuteMillis * network, timeFormat)}]", tag)
        // Stamps are in Unix seconds, while curve timestamps are in ms, so lookups below divide by
        // secondMillis.
        val tempTimestampList = timeStampHeartRateList?.map { it.timeStamp }.emptyIfNull()
        // Keeps points after lastUploadHeartTime and older than the last network minutes. With
        // network 10, anything within 10 minutes of localTime waits for a later sync. Each point
        // becomes "value-seconds".
        return heartArray.mapNotNull {
            // 过滤(统计)时间段外的内容
            if (lastUploadHeartTime + 1 > it.timestamp
                || localTime - minuteMillis * network <= it.timestamp
            ) return@mapNotNull null

            // 替换心率
            val timeIndex = tempTimestampList.indexOf(it.timestamp / secondMillis)
            // Example: a point at 1_700_000_100_000 ms is looked up as 1_700_000_100. If no
            // real-time stamp matches, the curve value is used.
            if (timeIndex == -1) return@mapNotNull "${it.value}-${it.timestamp / secondMillis}"
            LogUtils.log(
                "替换【实时运动已记录的心率戳】时间点${CommonUtils.formatMillis(it.timestamp, timeFormat)} 用心率${timeStampHeartRateList!![timeIndex].heartRate} 替换 ${it.value}", tag
            )
            "${timeStampHeartRateList[timeIndex].heartRate}-${it.timestamp / secondMillis}"

        }.joinToString(",")

    }

    /**
     * Converts one day's band data into four upload strings and pushes them. It updates sync state
     * only when the day is the same day as localTime. The caller guarantees that at least one of
     * stepItems or sleepItems is non-empty, which makes the fallback to sleepArray[0] valid.
     */
    private suspend fun handleData(
        heartData: List<HealthHeartRateItem>?,
        result: SyncResult,
        localTime: Long
    ) {

        val stepArray = result.stepItems
        val sleepArray = result.sleepItems
        // The day's date comes from the first step item, or from the first sleep item when there
        // are no steps.
        val dayDate = stepArray.firstOrNull()?.date ?: sleepArray[0].date

        heartData?.let {
            for (item in heartData) {
                LogUtils.log("${CommonUtils.formatMillis(item.date, timeFormat)}的心率是${item.heartRaveValue}", tag)
            }
        }

        var step = 0
        for (item in stepArray) {
            step += item.stepCount
            LogUtils.log("${CommonUtils.formatMillis(item.date, timeFormat)}的步数是${item.stepCount}", tag)
        }
        LogUtils.log("总的步数是$step", tag)

        for (item in sleepArray) {
            LogUtils.log("${CommonUtils.formatMillis(item.date, timeFormat)}的睡眠是${item.count}", tag)
        }

        // 最后一条非零睡眠记录标记为清醒
        val awakeIndex = sleepArray.indexOfLast { it.count != 0 }
        // This changes the SyncResult's own sleep item, so buildSleepString below uploads 4 for
        // that entry.
        if (awakeIndex != -1) {
            sleepArray[awakeIndex].run { count = 4 }
            LogUtils.log("【睡眠检测】最后一个清醒的时间戳是${CommonUtils.formatMillis(sleepArray[awakeIndex].date, timeFormat)}", tag)
        } else {
            LogUtils.log("【睡眠检测】全天未监测到清醒状态", tag)
        }

        // ----------------------------------------> 有新曲线匹配心率数据
        val heartListString = heartData?.let {
            // 整个时间段的心率数组,逐分钟计数
            CurveGenerator.generateCurve(
                it[0].date,
                stepArray.map { it.stepCount },
                it.map { it.heartRaveValue },
                UserConfigProvider.get().userInfo.age
            ).mapIndexed { index: Int, value: Int -> TimedValue(it[0].date + minuteMillis * index, value) }
                .toMutableList()
                .also {
                    // 清醒时间点之后的一段心率，低于 60 的换成随机值
                    if (awakeIndex != -1) {
                        // Maps the sleep index onto the per-minute curve with a factor of 10. For
                        // example, awakeIndex 40 touches curve indices 401–411, capped at the last
                        // index. If start is past the end, the range is empty.
                        val start = awakeIndex * 10 + 1
                        for (i in start..arrayOf(start + 10, it.size - 1).minOrNull()!!) {
                            LogUtils.log("【清醒心率替换══╗】${CommonUtils.formatMillis(it[i].timestamp, timeFormat)}当前${it[i].value}", tag)
                            it[i].value = if (it[i].value < 60) (60..70).random() else it[i].value
                            LogUtils.log("【清醒心率替换══╝】${CommonUtils.formatMillis(it[i].timestamp, timeFormat)}替换${it[i].value}", tag)
                        }
                    }
                }.let {
                    // 只用于最后上传心率，将值转为字符串
                    buildHeartString(it, AppLocalData.lastWristUploadHeartTime, localTime, AppJsonCache.realTimeStepStamps, 10)
                }

        }.orEmpty()
        // <---------------------------------------- 有新曲线匹配心率数据

        val stepListString = buildStepString(stepArray, AppLocalData.lastWristUploadStepTime, localTime, 10, false, 10)
        // Sleep is the only stream with late = true, so each entry gets the "10-" prefix, and its
        // exclusion window is 20 minutes instead of 10.
        val sleepListString = buildSleepString(sleepArray, AppLocalData.lastWristUploadSleepTime, localTime, 10, true, 20)
        // 0.034 calories per step; buildCalString carries the fractional remainder between
        // entries.
        val calListString = buildCalString(stepArray, AppLocalData.lastWristUploadCaloriesTime, localTime, 10, false, 0.034F, 10)

        LogUtils.log("心率字符串$heartListString", tag)
        LogUtils.log("睡眠字符串$sleepListString", tag)
        LogUtils.log("步数字符串$stepListString", tag)
        LogUtils.log("卡路里字符串$calListString", tag)


        // With nothing new to upload, only the day that matches localTime updates the last local
        // sync time and reports SynNothing. Earlier days return silently.
        if (listOf(heartListString, sleepListString, stepListString, calListString).all { it.isEmpty() }) {
            if (localTime.isSameDay(dayDate)) {
                AppLocalData.lastWristUploadLocalTime = System.currentTimeMillis()
                BandManager.setState(6)
                syncStateLiveData.postValue(BandSyncState.SynNothing.newState())
                EventBus.getDefault().post(BandConnectStatus(0, 3))
            }

            return
        }

        // await rethrows pushDate's IOException, which reaches syncAllData's catch and stops the
        // remaining days.
        pushDate(
            heartStr = heartListString,
            sleepStr = sleepListString,
            stepStr = stepListString,
            calStr = calListString,
            timeStamp = dayDate
        ).await().also { result ->
            if (localTime.isSameDay(dayDate) && result) {
                AppLocalData.run { lastWristUploadLocalTime = System.currentTimeMillis() }
                LogUtils.log("【所有同步成功】✨✨✨✨${CommonUtils.formatMillis(dayDate, dateFormat)}", tag)
                BandManager.setState(6)
                syncStateLiveData.postValue(BandSyncState.Synchronized.newState())
                EventBus.getDefault().post(BandConnectStatus(0, 2))
            } else if (result) {
                LogUtils.log("【一次同步成功】${CommonUtils.formatMillis(dayDate, dateFormat)} ", tag)
            }
        }
    }

    /**
     * 同步步数和睡眠数据
     */
    private fun syncStepAndSleepData(calendar: Calendar): CompletableDeferred<SyncResult?> {
        // Same deferred/timeout pattern as syncHeartData, with a SyncResult holding one day's step
        // and sleep items.
        val def = CompletableDeferred<SyncResult?>()

        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        // Calendar.DATE is the same field as DAY_OF_MONTH.
        val day = calendar[Calendar.DATE]

        GlobalScope.launch { syncStepAndSleepDataTask(def) }

        LogUtils.log("从手环获取【${year}年${month}月${day}日】步数和睡眠数据开始══╗", tag)

        BandBleFacade.requestStepAndSleepData(year, month, day, SyncStepAndSleepCallback(def, year, month, day))

        def.invokeOnCompletion(::logSyncFailure)

        return def
    }

    /**
     * 同步历史数据
     */
    suspend fun syncAllData(days: Int) {
        // Syncs the last days days, oldest first, ending with today, and uploads each day's data
        // as it goes. A failure on any day reports SynFailure and skips the remaining days.
        LogUtils.log("--------------------------------------", tag)
        LogUtils.log("开始同步${days}天历史数据:${CommonUtils.formatMillis(System.currentTimeMillis(), "MM月dd日 HH点mm分ss秒")}", tag)

        // An unbound band syncs nothing. A disconnected band gets up to four connect attempts, and
        // the sync gives up if it is still not connected afterwards.
        if (!BandManager.isBound()) return
        if (!isBleConnected()) {
            scanAndConnectBindedDevice(3)
            if (!BandManager.isConnected()) return
        }

        syncStateLiveData.postValue(BandSyncState.Syncing.newState())
        EventBus.getDefault().post(BandConnectStatus(0, 1))

        val calendar = Calendar.getInstance()
        // localTime is captured once, so every day's upload window and same-day check use the
        // moment the sync started.
        val localTime = calendar.timeInMillis
        calendar.add(Calendar.DATE, 1 - days)

        // Counts down once per empty day, so it reaches 0 only when every requested day returned
        // no steps and no sleep.
        var noDataTimes = days

        /**
         * --------------------------------------> 遍历查询分钟心率和批量步数
         */
        try {
            // Each band request takes and releases the lock separately, with 300 ms pauses. This
            // lets syncCurrentStepData slip in between steps of the history sync.
            repeat(days) {
                delay(300L)
                if (mutex.isLocked) LogUtils.log("同步锁被锁住了  被锁住了", tag)
                // Same half-hour-slot refresh of AppLocalData.lastHeartData as
                // getClosestHeartRate, done inline on the fetched list.
                val heartData = mutex.withLock {
                    syncHeartData(calendar).await()?.also { heartList ->
                        val currentMinutes = System.currentTimeMillis().minutesOfDay()

                        val index = currentMinutes / 30

                        val lastHeartRate = heartList[index].heartRaveValue

                        AppLocalData.lastHeartData = if (lastHeartRate < 60) (60..80).random() else lastHeartRate + (-5..5).random()
                    }
                }
                delay(300L)
                // The summary itself is not used here; the call sits between the heart and
                // step/sleep requests.
                mutex.withLock { syncCurrentStepDataFromBand().await() }

                val syncResult: SyncResult? = mutex.withLock { syncStepAndSleepData(calendar).await() }

                // A null result counts as no data. In the else branch, at least one list is
                // non-empty, so syncResult is non-null and !! holds.
                if (syncResult?.sleepItems.isNullOrEmpty() && syncResult?.stepItems.isNullOrEmpty()) {
                    noDataTimes--
                } else {
                    handleData(heartData, syncResult!!, localTime)
                }
                if (noDataTimes == 0) {
                    LogUtils.log("没有获取任何步数和睡眠数据，手环可能存在异常", tag)
                    AppLocalData.lastWristUploadLocalTime = System.currentTimeMillis()
                    BandManager.setState(6)
                    syncStateLiveData.postValue(BandSyncState.SynNothing.newState())
                    EventBus.getDefault().post(BandConnectStatus(0, 3))
                }
                calendar.add(Calendar.DATE, 1)
            }
        } catch (e: Throwable) {
            // Any failure, timeouts included, reports failure to state, EventBus and LiveData.
            LogUtils.logThrowable(e, tag)
            BandManager.setState(6)
            EventBus.getDefault().post(BandConnectStatus(0, 0))
            syncStateLiveData.postValue(BandSyncState.SynFailure.newState())
            when (e) {
                is IOException -> LogUtils.log("同步失败IOException:${e.message}", tag)
                else -> LogUtils.log("同步失败其他原因:${e.message}", tag)
            }
        }
        // <---------------------------------------- 遍历查询分钟心率和批量步数
    }

    /**
     * 上传数据
     */
    @JvmStatic
    fun pushDate(
        heartStr: String,
        sleepStr: String,
        stepStr: String,
        calStr: String,
        timeStamp: Long
    ): CompletableDeferred<Boolean> {
        // Uploads the non-empty strings in the order heart, sleep, step, calorie, blocking the
        // calling thread with runBlocking. The first failure fails def and skips the remaining
        // uploads. When every upload succeeds, or every string is empty, the caller gets a
        // deferred already completed with true.
        var def = CompletableDeferred<Boolean>()

        runBlocking {
            Logger.logError("开始进行数据上传","日期："+ CommonUtils.formatMillis(timeStamp,"yyyy/MM/dd"))
            if (heartStr.isNotEmpty()) {
                runCatching {
                    "心率上传开始══╗".logBand()
                    Logger.verbose("Band", "  心率开始上传")
                    val result = MicroApi.microNetApi.uploadHeartRateRecord(hashMapOf("data" to heartStr)).await()
                    @Suppress("UNCHECKED_CAST") val map = result.checkData() as HashMap<String, Long>
                    "心率上传完成══╝".logBand()
                    // The server returns last_client_timestamp in seconds. It is stored in ms so
                    // the next buildHeartString call skips everything up to it.
                    AppLocalData.run { lastWristUploadHeartTime = map["last_client_timestamp"].getLongOrDefault() * 1000 }

                    // 去除已上传时间点之前的心率戳
                    AppJsonCache.realTimeStepStamps = (ListHelper.safeList(AppJsonCache.realTimeStepStamps).filter {
                        // Drops real-time stamps at or before the uploaded time, so they are not
                        // used again to override later heart curves.
                        it.timeStamp > AppLocalData.lastWristUploadHeartTime / 1000
                    }.toMutableList())
                    "【实时运动已记录的心率戳】被清理的结果${AppJsonCache.realTimeStepStamps}".also { LogUtils.log(it, tag) }
                }.onFailure { e ->
                    "心率上传失败:: ${e.message}══╝".logBand()
                    def.completeExceptionally(IOException("心率上传失败:: ${e.message}"))
                    return@runBlocking
                }
            }

            if (sleepStr.isNotEmpty()) {
                runCatching {
                    "睡眠上传开始══╗".logBand()
                    val result = MicroApi.microNetApi.uploadSleepRecord(hashMapOf("data" to sleepStr)).await()
                    @Suppress("UNCHECKED_CAST") val map = result.checkData() as HashMap<String, Long>
                    // Same pattern: the sleep, step and calorie upload markers each move only
                    // after their own upload succeeds.
                    AppLocalData.run { lastWristUploadSleepTime = map["last_client_timestamp"].getLongOrDefault() * 1000 }
                    "睡眠上传完成══╝".logBand()
                }.onFailure { e ->
                    "睡眠上传失败:: ${e.message}══╝".logBand()
                    def.completeExceptionally(IOException("睡眠上传失败:: ${e.message}"))
                    return@runBlocking
                }
            }

            if (stepStr.isNotEmpty()) {
                runCatching {
                    "步数上传开始══╗".logBand()
                    val result = MicroApi.microNetApi.uploadSportRecord(hashMapOf("data" to stepStr)).await()
                    @Suppress("UNCHECKED_CAST") val map = result.checkData() as HashMap<String, Long>
                    AppLocalData.run { lastWristUploadStepTime = map["last_client_timestamp"].getLongOrDefault() * 1000 }
                    "步数上传完成══╝".logBand()
                }.onFailure { e ->
                    "步数上传失败:: ${e.message}══╝".logBand()
                    def.completeExceptionally(IOException("步数上传失败:: ${e.message}"))
                    return@runBlocking
                }
            }

            if (calStr.isNotEmpty()) {
                runCatching {
                    "卡路里上传开始══╗".logBand()
                    val result = MicroApi.microNetApi.uploadCalorieRecord(hashMapOf("data" to calStr)).await()
                    @Suppress("UNCHECKED_CAST") val map = result.checkData() as HashMap<String, Long>
                    AppLocalData.run { lastWristUploadCaloriesTime = map["last_client_timestamp"].getLongOrDefault() * 1000 }
                    "卡路里上传完成══╝".logBand()
                }.onFailure { e ->
                    "卡路里上传失败:: ${e.message}══╝".logBand()
                    def.completeExceptionally(IOException("卡路里上传失败:: ${e.message} "))
                    return@runBlocking
                }
            }

            def = CompletableDeferred(true)
        }

        return def
    }

    /**
     * 处理睡眠数据
     */
    private fun buildSleepString(
        sleepArray: List<HealthDataItem>, lastUploadSleepTime: Long,
        localTime: Long, network: Int, late: Boolean, needOverLate: Int
    ): String {
        // Keeps items after lastUploadSleepTime and older than needOverLate minutes before
        // localTime. Each item becomes "[network-]count-seconds".
        return sleepArray.mapNotNull { item ->
            // 过滤(统计)时间段外的内容
            if (lastUploadSleepTime + 1 > item.date
                || localTime - minuteMillis * needOverLate <= item.date
            ) return@mapNotNull null
            val prefix = if (late) "${network}-" else ""
            "${prefix}${item.count}-${item.date / secondMillis}"
        }.joinToString(",")
    }

    private fun buildCalString(
        calArray: List<HealthSportItem>, lastUploadCalTime: Long,
        localTime: Long, network: Int, late: Boolean, caloriePerStep: Float, needOverLate: Int
    ): String {
        // Fractional calories carry into the next kept entry, so truncation does not lose them.
        // For example, 100 steps → 3.4 → upload 3, carry 0.4; then 50 steps → 1.7 + 0.4 = 2.1 →
        // upload 2, carry about 0.1.
        var residue = 0F
        return calArray.mapNotNull {
            // 过滤(统计)时间段外的内容
            if (lastUploadCalTime + 1 > it.date
                || localTime - minuteMillis * needOverLate <= it.date
            ) return@mapNotNull null
            val prefix = if (late) "${network}-" else ""
            val tempCalorie = it.stepCount * caloriePerStep + residue
            val calorie = tempCalorie.toInt()
            residue = tempCalorie - calorie
            "${prefix}${calorie}-${it.date / secondMillis}"
        }.joinToString(",")
    }

    private fun buildStepString(
        sportArray: List<HealthSportItem>, lastUploadStepTime: Long,
        localTime: Long, network: Int, late: Boolean, needOverLate: Int
    ): String {
        // Same window rule as buildSleepString. Each entry becomes "[network-]steps-seconds".
        return sportArray.mapNotNull {
            // 过滤(统计)时间段外的内容
            if (lastUploadStepTime + 1 > it.date
                || localTime - minuteMillis * needOverLate <= it.date
            ) return@mapNotNull null
            val prefix = if (late) "${network}-" else ""
            "${prefix}${it.stepCount}-${it.date / secondMillis}"
        }.joinToString(",")

    }

    /** 蓝牙请求等待手环回复的最长时间 */
    private const val bandReplyTimeout = 10_000L

    /**
     * Starts together with the band request and fails the deferred after 10 s. If the reply
     * already completed it, this completion is ignored.
     */
    private suspend fun syncCurrentStepDataTask(def: CompletableDeferred<HealthSport>) {
        delay(bandReplyTimeout)
        def.completeExceptionally(IOException("获取当前步数超时"))
    }

    private suspend fun syncHeartDataTask(def: CompletableDeferred<List<HealthHeartRateItem>?>) {
        delay(bandReplyTimeout)
        def.completeExceptionally(IOException("获取心率数据超时"))
    }

    private suspend fun syncStepAndSleepDataTask(def: CompletableDeferred<SyncResult?>) {
        delay(bandReplyTimeout)
        def.completeExceptionally(IOException("获取步数和睡眠数据超时"))
    }

    /**
     * 当前步数：手环回复运动汇总
     */
    private fun stepDataCallback(def: CompletableDeferred<HealthSport>) = WriteCallback { status, data ->
        val sport = (data as? BleDataResult)?.data as? HealthSport
        // Succeeds only on status 1 with a HealthSport payload; anything else fails with the
        // status in the message.
        if (status == 1 && sport != null) def.complete(sport)
        else def.completeExceptionally(IOException("获取当前步数失败:$status"))
    }

    /**
     * 扫描到已绑定的手环时返回它，扫描结束仍未找到则失败
     */
    private fun scanCallback(def: CompletableDeferred<BLEDevice>, bindInfo: Array<String>?) = object : BleScanner.ScanListener {
        // Matches the found device's address against index 1 of the bind info. A null bindInfo
        // never matches, so the scan can only end through onFinish.
        override fun onDeviceFound(device: BLEDevice) {
            if (device.mDeviceAddress == bindInfo?.get(1)) {
                BandManager.removeScanCallback(this)
                BandManager.stopScan()
                def.complete(device)
            }
        }

        // If the device was already found, this failure is ignored because the deferred is already
        // complete.
        override fun onFinish() {
            BandManager.removeScanCallback(this)
            def.completeExceptionally(BandConnectException.targetDeviceNotFound())
        }
    }

    /**
     * 连接结果
     */
    private fun connectCallback(def: CompletableDeferred<Boolean>): BleConnectCallback = object : BleConnectCallback() {
        // Each outcome unregisters this callback, so repeated connects do not stack old listeners.
        override fun onConnSuccess() {
            BandManager.removeBleCallback(this)
            def.complete(true)
        }

        override fun onConnFailed(throwable: String) {
            BandManager.removeBleCallback(this)
            def.completeExceptionally(IOException("连接失败:$throwable"))
        }

        override fun onConnTimeOut() {
            BandManager.removeBleCallback(this)
            def.completeExceptionally(IOException("连接超时"))
        }
    }

    /**
     * 某一天的心率：多包回复收齐后返回，无数据时为 null
     */
    private fun syncHeartDataCallback(def: CompletableDeferred<List<HealthHeartRateItem>?>, year: Int, month: Int, day: Int) =
        WriteCallback { status, data ->
            if (status != 1) {
                // Any status other than 1 fails the request. With status 1, partial packets are
                // ignored until a BleDataResult marked complete arrives.
                def.completeExceptionally(IOException("从手环获取【${year}年${month}月${day}日】心率数据失败:$status"))
            } else if (data is BleDataResult && data.complete) {
                @Suppress("UNCHECKED_CAST")
                def.complete(data.data as? List<HealthHeartRateItem>)
                LogUtils.log("从手环获取【${year}年${month}月${day}日】心率数据完成══╝", tag)
            }
        }

    /**
     * Logs only failures, including the timeout from syncHeartDataTask.
     */
    private val syncHeartDataHandler: CompletionHandler = { e ->
        if (e != null) LogUtils.log("✖\uFE0F从手环获取心率数据失败:${e.message}", tag)
    }

    /**
     * 实时运动：最近 continuous_time 分钟的步数都低于 step_num 时，视为运动已停止，结束实时运动并上传
     */
    private suspend fun syncCurrentStepDataAlarm(realTime: RealTimeAlarmBean?, items: List<SportItemData>) {
        // Does nothing without a sport_stop config or with continuous_time ≤ 0. It also needs more
        // records than continuous_time, because the first record is a zero-step baseline. For
        // example, continuous_time 5 and step_num 20 require at least 6 records with the last five
        // each under 20 steps.
        val stop = realTime?.sport_stop ?: return
        if (stop.continuous_time <= 0 || items.size <= stop.continuous_time) return
        if (items.takeLast(stop.continuous_time).all { it.step_num < stop.step_num }) {
            LogUtils.log("运动已停止:最近${stop.continuous_time}分钟步数低于${stop.step_num}", tag)
            BandDataSyncService.stopManualSport()
            BandWristHomeViewModel.pushRealTimeData()
        }
    }
}

/*
 * Runs a polling loop that keeps wristband data synced while a band is bound. Every 2 seconds it
 * picks one of two modes from the shared sport-start LiveData. During a manual sport, it syncs
 * current steps at most once a minute. Otherwise it runs a full history sync at most every 5
 * minutes. The companion's static timestamps and LiveData let outside code start or stop a sport,
 * or force a sync by zeroing the timestamps.
 */
package com.ixdelix.peripheral.wristbandmodule.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.ixdelix.dataserviceslibrary.bean.band.SportItemData
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.peripheral.wristbandmodule.beans.IndexedValue
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import unnamed.WristBandManagerKt
import com.ixdelix.peripheral.wristbandmodule.util.Logger
import com.dratavan.android.lib.ktx.differentDays
import com.dratavan.android.lib.utils.LogUtils
import com.dratavan.android.lib.utils.logE
import com.dratavan.android.lib.utils.orDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class BandDataSyncService : IntentService("BandDataSyncService") {

    override fun onHandleIntent(intent: Intent?) {
        when (intent?.action) {
            ACTION_START -> startSyncLoop()
        }
    }


    /**
     * 计算同步历史天数
     */
    private fun calculateSyncDays(): Int {
        val lastHeartTime = AppLocalData.lastWristUploadHeartTime.differentDays()
        val lastStepTime = AppLocalData.lastWristUploadStepTime.differentDays()
        val lastCaloryTime = AppLocalData.lastWristUploadCaloriesTime.differentDays()
        val lastSleepTime = AppLocalData.lastWristUploadSleepTime.differentDays()
        // The list always has four entries, so max() is never null. abs is applied after max, so
        // the day count is the greatest signed difference made positive.
        val maxDay = abs(listOf(lastHeartTime, lastStepTime, lastCaloryTime, lastSleepTime).max()!!)
        Logger.logMessage("当前需要同步历史天数$maxDay")
        // Caps history at 3 days plus today. For example, maxDay 5 gives 4 days and maxDay 0 gives
        // 1.
        return (if (maxDay < 3) maxDay else 3) + 1
    }

    private fun startSyncLoop() {
        "启动服务".logE()
        running = true
        runBlocking {
            do {
                if (isRunning.not())
                    break
                // With no bound band, nothing syncs; the loop sleeps 10 seconds and checks again.
                if (BandManager.isBound().not()) {
                    delay(10000)
                    continue
                }

                // A non-zero start time means a manual sport is running. Real-time step sync is
                // throttled to once per 60000 ms.
                if (runStartTimeLiveData.value.orDefault() != 0L && lastRealTimeSyncTime + 60000 <= System.currentTimeMillis()) {
                    lastRealTimeSyncTime = System.currentTimeMillis()
                    WristBandManagerKt.syncCurrentStepData()
                } else {
                    // The long sync runs only when no sport is running, so a sport in progress
                    // suppresses history uploads.
                    if (runStartTimeLiveData.value.orDefault() == 0L && lastLongSyncTime + 1000 * 60 * 5 <= System.currentTimeMillis()) {
                        lastLongSyncTime = System.currentTimeMillis()
                        //长时间同步
                        val days = calculateSyncDays()
                        WristBandManagerKt.syncAllData(days)
                    }
                }
                // A 2-second tick sets how soon a zeroed timestamp or a changed sport state takes
                // effect.
                delay(2000)
            } while (true)


        }
    }


    companion object {
        /**
         * Epoch-millisecond times of the last sync in each mode. A value of 0 makes the next tick
         * treat that sync as due.
         */
        var lastLongSyncTime = 0L
        var lastRealTimeSyncTime = 0L
        private var running = false
        val isRunning: Boolean
            get() = running
        /**
         * Holds the sport start time in milliseconds, with 0 meaning no sport. Values are posted
         * asynchronously, so the loop may see a change one tick late.
         */
        val runStartTimeLiveData = MutableLiveData<Long>()
        val realTimeStepLiveData = MutableLiveData<List<SportItemData>>()

        @JvmStatic
        fun startSyncService(context: Context) {
            val intent = Intent(context, BandDataSyncService::class.java).apply {
                action = ACTION_START
            }
            context.startService(intent)
        }


        /**
         * 开始运动
         */
        fun startManualSport() {
            LogUtils.log("*************** 手动开始运动 ***************", "手环运动")
            // Zeroing this makes the first real-time step sync fire on the loop tick after the
            // start time arrives.
            lastRealTimeSyncTime = 0
            //启动实时性交换机
            runStartTimeLiveData.postValue(System.currentTimeMillis())
            //最新值置空
            AppJsonCache.realTimeStep = arrayListOf()
            realTimeStepLiveData.postValue(AppJsonCache.realTimeStep)
        }

        /**
         * 结束运动
         */
        fun stopManualSport() {
            LogUtils.log("结束运动","手环运动" )
            // Posting 0 switches the loop back to five-minute full syncs.
            runStartTimeLiveData.postValue(0)
        }

        /**
         * 手动开始同步
         */
        fun startManualSync() {
            LogUtils.log("*************** 手动开始同步 ***************", "手环同步")
            // Zeroing both timestamps makes whichever mode applies run on the next tick.
            lastLongSyncTime = 0L
            lastRealTimeSyncTime = 0
            //主动触发同步
            EventBus.getDefault().post(IndexedValue(0, 1))
            //显示正在同步状态
            currentBandSyncState.postValue(BandSyncState.Syncing.newState())
        }

        const val ACTION_START = "com.ixdelix.peripheral.wristbandmodule.service.action.START"
    }
}

/*
 * Enumerates wristband connection and sync states and maps each to UI icon, spinning, button and
 * status-text choices. newState stamps a time and filters transitions against the shared current
 * state in the holder LiveData.
 */
package com.ixdelix.peripheral.wristbandmodule.service

import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.band.BandManager

/**
 * Declaration order matters: connected() compares ordinals, so every constant from Connected
 * onward counts as connected.
 */
enum class BandSyncState {
    BleDisable,//蓝牙不可用
    Noting,//无状态
    Scanning,//扫描中
    Connecting,//连接
    ConnectFailure,//连接失败
    Connected,//连接成功
    Syncing,//同步中
    SynNothing,//已同步过
    Synchronized,//同步完成
    SynFailure,//同步失败
    ;

    /**
     * Enum constants are singletons, so this timestamp is shared by every holder of the same state
     * and overwritten by each newState call on it.
     */
    var timeStamp: Long = 0
    private val syncTimeText: String
        get() {
            // A stored time of 0 means no upload yet. For example, an upload 90 seconds ago gives
            // 1, shown as "1分钟前已同步", and under 60 seconds gives "刚刚已同步".
            val time = AppLocalData.lastWristUploadLocalTime / 1000
            if (time == 0L)
                return "连接成功"
            else {
                val time2 = System.currentTimeMillis() / 1000
                val ifftime = (time2 - time) / 60
                return if (ifftime == 0L) "刚刚已同步" else "$ifftime" + "分钟前已同步"
            }
        }

    fun newState(): BandSyncState {
        timeStamp = System.currentTimeMillis()
        val currentState = currentBandSyncState.value
        val wouldState = this
        // Once ConnectFailure is current, any sync-type state is rejected and the failure is kept.
        // The requested constant's timeStamp has still been updated.
        if (currentState == BandSyncState.ConnectFailure && wouldState in arrayOf(Syncing, Synchronized, SynFailure, SynNothing))
            return currentBandSyncState.value!!
        return wouldState
    }

    fun connected(): Boolean {
        return this >= Connected

    }

    fun getConnectedImage(): Int {
        // There is no else branch, so a new constant makes this and getStatusStr fail to compile
        // until it is handled.
        return when (this) {
            ConnectFailure -> R.drawable.home_not_connected
            Noting -> R.drawable.home_not_connected
            BleDisable -> R.drawable.home_not_connected
            SynFailure, SynNothing -> R.drawable.home_not_connected
            Synchronized -> R.drawable.home_update
            Syncing,
            Connecting,
            Scanning -> R.drawable.home_syning
            Connected -> R.drawable.home_update

        }
    }

    fun isRotate(): Boolean {
        return when (this) {
            Syncing,
            Connecting,
            Scanning -> true
            else -> false
        }
    }

    fun showSync(): Boolean {
        return when (this) {
            Synchronized,
            Connected,
            SynFailure, SynNothing -> true
            else -> false
        }
    }

    fun showConnect(): Boolean {
        return when (this) {
            ConnectFailure, Noting, BleDisable -> true
            else -> false
        }
    }

    fun getStatusStr(): String {
        return when (this) {
            ConnectFailure -> "连接失败"
            Noting, BleDisable -> "手环未连接"
            SynFailure -> "同步失败"
            Connected, Synchronized, SynNothing -> syncTimeText
            Syncing -> "正在同步中"
            Connecting, Scanning -> "连接中"
        }
    }

    /**
     * Reads the band manager's bound flag and ignores which state this is.
     */
    fun isBind(): Boolean {
        return BandManager.isBound()
    }
}

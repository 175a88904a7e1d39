/*
 * Reacts to Bluetooth adapter state broadcasts. onReceive reads EXTRA_STATE with
 * BluetoothAdapter.ERROR as the default, so an intent without it matches no branch. The turning-on
 * and turning-off states are ignored as well. register is what wires the receiver up, creating a
 * new instance on each call.
 */
package com.ixdelix.peripheral.wristbandmodule.receivers

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.service.BandBleConnectService
import com.ixdelix.peripheral.wristbandmodule.service.BandSyncState
import com.ixdelix.peripheral.wristbandmodule.service.syncStateLiveData

/**
 * 蓝牙开关监听：关闭时标记手环不可用，打开时重新连接已绑定的手环
 */
class BluetoothStateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_OFF -> {
                BandManager.setState(4)
                // postValue can be called from any thread and delivers on the main thread. Several
                // posts made before delivery collapse into the last one.
                syncStateLiveData.postValue(BandSyncState.BleDisable.newState())
            }
            // Reconnects only when BandManager reports a bound band; otherwise the ON state is
            // ignored.
            BluetoothAdapter.STATE_ON -> if (BandManager.isBound()) {
                context.startService(Intent(context, BandBleConnectService::class.java).setAction(BandBleConnectService.ACTION_START))
            }
        }
    }

    companion object {
        @JvmStatic
        fun register(context: Context) {
            // Each call registers a new receiver and keeps no reference to unregister it, so
            // calling register twice handles every broadcast twice. The registration lives as long
            // as the given context.
            context.registerReceiver(BluetoothStateBroadcastReceiver(), IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        }
    }
}

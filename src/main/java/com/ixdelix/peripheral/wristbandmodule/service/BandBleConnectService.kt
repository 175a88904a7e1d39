/*
 * Runs a one-shot background job that, on receiving the start action, scans for and connects to
 * the bound wristband. Any other action, or a null intent, is ignored.
 */
package com.ixdelix.peripheral.wristbandmodule.service

import android.app.IntentService
import android.content.Intent
import unnamed.WristBandManagerKt
import kotlinx.coroutines.runBlocking

class BandBleConnectService : IntentService("BandBleConnectService") {



    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        when (intent?.action) {
            ACTION_START -> {
                handleActionStart()
            }
        }
    }


    /**
     * 启动连接
     */
    private fun handleActionStart() {
        // Blocks this service's worker thread until the suspending scan-and-connect returns, so
        // further queued intents wait behind it.
        runBlocking {
            WristBandManagerKt.scanAndConnectBindedDevice(3)
        }
    }


    companion object {
        const val ACTION_START = "com.ixdelix.peripheral.wristbandmodule.service.action.START_CONNECT"
    }
}

/*
 * Keeps one binding to TodayStepService and publishes its step count through stepsLiveData.
 * bindStepService first starts the step logic through StepDataUploader.init if the service is not
 * running, and then binds unless a live binding already exists. The connection callback stores the
 * StepCounter proxy, posts the step count after 500 ms and links a death recipient that rebinds
 * when the remote binder dies. getAliveStepService and refreshSteps return nothing while no live
 * proxy exists and only trigger a rebind, so callers must try again later. stopStepService unbinds
 * before it broadcasts the close action.
 */
package com.ixdelix.remmberstepmodule

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.App
import com.ixdelix.remmberstepmodule.step.StepCounter
import com.ixdelix.remmberstepmodule.step.StepDataUploader
import com.ixdelix.remmberstepmodule.step.TodayStepService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object StepServicesManager {
    /**
     * Exposes the object itself, so Java callers can write StepServicesManager.instance.
     */
    @JvmField
    val instance = this
    private var stepService: StepCounter? = null
    private var isBound = false
    /**
     * One shared DeathWatcher is linked to every new binder.
     */
    private val deathRecipient = DeathWatcher.instance
    private val serviceConnection: ServiceConnection by lazy { StepServiceConnection() }
    val stepsLiveData = MutableLiveData<Int>()

    /**
     * 判断计步服务业务逻辑service是否在运行
     */
    private val isStepServiceRunning: Boolean
    get() = TodayStepService.isRunning()

    /**
     * 发送关闭计步服务广播
     */
    private fun sendCloseBroadcast() {
        App.getAppContext().sendBroadcast(Intent("com.ixdelix.sport.CLOSE"))
    }

    private fun unbindStepService() {
        if (isBound) {
            App.getAppContext().unbindService(serviceConnection)
            isBound = false
        }
    }

    fun getDeathRecipient(): IBinder.DeathRecipient {
        return deathRecipient
    }

    private class DeathWatcher : IBinder.DeathRecipient {
        override fun binderDied() {
            // stepService still points to the dead proxy here, so the liveness check in
            // bindStepService fails and a fresh bindService call is made.
            bindStepService()
        }
        companion object {
            val instance = DeathWatcher()
        }
    }

    /**
     * 服务存活时返回计步服务，否则重新绑定并返回null
     */
    fun getAliveStepService(): StepCounter? {
        return try {
            // A missing proxy, a null binder or a dead binder each start a rebind. The caller gets
            // null now, and the new proxy arrives later through onServiceConnected.
            if (stepService == null || stepService!!.asBinder()?.isBinderAlive != true) {
                bindStepService()
                return null
            }
            stepService
        } catch (e: Exception) {
            null
        }
    }

    fun refreshSteps() {
        getAliveStepService()?.let {
            val steps = it.getTodaySteps()
            // postValue lets this run off the main thread.
            stepsLiveData.postValue(steps)
        }
    }

    /**
     * 与Step服务进行绑定
     */
    fun bindStepService() {
        if (!isStepServiceRunning) {
            //开启计步服务业务逻辑
            StepDataUploader.init(App.getApplicationInstance())
        }
        // Returns early only when a bind was accepted and the current binder is still alive.
        if (isBound && stepService != null && stepService!!.asBinder()?.isBinderAlive == true) {
            return
        }
        // isBound records whether the bind request was accepted, not whether a connection exists
        // yet.
        isBound = App.getAppContext().bindService(
            Intent(App.getAppContext(), TodayStepService::class.java),
            serviceConnection, Context.BIND_WAIVE_PRIORITY
        )
    }

    /**
     * 停止计步服务服务
     */
    fun stopStepService() {
        unbindStepService()
        sendCloseBroadcast()
    }


    /**
     * 发送关闭计步通知栏的广播
     */
    fun sendCancelNotificationBroadcast(isRefreshNotification: Boolean) {
        val intent = Intent("close_step_notification_receiver_action")
        intent.putExtra("IS_CANCEL_STEP_NOTIFICATION", isRefreshNotification)
        App.getAppContext().sendBroadcast(intent)
    }

    private class StepServiceConnection : ServiceConnection {
        override fun onServiceConnected(comp: ComponentName?, binder: IBinder?) {
            isBound = true
            stepService = StepCounter.StepCounterStub.asInterface(binder)
            GlobalScope.launch {
                // Reads the steps on a background coroutine after a 500 ms delay. If the service
                // disconnects in the meantime, null is posted.
                delay(500L)
                stepsLiveData.postValue(stepService?.getTodaySteps())
            }
            if (binder != null) {
                try {
                    // Failures while linking, such as a binder that is already dead, are ignored.
                    binder.linkToDeath(getDeathRecipient(), 0)
                } catch (e: Exception) {
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the proxy is cleared and isBound stays true. The next getAliveStepService then
            // sees null and rebinds.
            stepService = null
        }

    }

}

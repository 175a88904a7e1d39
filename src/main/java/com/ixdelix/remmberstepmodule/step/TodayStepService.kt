/*
 * Turns the step-counter sensor, which reports a running total since boot, into today's step
 * count. Only onSensorChanged writes the today_step preferences: a per-day baseline, today's
 * count, yesterday's count and the half-hour snapshots, after which it redraws the notification.
 * The binder, the receiver and the notification read these back through stepsOfToday,
 * stepsOfYesterday and stepsOfHalfHours. The first two compare the stored date with today's. The
 * companion's running flag is true between onCreate and onDestroy.
 */
package com.ixdelix.remmberstepmodule.step

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixdelix.dataserviceslibrary.bean.step.StepDetailBean
import com.ixdelix.dataserviceslibrary.bean.step.sortBy48Item
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.remmberstepmodule.R
import com.dratavan.android.lib.extension.toDateString

/**
 * 计步服务：由手机计步传感器（开机以来的累计步数）算出今天的步数，按天保存（跨天归零，昨天的步数另存），
 * 记下今天的步数快照，通过 [StepCounter] 给绑定者读取，并在通知栏显示今天的步数。
 * 收到 com.ixdelix.sport.CLOSE 广播时停止。
 */
class TodayStepService : Service(), SensorEventListener {
    private lateinit var prefs: SharedPreferences
    /**
     * Today's snapshots, oldest first, with at most one per half-hour block. After every sensor
     * event the list is saved to preferences.
     */
    private var history = ArrayList<TodayStepData>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.action == ACTION_CLOSE -> stopSelf()
                // A broadcast carrying this extra only removes the notification. Any other
                // broadcast, including close_step_notification_receiver_action without the extra,
                // redraws it with today's count.
                intent.getBooleanExtra("IS_CANCEL_STEP_NOTIFICATION", false) -> notificationManager().cancel(NOTIFICATION_ID)
                else -> showNotification(stepsOfToday())
            }
        }
    }

    /**
     * All three step getters return today's count, getSportType returns yesterday's, and both JSON
     * getters return the half-hour breakdown.
     */
    private val binder = object : StepCounter.StepCounterStub() {
        override fun getStepCount(): Int = stepsOfToday()
        override fun getTodaySteps(): Int = stepsOfToday()
        override fun getCurrentStep(): Int = stepsOfToday()
        override fun getSportType(): Int = stepsOfYesterday()
        override fun getStepDate(): String = stepsOfHalfHours()
        override fun getHourlySteps(): String = stepsOfHalfHours()
        override fun getCalories(): String = StepCalcUtils.calculateCalorie(stepsOfToday().toLong(), 0f, null, 1)
        override fun getStepHistory(): String = Gson().toJson(history)
    }

    override fun onCreate() {
        super.onCreate()
        running = true
        prefs = getSharedPreferences("today_step", Context.MODE_PRIVATE)
        // Saved history is restored only when it was saved today. Otherwise the list starts empty.
        if (prefs.getString(KEY_DATE, null) == dateCode(0)) {
            history = Gson().fromJson(prefs.getString(KEY_HISTORY, "[]"), object : TypeToken<ArrayList<TodayStepData>>() {}.type)
        }
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        val filter = IntentFilter(ACTION_CLOSE).apply { addAction("close_step_notification_receiver_action") }
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, filter)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        running = false
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        unregisterReceiver(receiver)
        notificationManager().cancel(NOTIFICATION_ID)
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val counter = event.values[0].toLong()
        val today = dateCode(0)
        // This is also true on first run, when no date is stored, so the baseline is always set
        // before it is read below. stepsOfYesterday runs before the date is overwritten: if
        // yesterday was stored, its final count is kept, and an older date gives 0.
        if (prefs.getString(KEY_DATE, null) != today) {
            // 新的一天：从当前读数重新计数
            prefs.edit().putInt(KEY_YESTERDAY, stepsOfYesterday()).putString(KEY_DATE, today)
                .putLong(KEY_BASE, counter).putInt(KEY_STEPS, 0).apply()
            history.clear()
        }
        var base = prefs.getLong(KEY_BASE, counter)
        // 开机后传感器从 0 重新累计，今天已走的步数保留
        if (counter < base) base = -prefs.getInt(KEY_STEPS, 0).toLong()
        val steps = (counter - base).toInt()
        val now = System.currentTimeMillis()
        // 每半小时留一条快照（同一半小时内只保留最新的）
        val last = history.lastOrNull()
        // now / HALF_HOUR is the index of the 30-minute block since the epoch. Two readings with
        // the same index share one entry, and the later one replaces the earlier.
        if (last != null && last.date / HALF_HOUR == now / HALF_HOUR) history.removeAt(history.size - 1)
        history.add(TodayStepData(today, now, steps.toLong()))
        prefs.edit().putLong(KEY_BASE, base).putInt(KEY_STEPS, steps).putString(KEY_HISTORY, Gson().toJson(history)).apply()
        showNotification(steps)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Returns 0 once midnight passes without a sensor event, because the stored steps then belong
     * to an earlier day.
     */
    private fun stepsOfToday(): Int = if (prefs.getString(KEY_DATE, null) == dateCode(0)) prefs.getInt(KEY_STEPS, 0) else 0

    /**
     * If the stored date is today, this is the value saved at rollover. If it is yesterday, no
     * rollover has happened yet, so the stored day count is yesterday's total.
     */
    private fun stepsOfYesterday(): Int = when (prefs.getString(KEY_DATE, null)) {
        dateCode(0) -> prefs.getInt(KEY_YESTERDAY, 0)
        dateCode(1) -> prefs.getInt(KEY_STEPS, 0)
        else -> 0
    }

    /**
     * 今天每半小时的步数：{"dateCode":"yyyyMMdd","stepNumber1":..,"stepNumber48":..}
     */
    private fun stepsOfHalfHours(): String {
        // Each snapshot becomes a slot bean, ordered by sortBy48Item. The JSON keys are numbered
        // from 1 in that order.
        val slots = ArrayList(history.map { StepDetailBean.fromDateAndStep(it.date, it.step) }).sortBy48Item()
        return JsonObject().apply {
            addProperty("dateCode", dateCode(0))
            slots.forEachIndexed { index, bean -> addProperty("stepNumber${index + 1}", bean.step) }
        }.toString()
    }

    private fun showNotification(steps: Int) {
        if (!AppLocalData.enableSportNotification) return
        val manager = notificationManager()
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.step_app_name), NotificationManager.IMPORTANCE_LOW))
        }
        // Tapping sends a broadcast limited to this app's package. FLAG_IMMUTABLE is required for
        // PendingIntents from API 31.
        val click = PendingIntent.getBroadcast(this, 0, Intent(BaseClickBroadcast.ACTION).setPackage(packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.umeng_push_notification_default_small_icon)
            .setContentTitle(getString(R.string.step_title_notification_bar))
            .setContentText("今日步数 $steps")
            .setContentIntent(click)
            .setOngoing(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    private fun notificationManager() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    companion object {
        const val ACTION_CLOSE = "com.ixdelix.sport.CLOSE"
        private const val CHANNEL = "today_step"
        private const val NOTIFICATION_ID = 1001
        private const val HALF_HOUR = 30 * 60 * 1000L
        private const val KEY_DATE = "date"
        private const val KEY_BASE = "base"
        private const val KEY_STEPS = "steps"
        private const val KEY_YESTERDAY = "yesterday"
        private const val KEY_HISTORY = "history"
        private var running = false

        @JvmStatic
        fun isRunning() = running

        private fun dateCode(daysAgo: Int) = (System.currentTimeMillis() - daysAgo * 86_400_000L).toDateString("yyyyMMdd")
    }
}

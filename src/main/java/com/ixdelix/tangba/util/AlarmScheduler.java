/*
 * Schedules and cancels broadcasts to AlarmReceiver through AlarmManager, keyed by an integer id.
 * setAlarm works out the next time the given hour and minute occur in the GMT+8 zone, then puts
 * the id, type and message into the intent's extras. cancelAlarm builds a PendingIntent with the
 * same component and id, which the system uses to find the scheduled alarm and drop it.
 */
package com.ixdelix.tangba.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixdelix.tangba.receiver.AlarmReceiver;

import java.util.Calendar;
import java.util.TimeZone;

public class AlarmScheduler {
    /**
     * 设置闹钟
     * @param context    context
     * @param hour      hour (24 hour format)
     * @param minute     minute
     * @param id         闹钟id，为了取消闹钟时识别
     * @param message    向Receiver中传入的消息
     */
    public static void setAlarm(Context context, int hour, int minute, int id, int type,String message) {
        Calendar calendar = Calendar.getInstance();
        long currentTime = System.currentTimeMillis();
        // The zone is set before the fields are changed, so hour and minute are read as GMT+8
        // wall-clock time whatever the device's zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long setTime = calendar.getTimeInMillis();
        // 如果闹钟设置的时间小于当前时间，则给闹钟设置为第二天的时间。
        if (currentTime > setTime) {
            // Example: at 21:30 GMT+8, asking for 07:00 first gives today 07:00, which is already
            // past, so one day is added and the alarm fires tomorrow at 07:00.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            setTime = calendar.getTimeInMillis();
        }
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("alarm", message);
        // The request code is the alarm id, so each id has its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same id.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // On API 19 and above, setExact fires once at setTime. Only older versions get the alarm
        // that repeats every day.
        if (Build.VERSION.SDK_INT >= 19)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, setTime, pendingIntent);

        else
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, setTime, AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * 取消闹钟
     * @param context    context
     * @param id         要取消的闹钟id
     */
    public static void cancelAlarm(Context context, int id) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // PendingIntent matching ignores extras, so the same component and request code id are
        // enough to reach the alarm that setAlarm scheduled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

}

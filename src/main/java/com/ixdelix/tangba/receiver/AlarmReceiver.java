/*
 * Turns an alarm broadcast into a notification and, for a stored reminder whose open flag is 1,
 * asks AlarmScheduler to set its alarm again. The int extra id selects the stored reminder: with
 * -1 no row is looked up, and the extras alone decide the text.
 */
package com.ixdelix.tangba.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.activity.MeasureRemindActivity;
import com.ixdelix.tangba.util.AlarmScheduler;

/**
 * 提醒闹钟到点：发出通知；每日提醒（id 不为 -1）按本地保存的提醒时间排定第二天的闹钟
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "tangba_remind";

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra("id", -1);
        int type = intent.getIntExtra("type", 1);
        String message = intent.getStringExtra("alarm");
        // Any id other than -1 is widened to long for the key lookup, and a missing row also
        // yields null.
        UserRemindBean remind = id == -1 ? null
                : DataServiceManager.Companion.getInstance().getSession().getUserRemindBeanDao().load((long) id);
        if (remind != null) {
            // A stored reminder's own remindType overrides the broadcast's type extra, which
            // defaults to 1. Type 0 picks the medical_alarm title, and any other value picks the
            // measure_remind one.
            type = remind.getRemindType();
        }
        String title = context.getString(type == 0 ? R.string.medical_alarm : R.string.measure_remind);
        if (TextUtils.isEmpty(message)) {
            message = context.getString(id == -1 ? R.string.count_down_remind : R.string.alarm_hint_text);
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH));
        }
        // The id doubles as request code and notification id, so a repeat alarm for one reminder
        // replaces its earlier notification while different reminders stack. All id -1 alarms
        // share one slot.
        PendingIntent open = PendingIntent.getActivity(context, id, new Intent(context, MeasureRemindActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.alarm_bloodsugar_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());

        if (remind != null && remind.getOpen() == 1) {
            // remindDate must hold at least two colon-separated integers, hour first and minute
            // second. Anything else throws from the array index or parseInt before the alarm is
            // set.
            String[] time = remind.getRemindDate().split(":");
            AlarmScheduler.setAlarm(context, Integer.parseInt(time[0]), Integer.parseInt(time[1]), id, type, remind.getRemark());
        }
    }
}

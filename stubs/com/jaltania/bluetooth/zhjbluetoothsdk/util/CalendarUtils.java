// Stand-in for the wristband SDK's CalendarUtils (not in the tree): today's date and a day's start, months from 1.
package com.jaltania.bluetooth.zhjbluetoothsdk.util;

import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
    public static int[] getTodayYmd() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    public static Date newDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }
}

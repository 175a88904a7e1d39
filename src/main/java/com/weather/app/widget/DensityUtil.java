/*
 * Converts dp to pixels, and maps a clock hour to the index of the period that started last.
 */
package com.weather.app.widget;

import android.content.Context;

/**
 * 尺寸换算，以及按时刻取血糖测量时段（time_status_list 的下标）
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return Converter.toPixels(context, dp);
    }

    public static class Converter {
        public static int toPixels(Context context, float dp) {
            // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
            // cast to 28.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    public static class TimeStatus {
        // 各时段的起始小时：凌晨、空腹、早餐后、午餐前、午餐后、晚餐前、晚餐后、睡前
        private static final int[] START_HOURS = {0, 6, 8, 10, 12, 14, 18, 20};

        public static int statusIndex(int hour, int minute) {
            // Keeps the last index whose start hour is not after hour, which needs START_HOURS in
            // ascending order. Hour 13 gives 4, hour 23 gives 7, and hour 5 gives 0.
            int index = 0;
            for (int i = 0; i < START_HOURS.length; i++) {
                if (hour >= START_HOURS[i]) {
                    index = i;
                }
            }
            return index;
        }
    }
}

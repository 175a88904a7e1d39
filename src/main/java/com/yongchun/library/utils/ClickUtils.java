/*
 * One timestamp shared process-wide, so a tap on any view within 500 ms of the previous call
 * counts as fast.
 */
package com.yongchun.library.utils;

import android.os.SystemClock;

public class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /** 距上次点击不到 MIN_INTERVAL 毫秒即视为连点（时钟重置后的第一次点击不算） */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL;
        // Updated even on a fast click, so taps every 400 ms keep being rejected: each one is 400
        // ms after the last.
        lastClickTime = now;
        return fast;
    }
}

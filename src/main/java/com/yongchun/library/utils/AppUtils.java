/*
 * Static holder of a Context; getContext returns null until init has run.
 */
package com.yongchun.library.utils;

import android.content.Context;

/**
 * 保存应用 Context，供本库的工具类使用
 */
public class AppUtils {
    private static Context context;

    public static void init(Context context) {
        // Keeping the application context holds no Activity alive.
        AppUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

package com.yongchun.library.utils;

/** The library's toasts, shown by the program's ToastUtils on the application context it keeps. */
public class ToastUtils {

    public static void show(String message) {
        com.dratavan.android.lib.utils.ToastUtils.show(message);
    }

    public static void showToast(String message) {
        show(message);
    }
}

package com.yongchun.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final String message) {
        if (TextUtils.isEmpty(message) || AppUtils.getContext() == null) {
            return;
        }
        MAIN.post(() -> Toast.makeText(AppUtils.getContext(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(String message) {
        show(message);
    }
}

/*
 * Static helpers that read display sizes from resources or the default display, system bar heights
 * from the platform's own dimen resources, and app and device values from the package manager and
 * system services. Lookups that can fail return 0, an empty string or false instead of throwing,
 * but hash declares Exception. The class also holds a version comparator, an in-place list
 * de-duplicator and an MD5 hex digest.
 */
package com.ixdelix.commonlibrary.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 屏幕尺寸、状态栏与导航栏高度、应用与设备信息
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 含状态栏、导航栏的整屏高度 */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getRealSize reports the full physical display, while getScreenHeight above uses resource
        // metrics.
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    public static int getTotalScreenHeight(Context context) {
        return getRealScreenHeight(context);
    }

    /** 可用内容区高度（不含导航栏） */
    public static int getContentHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * getIdentifier returns 0 when the platform has no such dimen, and that becomes a height of 0.
     */
    private static int systemDimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Needs no Context because it uses the system resources.
     */
    public static int getStatusBarHeight() {
        return systemDimen(Resources.getSystem(), "status_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context.getResources(), "navigation_bar_height");
    }

    public static boolean isNavigationBarShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        // The navigation bar background view has a height only once the decor is laid out, so
        // calls made before the first layout return false.
        View nav = activity.getWindow().getDecorView().findViewById(android.R.id.navigationBarBackground);
        return nav != null && nav.getVisibility() == View.VISIBLE && nav.getHeight() > 0;
    }

    /** 底部弹窗的偏移：导航栏显示时为其高度 */
    public static int getBottomOffset(Activity activity) {
        return isNavigationBarShowing(activity) ? getNavigationBarHeight(activity) : 0;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Compares dotted versions part by part, numerically where both parts are digits. */
    public static int compareVersions(String a, String b) {
        // Missing parts count as "0", so "1.0" equals "1". Digit-only parts compare as BigInteger,
        // so "1.10" sorts after "1.9" (10 > 9) and long parts cannot overflow. Other parts use
        // String.compareTo, so "1.0a" sorts before "1.0b".
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c = p.matches("\\d+") && q.matches("\\d+")
                    ? new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q)) : p.compareTo(q);
            if (c != 0) return c;
        }
        return 0;
    }

    public static long getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // getLongVersionCode exists from API 28 onward; a package that cannot be found gives 0.
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceImei(Context context) {
        // Returns the ANDROID_ID secure setting, or an empty string when that setting is null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacAddress(Context context) {
        // A null WifiManager or any other failure is caught and gives an empty string.
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /** 去掉重复项（按 equals），同一项保留最后加入的那个 */
    public static <T> void resetData(List<T> list) {
        if (list == null) {
            return;
        }
        // Reversing first makes LinkedHashSet keep each item's last occurrence, and reversing back
        // restores the order. Example: [a, b, a, c] becomes [c, a, b, a], then [c, a, b], then [b,
        // a, c]. The list is cleared and refilled, so it must be mutable.
        List<T> reversed = new ArrayList<>(list);
        Collections.reverse(reversed);
        List<T> unique = new ArrayList<>(new LinkedHashSet<>(reversed));
        Collections.reverse(unique);
        list.clear();
        list.addAll(unique);
    }

    /** 字符串的 md5（小写十六进制） */
    public static String hash(String text) throws Exception {
        // Each byte is masked to 0..255 and written as two lowercase hex digits, so the 16-byte
        // digest gives 32 characters. Null text throws NullPointerException.
        byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

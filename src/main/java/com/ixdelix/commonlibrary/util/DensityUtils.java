/*
 * Converts between dp, sp and px using the context's display metrics, adding 0.5 before the int
 * cast. The name variants all forward to dp2px, except dpToPx, which hands off to the DensityUtils
 * in the widget package.
 */
package com.ixdelix.commonlibrary.util;

import android.content.Context;

/**
 * dp、sp 与 px 的换算（四舍五入到整像素）
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Example: 10 dp at density 2.75 is 27.5 + 0.5 = 28. The cast truncates toward zero, so
        // negative values do not round the same way.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpFloatToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpFloatToPxFloat(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** 向上取整的换算 */
    public static int dpToPx(Context context, float dp) {
        return com.ixdelix.commonlibrary.widget.util.DensityUtils.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 列表的最大高度：可用高度与 200dp 中较小的一个 */
    public static int maxHeight(Context context, int available) {
        // Example: at density 3 the cap is 600 px, so available 450 gives 450 and available 900
        // gives 600.
        return Math.min(available, dp2px(context, 200));
    }
}

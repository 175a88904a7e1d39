// Stand-in for MPAndroidChart 3.0's Utils: dp to pixel conversion and the default number format.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Whole numbers without decimals, others with the given number of decimals. */
    public static String format(float value, int decimals) {
        if (value == Math.rint(value) && Math.abs(value) < 1e9) return String.valueOf((long) value);
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}

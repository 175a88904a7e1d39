/*
 * Converts dp to pixels by multiplying by the display density and rounding up. For example, 9 dp
 * at density 1.5 is 13.5, which becomes 14.
 */
package com.ixdelix.commonlibrary.widget.util;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(final Context context, final float dp) {
        return (int) Math.ceil(context.getResources().getDisplayMetrics().density * dp);
    }
}

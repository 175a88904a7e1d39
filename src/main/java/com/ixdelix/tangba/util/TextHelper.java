/*
 * Text and time helpers. They zero-pad numbers, make one substring of a text clickable, and map an
 * hour and minute to a day phase or time slot. In both time mappings, a boundary time such as
 * 10:00 or 08:00 belongs to the earlier range. The static fields read App.getAppContext() at class
 * load.
 */
package com.ixdelix.tangba.util;

import android.content.Context;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.ixdelix.commonlibrary.App;

import java.io.File;

import okhttp3.MediaType;

public class TextHelper {
    private static MediaType PNGType = MediaType.parse("image/png");
    private static String PICASSO_CACHE = picassoCacheDir();

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, so the resulting path
     * can be null.
     */
    private static String picassoCacheDir() {
        File dir = App.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir.toString() : null;
    }

    /**
     * Pads values below 10. For example, 7 gives "07" and 12 gives "12".
     */
    public static String formatTwoDigits(int num) {
        return num < 10 ? "0" + num : "" + num;
    }

    /**
     * Only the first occurrence of toSpan is spanned. If toSpan is absent, indexOf returns -1 and
     * setSpan throws IndexOutOfBoundsException.
     */
    public static SpannableString createClickableSpan(String full, String toSpan, View.OnClickListener listener, Context context, int colorId) {
        SpannableString spannableString = new SpannableString(full);
        spannableString.setSpan(new com.yongchun.library.span.ClickSpan(listener, context, colorId), full.indexOf(toSpan), full.indexOf(toSpan) + toSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Phases are 05:01–10:00 → 0, 10:01–17:00 → 1, 17:01–21:00 → 2, and everything else, which is
     * 21:01–05:00, → 3. For example, 10:00 hits the first branch and gives 0, while 10:01 gives 1.
     */
    public static int getPhaseIndex(int hour, int minute) {
        int feedbackItemId;
        if ((hour == 5 && minute != 0)
                || (hour > 5 && hour < 10)
                || (hour == 10 && minute == 0)) {
            feedbackItemId = 0;
        } else if ((hour >= 10 && hour <= 16)
                || (hour == 17 && minute == 0)) {
            feedbackItemId = 1;
        } else if ((hour >= 17 && hour <= 20)
                || (hour == 21 && minute == 0)) {
            feedbackItemId = 2;
        } else {
            feedbackItemId = 3;
        }
        return feedbackItemId;
    }

    /**
     * Example: 08:00 gives 1, but 08:01 gives 2. 06:00 stays in slot 0. Hours outside 0–23 fall
     * through to 0.
     */
    public static int getTimeSlot(int hour, int minute) {
        int slot;
        // a slot's exact starting hour (hh:00) still counts to the previous slot
        if (hour >= 0 && hour < 6) {
            slot = 0;
        } else if (hour >= 6 && hour < 8) {
            slot = (hour == 6 && minute == 0) ? 0 : 1;
        } else if (hour >= 8 && hour < 14) {
            slot = (hour == 8 && minute == 0) ? 1 : 2;
        } else if (hour >= 14 && hour < 18) {
            slot = (hour == 14 && minute == 0) ? 2 : 3;
        } else if (hour >= 18 && hour < 20) {
            slot = (hour == 18 && minute == 0) ? 3 : 4;
        } else if (hour >= 20 && hour < 24) {
            slot = (hour == 20 && minute == 0) ? 4 : 5;
        } else {
            slot = 0;
        }
        return slot;
    }
}

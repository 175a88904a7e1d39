/*
 * Static helpers for screen size, status bar height, view snapshots and bitmap scaling, plus
 * lookup tables that turn numeric codes into icons, colours, labels and indexes. Measurement slot
 * codes run in steps of ten from 10 to 80 and are used for icon, index and meal label. Status
 * codes 10, 20 and 30 mean low, normal and high and are used for colour and text. Each lookup
 * falls back to a default for any other code.
 */
package com.ixdelix.tangba.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.ixdelix.tangba.R;

public class DisplayUtils {

    /**
     * Returns the width of the default display in pixels.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * Reads the platform's status_bar_height dimension. getIdentifier returns 0 when that resource
     * doesn't exist, and then the method returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Codes 20/30, 40/50 and 60/70 share an icon. Any code not listed keeps the blood_statue_10
     * default.
     */
    public static int getBloodStatusIcon(int result) {
        int icon = R.drawable.blood_statue_10;
        switch (result) {
            case 10:
                icon = R.drawable.blood_statue_10;
                break;
            case 20:
            case 30:
                icon = R.drawable.blood_statue_30_and_20;
                break;
            case 40:
            case 50:
                icon = R.drawable.blood_statue_40_and_50;
                break;
            case 60:
            case 70:
                icon = R.drawable.blood_statue_60_and_70;
                break;
            case 80:
                icon = R.drawable.blood_statue_80;
                break;

        }
        return icon;
    }

    /**
     * Turns on the view's drawing cache and builds a bitmap from it. The cache is left enabled
     * afterwards.
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    /**
     * Multiplies before dividing, so integer truncation happens only once. Example: 300 with a
     * 400×200 bitmap gives 300*200/400 = 150. A bitmap of width 0 throws ArithmeticException.
     */
    public static int scaleHeight(int height, Bitmap bitmap) {
        return height * bitmap.getHeight() / bitmap.getWidth();
    }

    /**
     * Any code other than 10 or 30 gives the normal green colour.
     */
    public static int getStatusColor(int statusCode) {
        String colorWeak = "#E9A968";
        String colorNormal = "#00CB84";
        String colorStrong = "#C54C5E";
        String color = colorNormal;
        switch (statusCode) {
            case 10:
                //weak
                color = colorWeak;
                break;
            case 20:
                //normal
                color = colorNormal;
                break;
            case 30:
                //strong
                color = colorStrong;
                break;
        }
        return Color.parseColor(color);
    }

    /**
     * Any code other than 10 or 30 gives the normal text.
     */
    public static String getStatusText(int statusCode) {
        String textWeak = "偏低";
        String textNormal = "正常";
        String textStrong = "偏高";
        String text = textNormal;
        switch (statusCode) {
            case 10:
                //weak
                text = textWeak;
                break;
            case 20:
                //normal
                text = textNormal;
                break;
            case 30:
                //strong
                text = textStrong;
                break;
        }
        return text;
    }

    /**
     * Buckets the hour into eight slots of unequal width. For example, 15 falls in 14–17 and gives
     * 5. Hours outside 0–23 also give 0, the same as the early-morning slot.
     */
    public static int getHourSlot(int hour) {
        int slot = 0;
        if((hour >= 0 && hour < 6)) {
            slot = 0;
        } else if((hour >= 6 && hour < 8)) {
            slot = 1;
        } else if((hour >= 8 && hour < 10)) {
            slot = 2;
        } else if((hour >= 10 && hour < 12)) {
            slot = 3;
        } else if((hour >= 12 && hour < 14)) {
            slot = 4;
        } else if((hour >= 14 && hour < 18)) {
            slot = 5;
        } else if((hour >= 18 && hour < 20)) {
            slot = 6;
        } else if((hour >= 20 && hour < 24)) {
            slot = 7;
        }
        return slot;
    }

    /**
     * For codes 10 to 80 the index is code/10 - 1. For example, 50 gives 4. Unknown codes give 0,
     * which cannot be told apart from code 10.
     */
    public static int getStatusIndex(int result) {
        int index = 0;
        switch (result) {
            case 10:
                index = 0;
                break;
            case 20:
                index = 1;
                break;
            case 30:
                index = 2;
                break;
            case 40:
                index = 3;
                break;
            case 50:
                index = 4;
                break;
            case 60:
                index = 5;
                break;
            case 70:
                index = 6;
                break;
            case 80:
                index = 7;
                break;

        }
        return index;
    }

    /**
     * Same 10–80 slot codes as getBloodStatusIcon. Any other value returns an empty string.
     */
    public static String getMealLabel(int slot) {
        String label = "";
        switch (slot) {
            case 10:
                label = "凌晨";
                break;
            case 20:
                label = "空腹";
                break;
            case 30:
                label = "早餐后";
                break;
            case 40:
                label = "午餐前";
                break;
            case 50:
                label = "午餐后";
                break;
            case 60:
                label = "晚餐前";
                break;
            case 70:
                label = "晚餐后";
                break;
            case 80:
                label = "睡前";
                break;

        }
        return label;
    }
}

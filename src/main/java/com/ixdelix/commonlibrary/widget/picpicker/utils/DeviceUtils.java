/*
 * Static pass-throughs for the picker: screen width and height go to ScreenUtils, and dp-to-pixel
 * conversion goes to DensityUtils.
 */
package com.ixdelix.commonlibrary.widget.picpicker.utils;

import android.content.Context;

import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.commonlibrary.util.ScreenUtils;

public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }
}

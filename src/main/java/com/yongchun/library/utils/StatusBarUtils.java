/*
 * Changes the status bar through window flags and decor system-UI flags. These are OR-ed into the
 * existing ones, so calls add to one another: setImmersive is setStatusBarAlpha with alpha 0, and
 * setDarkMode keeps the layout flags set there. Needs API 21, and API 23 for the light-bar flag.
 */
package com.yongchun.library.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明度、沉浸式、深色图标
 */
public class StatusBarUtils {

    /** 内容延伸到状态栏下，状态栏为 alpha 透明度的黑色 */
    public static void setStatusBarAlpha(Window window, float alpha) {
        // setStatusBarColor only takes effect with this flag set and FLAG_TRANSLUCENT_STATUS
        // cleared, hence these two lines.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decor = window.getDecorView();
        // These layout flags let content draw behind the status bar while insets stay stable.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // alpha is expected in 0..1 and truncated: 0.5f gives an alpha of 127 over black.
        window.setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
    }

    public static void setImmersive(Activity activity) {
        setStatusBarAlpha(activity.getWindow(), 0f);
    }

    /** 状态栏图标改为深色 */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

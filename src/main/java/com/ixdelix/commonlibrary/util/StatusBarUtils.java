/*
 * Changes the status bar through window flags and the decor view's system UI visibility bits.
 * setStatusBarAlpha and setStatusBarColor both clear the translucent flag and enable system bar
 * backgrounds before setting a color. setIcons toggles one bit and keeps the others, and
 * setupStatusBar combines a transparent bar with dark icons. setStatusBarPadding shifts a top view
 * down by the status bar height, once per view; the other public methods are aliases of these.
 */
package com.ixdelix.commonlibrary.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixdelix.commonlibrary.R;

/**
 * 状态栏：透明或着色、图标深浅，以及给顶部视图让出状态栏的高度。
 * Light 为浅色（白色）图标，Dark 为深色（黑色）图标。
 */
public class StatusBarUtils {

    /** 状态栏透明（alpha 为叠加黑色的透明度），内容延伸到状态栏下 */
    public static void setStatusBarAlpha(Window window, float alpha) {
        if (window == null) {
            return;
        }
        // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORing keeps existing bits such as the light status bar flag, and LAYOUT_FULLSCREEN with
        // LAYOUT_STABLE lays the content out under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Alpha 0 gives a fully transparent bar and 1 gives opaque black. Alpha 0.3 gives 76,
        // because the product 76.5 is truncated.
        window.setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
    }

    public static void setStatusBarAlpha(Activity activity, float alpha) {
        if (activity != null) {
            setStatusBarAlpha(activity.getWindow(), alpha);
        }
    }

    public static void setTranslucent(Activity activity, float alpha) {
        setStatusBarAlpha(activity, alpha);
    }

    public static void tintStatusBar(Activity activity, float alpha) {
        setStatusBarAlpha(activity, alpha);
    }

    public static void setTransparentStatusBar(Window window) {
        setStatusBarAlpha(window, 0f);
    }

    /** 状态栏着色：color 上叠加 alpha 透明度的黑色 */
    public static void setStatusBarColor(Activity activity, int color, float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Each channel is scaled by 1 - alpha, which is the color blended over black, and the
        // result is always opaque. Example: red 255, green 128, blue 64 with alpha 0.5 gives 127,
        // 64, 32. Unlike setStatusBarAlpha, this sets no layout flags.
        float keep = 1 - alpha;
        window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }

    public static void setColor(Activity activity, int color, float alpha) {
        setStatusBarColor(activity, color, alpha);
    }

    public static void tintStatusBar(Activity activity, int color, float alpha) {
        setStatusBarColor(activity, color, alpha);
    }

    private static void setIcons(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons on a light bar. So dark true sets
        // that bit, and false clears only that bit.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkMode(Activity activity) {
        setIcons(activity, true);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        setIcons(activity, true);
    }

    public static void setDarkStatusBar(Activity activity) {
        setIcons(activity, true);
    }

    public static void setDarkIcons(Activity activity) {
        setIcons(activity, true);
    }

    public static void setLightMode(Activity activity) {
        setIcons(activity, false);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setIcons(activity, false);
    }

    public static void setLightStatusBar(Activity activity) {
        setIcons(activity, false);
    }

    /** 透明状态栏、深色图标 */
    public static void setupStatusBar(Activity activity) {
        // Both calls read the current visibility bits and OR into them, so neither undoes the
        // other and the order does not matter.
        setStatusBarAlpha(activity, 0f);
        setIcons(activity, true);
    }

    public static void setStatusColor(Activity activity) {
        setupStatusBar(activity);
    }

    public static void setStatusBar(Activity activity) {
        setupStatusBar(activity);
    }

    public static void initStatusBar(Activity activity) {
        setupStatusBar(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setupStatusBar(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setupStatusBar(activity);
    }

    /** 顶部视图加上状态栏高度的上内边距（只加一次），固定高度的同时加高 */
    public static void setStatusBarPadding(Activity activity, View view) {
        // The tag marks a view that has already been shifted, so repeated calls do not add the
        // height twice. The tag is never removed, so a later change in status bar height is not
        // applied.
        if (activity == null || view == null || view.getTag(R.id.common_status_bar_padding) != null) {
            return;
        }
        int height = ScreenUtils.getStatusBarHeight(activity);
        view.setTag(R.id.common_status_bar_padding, height);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows, so the view's content area keeps its size. MATCH_PARENT and
        // WRAP_CONTENT are negative, and they and 0 are skipped. Example: a 144 px bar under a 72
        // px status bar gets 72 px more top padding and a height of 216.
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
    }

    public static void fitStatusBar(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void setTopPadding(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void setStatusBarView(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void setStatusBar(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void adjustAppBar(Activity activity, View appBar) {
        setStatusBarPadding(activity, appBar);
    }

    public static void setAppBarPadding(Activity activity, View appBar) {
        setStatusBarPadding(activity, appBar);
    }

    public static void fitAppBarToStatusBar(Activity activity, View appBar) {
        setStatusBarPadding(activity, appBar);
    }

    public static void fitAppBar(Activity activity, View appBar) {
        setStatusBarPadding(activity, appBar);
    }

    public static void applyStatusBarOffset(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void adjustStatusBar(Activity activity, View view) {
        setStatusBarPadding(activity, view);
    }

    public static void adjustForAppBar(Activity activity, View appBar) {
        setStatusBarPadding(activity, appBar);
    }
}

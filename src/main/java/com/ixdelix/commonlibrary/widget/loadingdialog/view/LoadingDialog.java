/*
 * Builds a rounded panel with a spinning ring above a line of text and shows it in a plain Dialog.
 * Options come from a process-wide default config that is read at two points: construction reads
 * the back-key flag and the text, and close reads the minimum show time. show records its start
 * time and cancels any pending delayed dismiss. close compares the elapsed time with the minimum
 * and either dismisses at once or posts a delayed dismiss on the main thread.
 */
package com.ixdelix.commonlibrary.widget.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.commonlibrary.widget.loadingdialog.config.LoadingDialogConfig;

/**
 * 加载中对话框：转圈加文字（取自默认配置）。配置了拦截返回键时不可取消；
 * 关闭时至少已显示配置的时长。
 */
public class LoadingDialog {
    public enum Speed {
        SPEED_ONE, SPEED_TWO
    }

    /**
     * Shared by every instance. Replacing it affects dialogs built later and close calls on
     * dialogs that already exist.
     */
    private static LoadingDialogConfig defaultConfig = new LoadingDialogConfig();

    public static void setDefaultConfig(LoadingDialogConfig config) {
        // Passing null resets to a fresh default config.
        defaultConfig = config == null ? new LoadingDialogConfig() : config;
    }

    private final Dialog dialog;
    private final LVCircularRing ring;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long shownAt;

    public LoadingDialog(Context context) {
        LoadingDialogConfig config = defaultConfig;
        dialog = new Dialog(context);
        // Back presses are ignored when the config intercepts them.
        dialog.setCancelable(!config.isInterceptBack());
        // Touches outside the dialog never cancel it.
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(context, 16);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DensityUtils.dp2px(context, 8));
        content.setBackground(background);
        ring = new LVCircularRing(context);
        ring.setColor(Color.WHITE);
        int size = DensityUtils.dp2px(context, 40);
        content.addView(ring, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(config.getLoadingText());
        content.addView(text);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            // The window background is transparent so only the rounded panel is visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void show() {
        // Drops any delayed dismiss left from an earlier close, so a dialog shown again right
        // after close stays on screen.
        handler.removeCallbacksAndMessages(null);
        // Uptime clock, so time spent in deep sleep does not count toward the minimum.
        shownAt = SystemClock.uptimeMillis();
        dialog.show();
        ring.start();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        // Stops the ring animation as well as hiding the dialog. Calling dismiss directly skips
        // the minimum show time.
        ring.stop();
        dialog.dismiss();
    }

    /** 关闭；显示未满配置的时长时延后关闭 */
    public void close() {
        // With a 500 ms show time and 200 ms elapsed, the dismiss runs 300 ms later. With 600 ms
        // elapsed, or a show time of 0, the wait is zero or less and it dismisses now.
        long wait = defaultConfig.getShowTime() - (SystemClock.uptimeMillis() - shownAt);
        if (wait > 0) {
            // Posted on the main-looper handler, which the next show clears.
            handler.postDelayed(this::dismiss, wait);
        } else {
            dismiss();
        }
    }
}

/*
 * Maps a member level from -1 to 4 to a display name and a color, and applies them to views.
 * getLevelColorRes is the one color table used by both color helpers. The names are looked up
 * separately by getLevelText and setTextLevel, which repeat the same six cases.
 */
package com.ixdelix.app.util;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdelix.app.R;
import com.ixdelix.commonlibrary.App;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

/**
 * 等级样式配置
 */
public class LevelStyleUtil {


    /**
     * A RoundTextView draws its rounded background through its delegate, so the color is set
     * there; any other view gets a plain background color.
     */
    public static void setViewBackgroundLevel(View view, int level) {

        RoundTextView roundTextView = null;
        if (view instanceof RoundTextView) {
            roundTextView = (RoundTextView) view;
        }

        int levelColorRes = getLevelColorRes(level);
        // A level outside -1..4 leaves the view's background as it was.
        if (levelColorRes == 0) {
            return;
        }

        if (roundTextView != null) {
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(App.getAppContext(), levelColorRes));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), levelColorRes));
        }
    }


    /**
     * A level outside -1..4 falls through every case and returns an empty string.
     */
    public static String getLevelText(int level) {
        String levelText = "";
        switch (level) {
            case 4:
                levelText = App.getApplicationInstance().getResources().getString(R.string.LuminiousGold
                        );
                break;
            case 3:
                levelText = App.getApplicationInstance().getResources().getString(R.string.ultimateDiamond);
                break;
            case 2:
                levelText = App.getApplicationInstance().getResources().getString(R.string.HonorPlatinum);
                break;
            case 1:
                levelText = App.getApplicationInstance().getResources().getString(R.string.glorySilver);
                break;
            case 0:
                levelText = App.getApplicationInstance().getResources().getString(R.string.WealthyBronze);
                break;
            case -1:
                levelText = App.getApplicationInstance().getResources().getString(R.string.hardIron);
                break;
        }
        return levelText;
    }

    /**
     * A level outside -1..4 leaves the view's existing text unchanged.
     */
    public static void setTextLevel(TextView textView, int level) {
        switch (level) {
            case 4:
                textView.setText(R.string.LuminiousGold);
                break;
            case 3:
                textView.setText(R.string.ultimateDiamond);
                break;
            case 2:
                textView.setText(R.string.HonorPlatinum);
                break;
            case 1:
                textView.setText(R.string.glorySilver);
                break;
            case 0:
                textView.setText(R.string.WealthyBronze);
                break;
            case -1:
                textView.setText(R.string.hardIron);
                break;
        }
    }

    /**
     * Resolves the color through getLevelColorRes, the level is expected in -1..4, the only values
     * that table maps.
     */
    public static int getLevelColor(int level) {
        return App.getApplicationInstance().getResources().getColor(getLevelColorRes(level));
    }

    /**
     * 0 stands for an unknown level because Android never assigns 0 as a resource id, which lets
     * callers test for it.
     */
    public static int getLevelColorRes(int level) {
        switch (level) {
            case 4:
                return R.color.luminiousGreen;
            case 3:
                return R.color.ultimateDiamond;
            case 2:
                return R.color.HonorPlatinum;
            case 1:
                return R.color.glorySilver;
            case 0:
                return R.color.WealthyBronze;
            case -1:
                return R.color.hardIron;
        }
        return 0;
    }

}

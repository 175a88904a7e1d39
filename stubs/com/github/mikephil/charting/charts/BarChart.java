// Stand-in for MPAndroidChart 3.0's BarChart: draws BarData as bars standing on y = 0.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Draws a grey column behind each bar, the full height of the content. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    /** Half a bar of room on each side, so the outer bars are shown whole. */
    @Override
    protected float[] dataXRange() {
        float[] range = super.dataXRange();
        float half = mData.getBarWidth() / 2f;
        return new float[]{range[0] - half, range[1] + half};
    }

    /** Bars start at 0, so 0 is always in the y range. */
    @Override
    protected float[] dataYRange(float fromX, float toX) {
        float[] range = super.dataYRange(fromX, toX);
        return new float[]{Math.min(range[0], 0f), Math.max(range[1], 0f)};
    }
}

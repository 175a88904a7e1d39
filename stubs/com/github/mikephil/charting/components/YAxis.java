// Stand-in for MPAndroidChart 3.0's YAxis: a vertical axis on the chart's left or right side.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;
    private boolean drawTopYLabelEntry = true;
    private int zeroLineColor = Color.GRAY;
    private float spaceTop = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    /** Colour of the line at y = 0 (drawn when 0 lies inside the range). */
    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    /** Room above the largest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    @Override
    protected float paddingBelow(float range) {
        return getSpaceMin() + range * 0.1f;
    }

    @Override
    protected float paddingAbove(float range) {
        return getSpaceMax() + range * spaceTop / 100f;
    }
}

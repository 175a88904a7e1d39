// Stand-in for MPAndroidChart 3.0's AxisBase: an axis's range, label positions, label formatter, grid and line style.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1f;
    private DashPathEffect gridDashPathEffect;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private float customMin = Float.NaN;
    private float customMax = Float.NaN;
    private float spaceMin;
    private float spaceMax;

    /** Range and label positions, as computed by calculate. */
    public float mAxisMinimum;
    public float mAxisMaximum = 1f;
    public float[] mEntries = new float[0];
    private int decimals;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Returns null when no formatter was set; the library's getter instead supplies a default
     * formatter built from the computed decimals.
     */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public String getFormattedLabel(int index) {
        float value = mEntries[index];
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : Utils.format(value, decimals);
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** Width in dp. */
    public void setGridLineWidth(float width) {
        // Kept in dp here, as is the axis line width; the library converts both to pixels when
        // they are set.
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        gridDashPathEffect = effect;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    /** With force, exactly count labels are spread evenly from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setAxisMinimum(float min) {
        customMin = min;
    }

    /**
     * Shows a value from setAxisMinimum only after the next calculate; the library updates it at
     * once, and likewise for the maximum.
     */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        customMax = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Extra room, in axis units, below the smallest value. */
    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    /** Room added below and above the data range when no fixed minimum or maximum is set. */
    protected float paddingBelow(float range) {
        return spaceMin;
    }

    protected float paddingAbove(float range) {
        return spaceMax;
    }

    /** Sets the axis range from the data range and works out where the labels go. */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        float min = Float.isNaN(customMin) ? dataMin - paddingBelow(range) : customMin;
        float max = Float.isNaN(customMax) ? dataMax + paddingAbove(range) : customMax;
        if (max <= min) {
            if (Float.isNaN(customMax)) max = min + 1f;
            else min = max - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        computeEntries();
    }

    private void computeEntries() {
        float range = mAxisMaximum - mAxisMinimum;
        if (forceLabels) {
            float step = range / (labelCount - 1);
            mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) mEntries[i] = mAxisMinimum + step * i;
            decimals = decimalsFor(step);
            return;
        }
        float step = range / (labelCount - 1);
        if (granularityEnabled && step < granularity) step = granularity;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double normalized = step / magnitude;
        // Steps snap to 1, 2 or 5 times a power of ten here; the library only rounds a leading
        // digit above 5 up to 10.
        step = (float) ((normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude);
        double first = Math.ceil(mAxisMinimum / step) * step;
        int count = (int) Math.max(0, Math.min(100, Math.floor((mAxisMaximum - first) / step + 1e-4) + 1));
        mEntries = new float[count];
        for (int i = 0; i < count; i++) mEntries[i] = (float) (first + i * step);
        decimals = decimalsFor(step);
    }

    private static int decimalsFor(float step) {
        return step >= 1 || step <= 0 ? 0 : (int) Math.ceil(-Math.log10(step));
    }
}

// Stand-in for MPAndroidChart 3.0's ChartTouchListener: names the gesture a chart last performed.
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {
    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP
    }

    private ChartTouchListener() {
    }
}

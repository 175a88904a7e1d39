/*
 * Scroll view whose height is limited to two thirds of the display height, so taller content
 * scrolls instead of growing past that limit.
 */
package com.weather.app.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int computeMaxHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int availableHeight = dm.heightPixels;

        return availableHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = getContext();
        if (context != null) {
            // Replaces the parent's height spec with AT_MOST two thirds of heightPixels,
            // multiplying before the integer division. For example, an 1800 px display allows at
            // most 1200 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(computeMaxHeight(context) * 2 / 3, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}

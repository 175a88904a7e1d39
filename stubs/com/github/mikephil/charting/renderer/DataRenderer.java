// Stand-in for MPAndroidChart 3.0's DataRenderer: draws a chart's data, its value texts and its highlights on a Canvas.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    /** Draws the formatted y of entry e centred at (x, y). */
    protected void drawValue(Canvas c, IDataSet<?> dataSet, int dataSetIndex, Entry e, float x, float y) {
        // The library's drawValue is passed the formatter, value and colour; this one takes them
        // from the data set and prints y with Utils.format when no formatter is set.
        IValueFormatter formatter = dataSet.getValueFormatter();
        String text = formatter != null
                ? formatter.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler)
                : Utils.format(e.getY(), 1);
        mValuePaint.setColor(dataSet.getValueTextColor());
        mValuePaint.setTextSize(Utils.convertDpToPixel(dataSet.getValueTextSize()));
        c.drawText(text, x, y, mValuePaint);
    }
}

// Stand-in for MPAndroidChart 3.0's LineChartRenderer: draws each line data set as a path with circles, fill and values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
    }

    /** Pixel positions {x0, y0, x1, y1, ...} of the set's entries, heights scaled by the animation phase. */
    protected float[] getPixels(ILineDataSet dataSet) {
        float[] pts = new float[dataSet.getEntryCount() * 2];
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            pts[2 * i] = e.getX();
            pts[2 * i + 1] = e.getY() * mAnimator.getPhaseY();
        }
        // Every set is mapped with the left axis transformer, where the library uses the set's own
        // axis dependency; phaseX and the visible x range are also ignored here.
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        trans.pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        float[] pts = getPixels(dataSet);
        Path line = linePath(dataSet, pts);
        if (dataSet.isDrawFilledEnabled()) drawFilled(c, dataSet, line, pts);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getLineWidth()));
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        c.drawPath(line, mRenderPaint);
        mRenderPaint.setPathEffect(null);
        if (dataSet.isDrawCirclesEnabled()) drawCircles(c, dataSet, pts);
    }

    protected Path linePath(ILineDataSet dataSet, float[] pts) {
        Path path = new Path();
        path.moveTo(pts[0], pts[1]);
        int count = pts.length / 2;
        float intensity = dataSet.getCubicIntensity();
        for (int i = 1; i < count; i++) {
            float px = pts[2 * i - 2], py = pts[2 * i - 1], x = pts[2 * i], y = pts[2 * i + 1];
            if (dataSet.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (px + x) / 2;
                path.cubicTo(mid, py, mid, y, x, y);
            } else if (dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int before = Math.max(i - 2, 0), after = Math.min(i + 1, count - 1);
                float c1x = px + (x - pts[2 * before]) * intensity, c1y = py + (y - pts[2 * before + 1]) * intensity;
                float c2x = x - (pts[2 * after] - px) * intensity, c2y = y - (pts[2 * after + 1] - py) * intensity;
                path.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    protected void drawFilled(Canvas c, ILineDataSet dataSet, Path line, float[] pts) {
        Path fill = new Path(line);
        float bottom = mViewPortHandler.contentBottom();
        fill.lineTo(pts[pts.length - 2], bottom);
        fill.lineTo(pts[0], bottom);
        fill.close();
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) bottom);
            drawable.draw(c);
            c.restore();
        } else {
            // Fill colour and alpha are fixed to the line colour and 85 here, not taken from
            // getFillColor and getFillAlpha as in the library.
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(dataSet.getColor());
            mRenderPaint.setAlpha(85);
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    protected void drawCircles(Canvas c, ILineDataSet dataSet, float[] pts) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float radius = Utils.convertDpToPixel(dataSet.getCircleRadius());
        float hole = Utils.convertDpToPixel(dataSet.getCircleHoleRadius());
        for (int i = 0; i < pts.length / 2; i++) {
            mRenderPaint.setColor(dataSet.getCircleColor(i));
            c.drawCircle(pts[2 * i], pts[2 * i + 1], radius, mRenderPaint);
            if (dataSet.isDrawCircleHoleEnabled() && hole < radius) {
                mRenderPaint.setColor(dataSet.getCircleHoleColor());
                c.drawCircle(pts[2 * i], pts[2 * i + 1], hole, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getData();
        // The library scales the maximum visible value count by the zoom; this stub compares the
        // raw entry count.
        if (data.getEntryCount() >= mChart.getMaxVisibleValueCount()) return;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            float[] pts = getPixels(set);
            float lift = Utils.convertDpToPixel(set.isDrawCirclesEnabled() ? set.getCircleRadius() + 4f : 4f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                drawValue(c, set, s, set.getEntryForIndex(i), pts[2 * i], pts[2 * i + 1] - lift);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        for (Highlight h : indices) {
            ILineDataSet set = mChart.getData().getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            float x = trans.xToPixel(h.getX());
            // Only a vertical line in a fixed colour is drawn, ignoring the set's highlight colour
            // and horizontal indicator setting.
            mHighlightPaint.setColor(Color.rgb(255, 187, 115));
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
    }
}

// Stand-in for MPAndroidChart 3.0's BarLineChartBase: a chart with x and y axes, a scrollable visible x range and tap/drag handling (no zooming).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);

    private boolean mDragEnabled = true;
    /** No zooming here: the scale, pinch and double-tap switches are only kept for callers. */
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom = true;
    private boolean mAutoScaleMinMax;
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDrawBorders;
    private boolean mClipValuesToContent;
    private float[] mCustomOffsets;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mViewXMin = -Float.MAX_VALUE;
    private float mVisibleXRange = 1f;

    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAxisRight.setEnabled(true);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    // ---- switches ----

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoom;
    }

    /** Fits the y axes to the entries in the visible x range only. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMax = enabled;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return mAutoScaleMinMax;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setClipValuesToContent(boolean enabled) {
        mClipValuesToContent = enabled;
    }

    /** Fixed room, in pixels, around the content instead of the room worked out from the axes. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    // ---- visible range ----

    /** At most maxXRange x units are shown at once; the rest is reached by dragging or moving the view. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        // Only the larger value is kept, as a cap on the visible span; the library also applies
        // minXRange as the smallest span reachable by zooming, which this stub lacks.
        mVisibleXRangeMaximum = Math.max(minXRange, maxXRange);
        invalidate();
    }

    public float getXChartMin() {
        prepare();
        return mXAxis.mAxisMinimum;
    }

    public float getXChartMax() {
        prepare();
        return mXAxis.mAxisMaximum;
    }

    public float getLowestVisibleX() {
        prepare();
        return mViewXMin;
    }

    public float getHighestVisibleX() {
        prepare();
        return mViewXMin + mVisibleXRange;
    }

    public void moveViewToX(float xValue) {
        // Moves at once here; the library posts a job that runs later, or once the chart has its
        // size.
        mViewXMin = xValue;
        prepare();
        invalidate();
    }

    /**
     * Ignores yValue and axis and centres x only; the library centres the view on both values.
     */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        prepare();
        moveViewToX(xValue - mVisibleXRange / 2f);
    }

    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        prepare();
        // Here, too, yValue and axis are ignored.
        ValueAnimator animator = ValueAnimator.ofFloat(mViewXMin, clampViewX(xValue - mVisibleXRange / 2f));
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> moveViewToX((float) animation.getAnimatedValue()));
        animator.start();
    }

    private float clampViewX(float x) {
        return Math.max(mXAxis.mAxisMinimum, Math.min(x, mXAxis.mAxisMaximum - mVisibleXRange));
    }

    // ---- ranges, offsets, transformers ----

    protected float[] dataXRange() {
        float[] range = mData.getRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        return new float[]{range[0], range[1]};
    }

    protected float[] dataYRange(float fromX, float toX) {
        float[] range = mData.getRange(fromX, toX);
        if (range == null) range = mData.getRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        return new float[]{range[2], range[3]};
    }

    /** Works out axis ranges, the visible x window, the content rectangle and the value-to-pixel mapping. */
    protected void prepare() {
        if (!hasData()) return;
        float[] x = dataXRange();
        mXAxis.calculate(x[0], x[1]);
        float xRange = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        mVisibleXRange = Math.min(xRange, mVisibleXRangeMaximum);
        mViewXMin = clampViewX(mViewXMin);
        float[] y = mAutoScaleMinMax ? dataYRange(mViewXMin, mViewXMin + mVisibleXRange) : dataYRange(-Float.MAX_VALUE, Float.MAX_VALUE);
        // Both y axes get the range of all data sets; the library fits each axis to the data sets
        // that depend on it.
        mAxisLeft.calculate(y[0], y[1]);
        mAxisRight.calculate(y[0], y[1]);
        calculateOffsets();
        mLeftAxisTransformer.prepareMatrixValuePx(mViewXMin, mVisibleXRange, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mViewXMin, mVisibleXRange, mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);
    }

    private void calculateOffsets() {
        if (mCustomOffsets != null) {
            mViewPortHandler.restrainViewPort(mCustomOffsets[0], mCustomOffsets[1], mCustomOffsets[2], mCustomOffsets[3]);
            return;
        }
        float left = yAxisWidth(mAxisLeft) + Utils.convertDpToPixel(getExtraLeftOffset());
        float right = yAxisWidth(mAxisRight) + Utils.convertDpToPixel(getExtraRightOffset());
        float xHeight = mXAxisRenderer.getRequiredHeight();
        boolean bottomLabels = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = (bottomLabels ? 0 : xHeight) + Utils.convertDpToPixel(getExtraTopOffset());
        float bottom = (bottomLabels ? xHeight : 0) + legendHeight() + Utils.convertDpToPixel(getExtraBottomOffset());
        float min = Utils.convertDpToPixel(getMinOffset());
        mViewPortHandler.restrainViewPort(Math.max(left, min), Math.max(top, min), Math.max(right, min), Math.max(bottom, min));
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        mAxisPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float widest = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) widest = Math.max(widest, mAxisPaint.measureText(axis.getFormattedLabel(i)));
        return widest + Utils.convertDpToPixel(axis.getXOffset()) * 2;
    }

    private float legendHeight() {
        if (!mLegend.isEnabled()) return 0f;
        mAxisPaint.setTextSize(Utils.convertDpToPixel(mLegend.getTextSize()));
        return mAxisPaint.getFontSpacing() + Utils.convertDpToPixel(mLegend.getYOffset());
    }

    @Override
    public void notifyDataSetChanged() {
        // Every data change scrolls back to the lowest x; the library keeps the current scroll
        // position.
        mViewXMin = -Float.MAX_VALUE;
        prepare();
        super.notifyDataSetChanged();
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        if (mDrawGridBackground) {
            mAxisPaint.setStyle(Paint.Style.FILL);
            mAxisPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mViewPortHandler.getContentRect(), mAxisPaint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        drawYGrid(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYGrid(canvas, mAxisRight, mRightAxisTransformer);

        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restore();

        mXAxisRenderer.renderAxisLine(canvas);
        drawYAxisLine(canvas, mAxisLeft, mViewPortHandler.contentLeft());
        drawYAxisLine(canvas, mAxisRight, mViewPortHandler.contentRight());
        if (mDrawBorders) {
            mAxisPaint.setStyle(Paint.Style.STROKE);
            mAxisPaint.setColor(Color.BLACK);
            canvas.drawRect(mViewPortHandler.getContentRect(), mAxisPaint);
        }

        canvas.save();
        if (mClipValuesToContent) canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawValues(canvas);
        canvas.restore();

        mXAxisRenderer.renderAxisLabels(canvas);
        drawYLabels(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYLabels(canvas, mAxisRight, mRightAxisTransformer, false);
        drawLegend(canvas);
    }

    private void drawYGrid(Canvas canvas, YAxis axis, Transformer trans) {
        if (!axis.isEnabled()) return;
        mAxisPaint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            mAxisPaint.setColor(axis.getGridColor());
            mAxisPaint.setStrokeWidth(Utils.convertDpToPixel(axis.getGridLineWidth()));
            mAxisPaint.setPathEffect(axis.getGridDashPathEffect());
            for (float entry : axis.mEntries) {
                float y = trans.yToPixel(entry);
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisPaint);
            }
            mAxisPaint.setPathEffect(null);
        }
        // Draws a zero line whenever the axis spans 0; in the library the zero line is off by
        // default and drawn only when enabled on the axis.
        if (axis.mAxisMinimum < 0 && axis.mAxisMaximum > 0) {
            float y = trans.yToPixel(0f);
            mAxisPaint.setColor(axis.getZeroLineColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisPaint);
        }
    }

    private void drawYAxisLine(Canvas canvas, YAxis axis, float x) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) return;
        mAxisPaint.setColor(axis.getAxisLineColor());
        mAxisPaint.setStrokeWidth(Utils.convertDpToPixel(axis.getAxisLineWidth()));
        canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisPaint);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Transformer trans, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        mAxisPaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mAxisPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float offset = Utils.convertDpToPixel(axis.getXOffset());
        float x = left ? mViewPortHandler.contentLeft() - offset : mViewPortHandler.contentRight() + offset;
        int count = axis.isDrawTopYLabelEntryEnabled() ? axis.mEntries.length : axis.mEntries.length - 1;
        for (int i = 0; i < count; i++) {
            canvas.drawText(axis.getFormattedLabel(i), x, trans.yToPixel(axis.mEntries[i]) - (mAxisPaint.ascent() + mAxisPaint.descent()) / 2, mAxisPaint);
        }
        mAxisPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        mAxisPaint.setTextSize(Utils.convertDpToPixel(mLegend.getTextSize()));
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - Utils.convertDpToPixel(mLegend.getYOffset()) - mAxisPaint.descent();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<?> set = mData.getDataSetByIndex(i);
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            float form = Utils.convertDpToPixel(set.getFormSize());
            mAxisPaint.setStyle(Paint.Style.STROKE);
            mAxisPaint.setColor(set.getColor());
            mAxisPaint.setStrokeWidth(Utils.convertDpToPixel(set.getFormLineWidth()));
            mAxisPaint.setPathEffect(set.getFormLineDashEffect());
            float mid = y + (mAxisPaint.ascent() + mAxisPaint.descent()) / 2;
            // Each legend form is a line here; the library draws a square by default.
            canvas.drawLine(x, mid, x + form, mid, mAxisPaint);
            mAxisPaint.setPathEffect(null);
            mAxisPaint.setStyle(Paint.Style.FILL);
            mAxisPaint.setColor(mLegend.getTextColor());
            x += form + Utils.convertDpToPixel(4f);
            canvas.drawText(set.getLabel(), x, y, mAxisPaint);
            x += mAxisPaint.measureText(set.getLabel()) + Utils.convertDpToPixel(8f);
        }
    }

    // ---- touch: drag moves the visible x range, a tap highlights the nearest entry ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mDragEnabled && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    if (mGestureListener != null) mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.DRAG);
                }
                if (mDragging) {
                    float dx = event.getX() - mLastX;
                    mLastX = event.getX();
                    // Drag follows the finger with no fling afterwards; by default the library
                    // keeps scrolling with deceleration after a fling.
                    moveViewToX(mViewXMin - dx / mViewPortHandler.contentWidth() * mVisibleXRange);
                    if (mGestureListener != null) mGestureListener.onChartTranslate(event, dx, 0f);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.DRAG);
                } else {
                    // Looks only at data set 0 and never deselects; the library picks the nearest
                    // entry over all data sets and clears the highlight when the same entry is
                    // tapped again.
                    highlightValue(mLeftAxisTransformer.pixelToX(event.getX()), 0);
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                        mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
                    }
                }
                return true;
            default:
                mDragging = false;
                return true;
        }
    }
}

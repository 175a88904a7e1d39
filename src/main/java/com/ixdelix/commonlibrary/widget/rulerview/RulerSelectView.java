/*
 * A horizontal ruler drawn on a Canvas that the user drags or flings to pick a value under a fixed
 * centre line. setValue turns the range and value per tick into tickCount ticks and a scrollOffset
 * range of minScroll..0, and onDraw places tick i at the view centre plus scrollOffset plus i *
 * lineSpace. Finger moves and Scroller frames from computeScroll go through applyScrollDelta,
 * which clamps the offset and derives the value. Releases and fling ends go through settleValue,
 * which snaps to a tick and pulls the value back into the selectable range before listeners are
 * told.
 */
package com.ixdelix.commonlibrary.widget.rulerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.ixdelix.commonlibrary.R;

public class RulerSelectView extends View {
    /*当前值*/
    private float currentValue = 10;
    private float maxValue = 200;
    private float minValue = 0;
    /**
     * Ten times the value per tick, as an int set by setValue; the value at tick i is minValue + i
     * * step / 10, so with perValue 1, step is 10 and each tick adds 1.
     */
    private float step = 1;
    private float valuePerUnit =1;
    /*相邻的细线之间的间隙*/
    private float lineSpace = 5;
    /*细线的宽度*/
    private float lineWidth = 4;
    /*最大(即10)的长度*/
    private float maxLineHeight = 42;
    private float midLineHeight = 30;
    private float minLineHeight = 17;
    /*文字和文字上一排线的间距*/
    private float textMarginTop = 10;
    /*文字的大小*/
    private float textSize = 30;
    /*是否启用alpha渐变*/
    private boolean alphaEnabled = false;
    /*细线的颜色*/
    private int lineColor = Color.GRAY;
    /*文字颜色*/
    private int textColor = Color.BLACK;
    /*中间线的颜色*/
    private int middleLineColor = Color.GREEN;
    /*view宽度，自动计算得出*/
    private int viewWidth;
    /*中间线的长度*/
    private float middleLineHeight = 70;
    /*刻度线是否向上绘制*/
    private boolean lineUpwards = false;
    /*文字高度*/
    private float textHeight;
    /*view是否可以滚动*/
    private boolean enabledState = true;
    /**
     * Most negative scrollOffset, -(tickCount - 1) * lineSpace, which puts the last tick under the
     * centre line.
     */
    private int minScroll;
    private Scroller scroller;
    /**
     * Horizontal shift of the ruler in pixels, kept within minScroll..0; 0 puts minValue under the
     * centre line and each further -lineSpace moves one tick on.
     */
    private float scrollOffset;
    /**
     * Pixels to subtract from scrollOffset on the next apply or settle; positive when the finger
     * or fling moves left.
     */
    private int scrollDelta;
    /**
     * Previous x of the finger, or of the Scroller while flinging; scrollDelta is measured from
     * it.
     */
    private int lastX;
    private int tickCount;
    /**
     * Selectable limits: settling snaps back to them and the value listener never receives a value
     * beyond them.
     */
    private float canSelectMax=200;
    private float canSelectMin=0;


    private Paint textPaint;
    private Paint linePaint;
    private Paint middleLinePaint;
    private OnValueChangeListener valueChangeListener;
    private OnExceedMaxValueListener exceedMaxListener;
    private OnExceedMinValueListener exceedMinListener;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;


    /**
     * Each constructor chains to the three-argument one, so initAttributes runs once per view.
     */
    public RulerSelectView(Context context) {
        this(context, null);
    }

    public RulerSelectView(Context context, AttributeSet ps) {
        this(context, ps, 0);
    }

    public RulerSelectView(Context context, AttributeSet ps, int dr) {
        super(context, ps, dr);
        initAttributes(context, ps);
    }

    /**
     * 初始化自定义属性
     *
     * @param context 上下文
     * @param ps      参数
     */
    protected void initAttributes(Context context, final AttributeSet ps) {
        scroller = new Scroller(context);
        // Defaults that the XML attributes below may override; textHeight is later replaced by the
        // measured font height.
        lineSpace = dpToPx(25);
        lineWidth = dpToPx(2);
        maxLineHeight = dpToPx(100);
        midLineHeight = dpToPx(60);
        minLineHeight = dpToPx(40);
        textHeight = dpToPx(40);
        TypedArray ta = context.obtainStyledAttributes(ps, R.styleable.RulerSelectView);
        alphaEnabled = ta.getBoolean(R.styleable.RulerSelectView_rv_alpha_enable, alphaEnabled);
        lineUpwards = ta.getBoolean(R.styleable.RulerSelectView_rv_line_upwards, lineUpwards);
        lineSpace = ta.getDimension(R.styleable.RulerSelectView_rv_line_space_width, lineSpace);
        lineWidth = ta.getDimension(R.styleable.RulerSelectView_rv_line_width, lineWidth);
        maxLineHeight = ta.getDimension(R.styleable.RulerSelectView_rv_line_max_height, maxLineHeight);
        middleLineHeight = ta.getDimension(R.styleable.RulerSelectView_rv_line_middle_height, middleLineHeight);
        midLineHeight = ta.getDimension(R.styleable.RulerSelectView_rv_line_mid_height, midLineHeight);
        minLineHeight = ta.getDimension(R.styleable.RulerSelectView_rv_line_min_height, minLineHeight);
        lineColor = ta.getColor(R.styleable.RulerSelectView_rv_line_color, lineColor);

        textSize = ta.getDimension(R.styleable.RulerSelectView_rv_text_size, textSize);
        textColor = ta.getColor(R.styleable.RulerSelectView_rv_text_color, textColor);
        middleLineColor = ta.getColor(R.styleable.RulerSelectView_rv_middle_line_color, middleLineColor);
        textMarginTop = ta.getDimension(R.styleable.RulerSelectView_rv_text_margin_top, textMarginTop);

        currentValue = ta.getFloat(R.styleable.RulerSelectView_rv_selector_value, currentValue);
        minValue = ta.getFloat(R.styleable.RulerSelectView_rv_min_value, minValue);
        maxValue = ta.getFloat(R.styleable.RulerSelectView_rv_max_value, maxValue);
        valuePerUnit = ta.getFloat(R.styleable.RulerSelectView_rv_per, valuePerUnit);
        // Falls back to maxValue and minValue as just read, so these lines must stay after those
        // reads.
        canSelectMax = ta.getFloat(R.styleable.RulerSelectView_rv_can_select_max_value,maxValue);
        canSelectMin = ta.getFloat(R.styleable.RulerSelectView_rv_can_select_min_value,minValue);
        ta.recycle();
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textHeight = measureTextHeight(textPaint);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);
        middleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The centre line is drawn twice as thick as the ticks.
        middleLinePaint.setStrokeWidth(lineWidth * 2);
        middleLinePaint.setColor(middleLineColor);
        // Runs last so tickCount, minScroll and scrollOffset use the final spacing and range.
        setValue(currentValue, minValue, maxValue, valuePerUnit);
    }

    /**
     * 测量文本高度
     *
     * @param p 画笔
     * @return 文本高度
     */
    private float measureTextHeight(final Paint p) {
        final Paint.FontMetrics fm = p.getFontMetrics();
        // Ascent to descent, used as the label's offset below its tick.
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldW, final int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        /*控件宽高为正时才记录*/
        if (w > 0 && h > 0) {
            viewWidth = w;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        float baseline = 0;
        // With baseline = middleLineHeight - maxLineHeight, a full-height downward tick ends at y
        // = middleLineHeight and every upward tick starts there.
        baseline = middleLineHeight - maxLineHeight;
        int halfWidth = (int) viewWidth / 2;
        float startX = 0;
        float lineHeight = 0;
        int alpha = 0;
        for (int i = 0; i < tickCount; i++) {
            // scrollOffset moves the ruler start left of the centre; ticks outside 0..viewWidth
            // are skipped.
            startX = halfWidth + scrollOffset + (i * lineSpace);
            if (startX < 0 || startX > viewWidth) {
                continue;
            }
            if (i % 10 == 0) {
                lineHeight = maxLineHeight;
            } else if (i % 5 == 0) {
                lineHeight = midLineHeight;
            } else {
                lineHeight = minLineHeight;
            }
            if (alphaEnabled) {
                // Fades with distance from the centre: halfWidth 500 and startX 750 give ratio 0.5
                // and alpha (int) 63.75 = 63.
                float ratio = 1 - Math.abs(startX - halfWidth) / halfWidth;
                alpha = (ratio == 0 ? 0 : (int) (255 * ratio * ratio));
                linePaint.setAlpha(alpha);
            }
            if (lineUpwards) {
                canvas.drawLine(startX, baseline + maxLineHeight, startX, baseline + maxLineHeight - lineHeight, linePaint);
            } else {
                canvas.drawLine(startX, baseline + 0, startX, baseline + lineHeight, linePaint);
            }
            /*十个间隔多绘制一个刻度文字*/
            if ((i % 10) == 0) {
                // Truncated to an int for display; with min 0 and perValue 1, tick 30 reads 30.
                float value = minValue + ((float) i * step / 10);
                String text = String.valueOf((int) value);
                if (alphaEnabled) {
                    textPaint.setAlpha(alpha);
                }

                float tWidth = textPaint.measureText(text);
                // Centred on the tick and placed below it by the margin plus one full text height.
                canvas.drawText(text, startX - (tWidth / 2), baseline + lineHeight + textMarginTop + textHeight, textPaint);
            }
        }
        // The centre line does not move with scrollOffset; the tick under it is the current value.
        if (lineUpwards) {
            canvas.drawLine(viewWidth / 2, baseline + maxLineHeight, (int) viewWidth / 2, maxLineHeight - middleLineHeight, middleLinePaint);
        } else {
            canvas.drawLine(viewWidth / 2, baseline + 0, (int) viewWidth / 2, middleLineHeight, middleLinePaint);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(final MotionEvent ev) {
        // A disabled ruler still consumes every touch but ignores it.
        if (!enabledState) {
            return true;
        }
        int action = ev.getAction();
        int x = (int) ev.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running fling so the finger takes over from the current offset.
                scroller.forceFinished(true);
                lastX = x;
                scrollDelta = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger right gives a negative delta, raising scrollOffset and
                // lowering the value.
                scrollDelta = lastX - x;
                applyScrollDelta();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the last move so settleValue only snaps; further motion comes from fling.
                scrollDelta = 0;
                settleValue();
                fling();
                velocityTracker.recycle();
                velocityTracker = null;
                return false;
        }
        // Each handled event becomes the reference for the next move.
        lastX = x;
        return true;
    }

    /**
     * 快速拖动回弹
     */
    private void fling() {
        // Velocity in pixels per second, compared with the system's scaled minimum fling velocity.
        velocityTracker.computeCurrentVelocity(1000);
        float speedX = velocityTracker.getXVelocity();
        if (Math.abs(speedX) > minFlingVelocity) {
            // The fling starts at x 0 without bounds; settleValue has just set lastX to 0, so
            // computeScroll measures its first delta from the same origin, and applyScrollDelta
            // does the clamping.
            scroller.fling(0, 0, (int) speedX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    /**
     * 设置滑动偏移量，计算当前最新值
     */
    private void applyScrollDelta() {
        // Clamps at both ends and stops any fling there.
        scrollOffset -= scrollDelta;
        if (scrollOffset <= minScroll) {
            scrollOffset = minScroll;
            scrollDelta = 0;
            scroller.forceFinished(true);
        } else if (scrollOffset >= 0) {
            scrollOffset = (int) 0;
            scrollDelta = 0;
            scroller.forceFinished(true);
        }
        // The value snaps to the nearest tick but the offset does not: lineSpace 25 and offset
        // -262 give round(10.48) = 10 ticks, so with step 10 the value is minValue + 10.
        int delta = Math.round(Math.abs(scrollOffset) * 1f / lineSpace);
        currentValue = minValue + ((float) delta * step / 10);
        notifyValueChanged();
        postInvalidate();
    }

    /**
     * 滑动结束
     * 修正位置，确保刚好能够停靠在某个刻度上
     */
    private void settleValue() {
        scrollOffset -= scrollDelta;
        if (scrollOffset <= minScroll) {
            scrollOffset = minScroll;
        } else if (scrollOffset >= 0) {
            scrollOffset = 0;
        }
        lastX = 0;
        scrollDelta = 0;
        // Snap to the nearest tick, then rebuild the offset from that value so the tick sits
        // exactly under the centre line.
        currentValue = minValue + Math.round(Math.abs(scrollOffset) * 1f / lineSpace) * step / 10;
        scrollOffset = (((float) minValue - (float) currentValue) * 10f / (float) step) * lineSpace;
        //超过最大值回弹时
        if (currentValue > canSelectMax) {
            if (null != exceedMaxListener) {
                exceedMaxListener.onExceedMaxValue(currentValue);
            }
            scrollOffset = (((float) minValue - (float) canSelectMax) * 10f / (float) step) * lineSpace;
            currentValue = canSelectMax;
        }
        //超过最小值时回弹时
        else if (currentValue < canSelectMin) {
            if (null != exceedMinListener) {
                exceedMinListener.onExceedMinValue(currentValue);
            }
            scrollOffset = (((float) minValue - (float) canSelectMin) * 10f / (float) step) * lineSpace;
            currentValue = canSelectMin;
        }
        // Runs even when nothing changed, so every settle reports the value again.
        notifyValueChanged();
        postInvalidate();

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Called during drawing; the postInvalidate calls in applyScrollDelta and settleValue keep
        // frames coming while the Scroller runs.
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() == scroller.getFinalX()) {
                /*滑动到头，不能再滑动*/
                settleValue();
            } else {
                int rawX = scroller.getCurrX();
                scrollDelta = (lastX - rawX);
                applyScrollDelta();
                lastX = rawX;
                // Reaching minValue or maxValue settles at once instead of waiting for the fling
                // to end.
                if ((currentValue == minValue) || currentValue == maxValue) {
                    /*滑动到头，惯性有问题*/
                    settleValue();
                }
            }
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Mirrored so onTouchEvent can ignore touches while disabled.
        enabledState = enabled;
    }

    /**
     * 获取当前值
     *
     * @return 当前值
     */
    public float getCurrentValue() {
        return currentValue;
    }

    /**
     * 设置中间线的颜色
     **/
    public void setMiddleLineColor(int middleLineColor) {
        this.middleLineColor = middleLineColor;
        middleLinePaint.setColor(middleLineColor);
        invalidate();
    }

    /*设置当前值*/
    public void setCurrentValue(final float current) {
        // Keeps the current range and spacing; no listener is called and the selectable limits are
        // not applied.
        this.currentValue = current;
        setValue(currentValue, minValue, maxValue, valuePerUnit);
    }

    /**
     * 设置最大可选值
     **/
    public void setCanSelectMaxValue(float max) {
        // Takes effect at the next settle or value notification; the ruler is not moved or
        // redrawn.
        this.canSelectMax = max;
    }

    /**
     * 设置最小可选值
     **/
    public void setCanSelectMinValue(float min) {
        this.canSelectMin = min;
    }

    /**
     * 获取最大可选值
     **/
    public float getCanSelectMaxValue() {
        return canSelectMax;
    }

    /**
     * 获取最小可选值
     **/
    public float getCanSelectMinValue() {
        return canSelectMin;
    }




    /**
     * 设置新的值代替初始化
     *
     * @param current  当前值
     * @param min      最小值
     * @param max      最大值
     * @param perValue 每格代表的值
     */
    public void setValue(final float current, final float min,
                         final float max, final float perValue) {
        this.currentValue = current;
        this.maxValue = max;
        this.minValue = min;
        // perValue 0.5 gives step 5, so each tick adds 0.5.
        this.step = (int) (10 * perValue);
        // Example: min 0, max 200 and step 10 give (2000 - 0) / 10 + 1 = 201 ticks, and minScroll
        // becomes -200 * lineSpace.
        tickCount = (int) (((10 * maxValue) - (10 * minValue)) / step) + 1;
        minScroll = (int) (-(tickCount - 1) * lineSpace);
        // Current 10 with min 0 and step 10 gives -10 * lineSpace, putting tick 10 under the
        // centre line.
        scrollOffset = (((float) minValue - (float) currentValue) * 10f / (float) step) * lineSpace;
        invalidate();
        setVisibility(VISIBLE);
    }

    /**
     * value改变后的监听回调接口
     *
     * @param listener 监听器
     */
    public void setOnValueChangeListener(final OnValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public void setOnExceedMaxValueListener(final OnExceedMaxValueListener listener) {
        exceedMaxListener = listener;
    }

    public void setOnExceedMinValueListener(final OnExceedMinValueListener listener) {
        exceedMinListener = listener;
    }

    /**
     * 通知监听器值改变
     */
    private void notifyValueChanged() {
        if (valueChangeListener != null) {
            // currentValue may pass the selectable limits while dragging; the listener gets it
            // clamped to them.
            if (currentValue > canSelectMax) {
                valueChangeListener.onValueChanged(canSelectMax);
            } else if (currentValue < canSelectMin) {
                valueChangeListener.onValueChanged(canSelectMin);
            } else {
                valueChangeListener.onValueChanged(currentValue);
            }

        }
    }


    /**
     * dp转px
     *
     * @param dp dp值
     * @return Pixel
     */
    public static int dpToPx(final float dp) {
        // Adds 0.5 before truncating, so the result is dp rounded: 25 gives 25.
        return (int) (dp * 1 + 0.5f);
    }

    public interface OnValueChangeListener {
        void onValueChanged(float value);
    }

    /**
     * Called by settleValue with the out-of-range value, before canSelectMax replaces it.
     */
    public interface OnExceedMaxValueListener {
        void onExceedMaxValue(float value);
    }

    /**
     * Called by settleValue with the out-of-range value, before canSelectMin replaces it.
     */
    public interface OnExceedMinValueListener {
        void onExceedMinValue(float value);
    }
}

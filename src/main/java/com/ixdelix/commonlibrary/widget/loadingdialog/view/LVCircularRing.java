/*
 * Draws a spinning loading ring: a faint full circle with a 100-degree white arc moving around it.
 * start() stops any running animator, then builds a linear ValueAnimator from 0 to 1 over 1000 ms
 * that repeats without end. Each update turns the fraction into the arc's start angle and
 * invalidates, so onDraw repaints the arc at the new angle. onMeasure fixes the diameter and inset
 * that onDraw uses, so drawing before measurement uses a diameter of 0.
 */
package com.ixdelix.commonlibrary.widget.loadingdialog.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;

public class LVCircularRing extends View {
    private float diameter = 0.0F; //直径
    private float strokeWidth = 0.0F;
    private Paint arcPaint;//覆盖在圆形上的画笔，画一段弧（不完整的圆）
    private Paint circlePaint; //画圆的画笔
    private float sweepStart = 0.0F;
    private int ringColor;
    /**
     * Holds the most recent animator so stop() can end it. It is null until start() is first
     * called, and stop() does not clear it.
     */
    ValueAnimator animator;

    public LVCircularRing(Context context) {
        this(context, (AttributeSet)null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVCircularRing(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // White at alpha 100 of 255, so the full circle shows as translucent under the arc.
        this.ringColor = Color.argb(100, 255, 255, 255);
        this.initPaints();
    }

    private void initPaints() {
        this.arcPaint = new Paint();
        this.arcPaint.setAntiAlias(true);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setColor(this.ringColor);
        // Both paints keep an 8 px stroke. The strokeWidth field, set to 5 in onMeasure, only
        // insets the circle radius and the arc bounds.
        this.arcPaint.setStrokeWidth(8.0F);
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(8.0F);
        this.circlePaint.setColor(this.ringColor);
    }

    public void start() {
        // Stopping first means repeated start() calls leave only one infinite animator updating
        // sweepStart.
        this.stop();
        this.createAnimator(0.0F, 1.0F, 1000L);
    }

    public void stop() {
        if (this.animator != null) {
            this.clearAnimation();
            this.animator.setRepeatCount(1);
            this.animator.cancel();
            this.animator.end();
        }

    }

    private ValueAnimator createAnimator(float startValue, float endValue, long duration) {
        ValueAnimator v = ValueAnimator.ofFloat(new float[]{startValue, endValue});
        v.setDuration(duration);
        v.setInterpolator(new LinearInterpolator());
        // -1 and 1 are ValueAnimator.INFINITE and RESTART, so the value loops 0 to 1 until stop()
        // cancels it.
        v.setRepeatCount(-1);
        v.setRepeatMode(1);
        v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = ((Float)valueAnimator.getAnimatedValue()).floatValue();
                // For example, a value of 0.25 gives a start angle of 90 degrees, so the arc makes
                // one full turn per second.
                LVCircularRing.this.sweepStart = value * 360.0F;
                LVCircularRing.this.invalidate();
            }
        });
        v.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
            }
        });
        if (!v.isRunning()) {
            v.start();
        }

        this.animator = v;
        return v;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.circlePaint.setColor(this.ringColor);
        // The circle is centred at half the diameter with radius d/2 - 5. For d = 100 the centre
        // is (50, 50) and the radius is 45.
        canvas.drawCircle(this.diameter / 2.0F, this.diameter / 2.0F, this.diameter / 2.0F - this.strokeWidth, this.circlePaint);
        // The arc is forced to white (-1) on every draw, so setColor only changes how the full
        // circle looks.
        this.arcPaint.setColor(-1);
        // The bounds are inset by 5 on every side, so for d = 100 the rectangle is (5, 5, 95, 95).
        // That radius of 45 matches the circle, and the arc spans 100 degrees from sweepStart.
        canvas.drawArc(new RectF(this.strokeWidth, this.strokeWidth, this.diameter - this.strokeWidth, this.diameter - this.strokeWidth), this.sweepStart, 100.0F, false, this.arcPaint);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Compares the measured width with getHeight(), the last laid-out height. Before the first
        // layout that height is 0, so any positive measured width selects the measured height.
        if (this.getMeasuredWidth() > this.getHeight()) {
            this.diameter = (float)this.getMeasuredHeight();
        } else {
            this.diameter = (float)this.getMeasuredWidth();
        }

        this.strokeWidth = 5.0F;
    }

    public void setColor(@ColorInt int color) {
        this.ringColor = color;
        this.arcPaint.setColor(color);
        this.circlePaint.setColor(color);
    }
}

/*
 * Circular progress bar drawn as a background ring, a gradient arc that sweeps clockwise from the
 * top in proportion to progress, a centered number with an optional "kg" unit, and an optional
 * smaller caption above it. The constructor reads sizes and colors from XML attributes and builds
 * the gradient once from them. onMeasure fixes a square size and stores the wider stroke, which
 * onDraw uses to shift the drawing so the ring is not clipped.
 */
package com.ixdelix.app.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.ixdelix.app.R;

public class CircleProgressBar extends ProgressBar {

    /**
     * 最大进度条宽度
     */
    private int maxStrokeWidth;
    /**
     * 进度条宽度
     */
    private int progressStrokeWidth = 5;
    /**
     * 进度条背景宽度
     */
    private int backgroundStrokeWidth = 5;

    /**
     * 画圆所在的距离地图左边和上边的距离, 即花圆的圆心坐标
     */
    private int radius = 30;
    /**
     * 进度背景颜色
     */
    private int backgroundColor = 0xffeeee00;
    /**
     * 进度条颜色
     */
    private int progressColor = 0xffffb5c5;

    private int subTextSize = 5;

    private int subTextColor = 0xff6a556a;
    /**
     * 字体的大小
     */
    private int textSize = 60;

    private int textColor = 0xff84a84d;

    Paint progressPaint;
    Paint textPaint;

    private boolean showUnit;
    /**
     * 用于计算进度渐变色
     */
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();


    private String num;
    private String subText;
    private int startColor = Color.parseColor("#89f5da");
    private boolean showSubText;
    private boolean showNum;
    private SweepGradient sweepGradient = new SweepGradient(radius * 4, radius * 4, new int[]{0xff0000ff, 0xff00ff00, 0xffff0000, 0xff0000ff}, null);

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        progressPaint = new Paint();
        textPaint = new Paint();
        // 设置进度条paint,文字paint属性
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStrokeCap(Paint.Cap.ROUND);

        TypedArray ta = context
                .obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        radius = (int) ta.getDimension(R.styleable.CircleProgressBar_circleRadius,
                radius);
        textSize = (int) ta.getDimension(R.styleable.CircleProgressBar_textSize, textSize);

        textColor = ta.getColor(R.styleable.CircleProgressBar_textColor, textColor);

        subTextSize = (int) ta.getDimension(R.styleable.CircleProgressBar_subTextSize, subTextSize);

        subTextColor = ta.getColor(R.styleable.CircleProgressBar_subTextColor, subTextColor);

        subText = ta.getString(R.styleable.CircleProgressBar_subText);

        showUnit = ta.getBoolean(R.styleable.CircleProgressBar_showUnit, false);

        backgroundColor = ta.getColor(R.styleable.CircleProgressBar_backgroundColor, backgroundColor);

        progressColor = ta.getColor(R.styleable.CircleProgressBar_progressColor, progressColor);

        // Stroke widths are read with getInt, so they are raw pixel counts, not dimensions scaled
        // by screen density.
        progressStrokeWidth = ta.getInt(R.styleable.CircleProgressBar_progressStrokeWidth, 5);

        backgroundStrokeWidth = ta.getInt(R.styleable.CircleProgressBar_backgroundStrokeWidth, 5);
        showSubText = ta.getBoolean(R.styleable.CircleProgressBar_showSubText, true);
        showNum = ta.getBoolean(R.styleable.CircleProgressBar_showNum, true);
        ta.recycle();

        // The four gradient stops run from progressColor toward startColor at fractions 0, 0.25,
        // 0.5 and 1; with null positions, SweepGradient spaces them evenly around the circle.
        int colorA = (int) argbEvaluator.evaluate(0f, progressColor, startColor);
        int colorB = (int) argbEvaluator.evaluate(0.25f, progressColor, startColor);
        int colorC = (int) argbEvaluator.evaluate(0.5f, progressColor, startColor);
        int colorD = (int) argbEvaluator.evaluate(1f, progressColor, startColor);
        sweepGradient = new SweepGradient(radius, radius, new int[]{colorA, colorB, colorC, colorD}, null);
        Matrix matrix = new Matrix();
        // Rotating by -90 degrees about the ring center moves the gradient start to the top, where
        // the arc begins, so the arc starts in progressColor.
        matrix.setRotate(-90, radius, radius);
        sweepGradient.setLocalMatrix(matrix);
    }

    /**
     * Adds up each character's width rounded up, so the result is never smaller than the real
     * width; widths 10.2 and 9.5 give 11 + 10 = 21. Null or empty text gives 0.
     */
    public static int measureTextWidth(Paint paint, String text) {
        int textWidth = 0;
        if (text != null && text.length() > 0) {
            int size = text.length();
            float[] widths = new float[size];
            paint.getTextWidths(text, widths);
            for (int i = 0; i < size; i++) {
                textWidth += (int) Math.ceil(widths[i]);
            }
        }
        return textWidth;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 要书写的内容
        String subText = this.subText;
        float textHeight = progressPaint.ascent() + progressPaint.descent();
        // 按最大线宽的一半偏移, 避免圆环被裁切
        canvas.save();
        canvas.translate(getPaddingLeft() + maxStrokeWidth / 2,
                getPaddingTop() + maxStrokeWidth / 2);
        // 画最外层的大圆环
        progressPaint.reset();
        // The reset just above also drops the gradient shader left from the previous frame, so the
        // background ring is drawn in plain backgroundColor.
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(backgroundColor);
        progressPaint.setStrokeWidth(backgroundStrokeWidth);
        canvas.drawCircle(radius, radius, radius, progressPaint);
        // 画圆弧 ,画圆环的进度

        progressPaint.reset();
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setShader(sweepGradient);

        // Sweep angle in degrees: progress 25 of max 100 gives 25 / 100 * 360 = 90, a quarter turn
        // clockwise from -90, the top.
        float progress = getProgress() * 1.0f / getMax() * 360;

        // Coordinates are relative to the translated origin, so the bounding square spans 0 to 2 *
        // radius and matches the circle centered at (radius, radius).
        canvas.drawArc(new RectF(0, 0, radius * 2, radius * 2), -90, progress, false, progressPaint);

        // 画中间的数字
        if (showNum) {
            textPaint.setTextSize(textSize);
            float textWidth = measureTextWidth(textPaint, num);
            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            // The number is centered horizontally, with its baseline a quarter radius below the
            // center; for radius 30, integer division gives 30 + 7 = 37.
            canvas.drawText(num, radius - textWidth / 2,
                    radius + radius / 4, textPaint);
            //是否显示公斤
            if (showUnit)
                canvas.drawText("kg", radius + textWidth / 2,
                        radius + radius / 4, textPaint);
        }
        //是否显示小字
        if (showSubText && subText != null) {
            textPaint.setColor(subTextColor);
            textPaint.setTextSize(subTextSize);
            float subTextWidth = measureTextWidth(textPaint, subText);
            // The caption is centered the same way, but its baseline sits a quarter radius above
            // the center, e.g. 30 - 7 = 23 for radius 30.
            canvas.drawText(subText, radius - subTextWidth / 2,
                    radius - radius / 4, textPaint);
            textPaint.setTextSize(30);
        }
        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        maxStrokeWidth = Math.max(progressStrokeWidth, backgroundStrokeWidth);
        int width = radius * 2 + maxStrokeWidth + getPaddingLeft()
                + getPaddingRight();
        // Taking the smaller of the two resolved sizes keeps the view square and within the
        // tighter constraint; with radius 30, strokes of 5 and no padding, the wanted side is 65.
        width = Math.min(resolveSize(width, widthMeasureSpec),
                resolveSize(width, heightMeasureSpec));
        setMeasuredDimension(width, width);
    }

    public void setNum(String num) {
        this.num = num;
        invalidate();
    }

    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Each progress update replaces any text given to setNum with the progress value.
        num = String.valueOf(progress);
    }
}

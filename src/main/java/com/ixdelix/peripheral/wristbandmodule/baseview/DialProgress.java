/*
 * Circular gauge that draws a translucent background arc, a sweep-gradient progress arc, evenly
 * spaced tick marks and centred value, hint and notice texts. setValue clamps to maxValue, turns
 * the value into a fraction and animates animFraction from where the arc currently is; each frame
 * recomputes the integer value and invalidates, so the arc and the number move together.
 * onSizeChanged derives the radius, centre, arc bounds, text baselines and gradient shader, so the
 * drawing geometry is valid only after the first layout. init reads attributes before building the
 * paints because the paints take their sizes and colours from those fields.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.util.ViewUtils;

public class DialProgress extends View{
    //弧形的矩阵区域
    private RectF arcRect;
    //进度条画笔
    private Paint progressPaint;
    //大表盘刻度画笔
    private Paint dialPaint;
    //背景画笔
    private Paint backgroundArcPaint;
    //当前进度的值
    private float animFraction;
    //数值字体画笔
    private Paint valuePaint;
    //描述的字体画笔
    private Paint hintPaint;
    private Paint noticePaint;
    private ValueAnimator animator;
    //控件中心点
    private Point center;
    //圆弧半径
    private float radius;

    //圆弧上的刻度宽度
    private float dialWidth;
    private int dialColor;
    /**
     * Default sweep-gradient colours green, yellow and red, laid around the centre by
     * updateShader.
     */
    private int[] gradientColors = {0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};

    //表盘
    private float startAngle;
    private float sweepAngle;
    /**
     * Degrees between neighbouring ticks; drawDial divides sweepAngle by it to get the tick count.
     */
    private int dialIntervalDegree;
    private boolean antiAlias;
    //弧宽
    private float arcWidth;
    //背景圆弧颜色
    private int bgArcColor;
    private long animDuration;
    /**
     * Default size of 150dp, converted to pixels in init and handed to ViewUtils.measureSize for
     * both dimensions.
     */
    private int viewSize;
    /**
     * Fraction of the radius by which the hint baseline sits above the centre.
     */
    private float textOffsetPercent;
    /**
     * Displayed number; every animation frame overwrites it with animFraction * maxValue
     * truncated, so during an animation it counts towards the target.
     */
    private int value;
    private int maxValue;
    private CharSequence notice;
    private int noticeColor;
    //提示语大小
    private float noticeSize;
    //数值的大小
    private float valueSize;
    //数值字体颜色
    private int valueColor;
    private CharSequence hint;
    //提示语颜色
    private int hintColor;
    //提示语大小
    private float hintSize;

    //数值文字的基线位置
    private float valueY;
    private float noticeY;
    private float hintY;

    public DialProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void drawValueTexts(Canvas canvas){
        if(hint != null){
            canvas.drawText(hint.toString(), center.x, hintY, hintPaint);
        }
        // Exactly 100 is drawn 15 px smaller than valueSize; the size is reset every draw, so
        // other values return to valueSize.
        if(value == 100){
            valuePaint.setTextSize(valueSize - 15);
        }else {
            valuePaint.setTextSize(valueSize);
        }
        // With equal sizes the number and notice are drawn as one centred string in the value
        // paint; otherwise the notice uses its own paint and is centred on the number's right
        // edge, e.g. a number 60 px wide puts the notice centre at center.x + 30.
        if (noticeSize == valueSize && notice != null) {
            canvas.drawText(value + notice.toString(), center.x, valueY, valuePaint);
        } else {
            canvas.drawText("" + value, center.x, valueY, valuePaint);
            if(notice != null){
                canvas.drawText(notice.toString(), center.x + ViewUtils.textWidth(valuePaint, "" + value) / 2, noticeY, noticePaint);
            }
        }
    }

    /**
     * 获取扫描渐变颜色
     *
     * @return
     */
    public int[] getGradientColors() {
        return gradientColors;
    }

    /**
     * 获取最大值
     *
     * @return
     */
    public float getMaxValue(){
        return maxValue;
    }

    public float getValue(){
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //进度条
        drawProgressArc(canvas);
        drawDial(canvas);
        drawValueTexts(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = ViewUtils.measureSize(widthMeasureSpec, viewSize);
        int height = ViewUtils.measureSize(heightMeasureSpec, viewSize);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the smaller content side after removing two arc widths, in integer arithmetic: a
        // 451x451 view with arcWidth 45 and no padding gives (451 - 90) / 2 = 180.
        radius = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - ((int) arcWidth * 2),
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - ((int) arcWidth * 2))/2;
        center.x = getMeasuredWidth() / 2;
        center.y = getMeasuredHeight() / 2;
        // The bounds extend half an arc width past the radius, so the stroke runs from radius to
        // radius + arcWidth; in that example the outer edge is 225 + 180 + 45 = 450, inside the
        // view.
        arcRect.left = center.x - radius - arcWidth / 2;
        arcRect.top = center.y - radius - arcWidth / 2;
        arcRect.right = center.x + radius + arcWidth / 2;
        arcRect.bottom = center.y + radius + arcWidth / 2;
        // Adding half the font height to the centre puts the value baseline so the text is roughly
        // vertically centred; the notice shares this baseline.
        valueY = center.y + getHalfTextHeight(valuePaint);
        // The hint sits above the centre by textOffsetPercent of the radius, e.g. 0.33 * 180 ≈ 59
        // px.
        hintY = center.y - radius * textOffsetPercent + getHalfTextHeight(hintPaint);
        noticeY = center.y + getHalfTextHeight(valuePaint);
        // The shader depends on the centre, so it must be rebuilt whenever the size changes.
        updateShader();
    }

    /**
     * 设置扫描渐变颜色
     *
     * @param gradientColors
     */
    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        updateShader();
    }

    /**
     * 设置提示语
     *
     * @param hintColor
     * @param hint
     */
    public void setHintValue(int hintColor, String hint) {
        // The colour changes even when hint is null, but only a non-null hint triggers a redraw.
        hintPaint.setColor(hintColor);
        if(hint != null) {
            this.hint = hint;
            invalidate();
        }
    }

    /**
     * 设置最大值
     *
     * @param maxValue
     */
    public void setMaxValue(int maxValue) {
        // Does not move the arc; it only changes how later setValue calls and animation frames
        // convert between fraction and value.
        this.maxValue = maxValue;
    }

    /**
     * 设置提示语
     * @param notice
     */
    public void setNoticeValue(int noticeColor,String notice) {
        noticePaint.setColor(noticeColor);
        if(notice != null) {
            this.notice = notice;
            invalidate();
        }
    }

    /**
     * 设置当前值
     *
     * @param value
     */
    public void setValue(float value) {
        // Only the upper bound is clamped: with maxValue 100, setValue(150) animates to a fraction
        // of 1.0.
        value = value > this.maxValue ? this.maxValue : value;
        // Starting from the current animFraction lets a new value continue from wherever the arc
        // is drawn now.
        animateTo(animFraction, value/this.maxValue, animDuration);
    }


    //初始化属性
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DialProgress);
        antiAlias = a.getBoolean(R.styleable.DialProgress_antiAlias, true);//是否抗锯齿
        maxValue = a.getInteger(R.styleable.DialProgress_progressMaxValue, 100);//最大进度值
        value = a.getInteger(R.styleable.DialProgress_value, 50);//当前进度值
        valueSize = a.getDimension(R.styleable.DialProgress_valueSize, 15.0F);
        valueColor = a.getColor(R.styleable.DialProgress_valueColor, Color.BLACK);
        dialIntervalDegree = a.getInt(R.styleable.DialProgress_dialIntervalDegree, 10);//Dial之间的角度
        int precision = a.getInt(R.styleable.DialProgress_precision, 2);
        ViewUtils.floatFormat(precision);
        notice = a.getString(R.styleable.DialProgress_notice);
        noticeColor = a.getColor(R.styleable.DialProgress_noticeColor, Color.BLACK);
        noticeSize = a.getDimension(R.styleable.DialProgress_noticeSize, 30.0F);
        hint = a.getString(R.styleable.DialProgress_hint);
        hintColor = a.getColor(R.styleable.DialProgress_hintColor, Color.BLACK);
        hintSize = a.getDimension(R.styleable.DialProgress_hintSize, 15.0F);
        arcWidth = a.getDimension(R.styleable.DialProgress_arcWidth, 15.0F);//弧的宽度
        // Canvas angles start at 3 o'clock and increase clockwise, so the default 270 starts the
        // dial at 12 o'clock.
        startAngle = a.getFloat(R.styleable.DialProgress_startAngle, 270);
        sweepAngle = a.getFloat(R.styleable.DialProgress_sweepAngle, 360);
        animDuration = a.getInt(R.styleable.DialProgress_animTime, 1000);//动画时间
        bgArcColor = a.getColor(R.styleable.DialProgress_bgArcColor, Color.GRAY);//背景圆弧的颜色
        dialWidth = a.getDimension(R.styleable.DialProgress_dialWidth, 2.0F);
        dialColor = a.getColor(R.styleable.DialProgress_dialColor, Color.WHITE);//Dial的颜色
        textOffsetPercent = a.getFloat(R.styleable.DialProgress_textOffsetPercentInRadius, 0.33f);//提示语的位置
        int colorsId = a.getResourceId(R.styleable.DialProgress_arcColors, 0);//圆弧颜色
        // Resolves arcColors: an array of two or more colours is used as is, a single colour is
        // duplicated because SweepGradient needs at least two, and a resource that is not an array
        // is read as one colour; if neither lookup works a NotFoundException is thrown.
        if (colorsId != 0) {
            try {
                int[] colors = getResources().getIntArray(colorsId);
                if (colors.length == 0) {
                    int color = getResources().getColor(colorsId);
                    gradientColors = new int[]{color, color};
                } else if (colors.length == 1) {
                    gradientColors = new int[]{colors[0], colors[0]};
                } else {
                    gradientColors = colors;
                }
            } catch (Resources.NotFoundException e) {
                try {
                    int color = getResources().getColor(colorsId);
                    gradientColors = new int[]{color, color};
                } catch (Resources.NotFoundException e2) {
                    throw new Resources.NotFoundException("the give resource not found.");
                }
            }
        }
        a.recycle();
    }

    /**
     * wrap_content 默认的大小
     *
     * @param context context
     */
    private void init(Context context, AttributeSet attrs) {
        // Computed before the attributes are read, independently of them.
        viewSize = ViewUtils.dpToPx(context, 150.0F);
        arcRect = new RectF();
        center = new Point();
        initAttributes(context, attrs);
        //初始化画笔
        initPaints();
        // animFraction starts at 0, so the initial value is animated in; the defaults 50 of 100
        // sweep from 0 to 0.5 over animDuration.
        setValue(value);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(antiAlias);
        hintPaint.setTextSize(hintSize);
        hintPaint.setColor(hintColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(antiAlias);
        valuePaint.setTextSize(valueSize);
        valuePaint.setColor(valueColor);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        noticePaint = new Paint();
        noticePaint.setAntiAlias(antiAlias);
        noticePaint.setTextSize(noticeSize);
        noticePaint.setColor(noticeColor);
        noticePaint.setTextAlign(Paint.Align.CENTER);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(arcWidth);
        // Round caps make each arc end extend half a stroke width past its angle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundArcPaint = new Paint();
        backgroundArcPaint.setAntiAlias(antiAlias);
        backgroundArcPaint.setStyle(Paint.Style.STROKE);
        backgroundArcPaint.setStrokeWidth(arcWidth);
        backgroundArcPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundArcPaint.setColor(bgArcColor);
        // Alpha 51 of 255 draws the background arc at 20% opacity, overriding the alpha carried by
        // bgArcColor.
        backgroundArcPaint.setAlpha(51);

        dialPaint = new Paint();
        dialPaint.setAntiAlias(antiAlias);
        dialPaint.setColor(dialColor);
        dialPaint.setStrokeWidth(dialWidth);
    }

    private void updateShader() {
        SweepGradient gradient = new SweepGradient(center.x, center.y, gradientColors, null);
        // The shader is drawn under the canvas rotation applied in drawProgressArc, so the
        // gradient starts at startAngle along with the arc.
        progressPaint.setShader(gradient);
    }

    /**
     * 绘制表盘
     *
     * @param canvas Canvas
     */
    private void drawDial(Canvas canvas) {
        // Truncating and then looping with <= draws count + 1 ticks: 270 / 10 gives 28 ticks
        // covering both ends, while 360 / 10 gives 37, the last landing on the first.
        int count = (int) ((sweepAngle) / dialIntervalDegree);
        canvas.save();
        canvas.rotate(startAngle, center.x, center.y);
        for (int i = 0; i <= count; i++) {
            // In the rotated frame each tick runs along the x axis from radius to radius +
            // arcWidth, cutting straight across the arc stroke.
            float startX = center.x + radius;
            float startY = center.y;
            float endX = startX + arcWidth;
            float endY = startY;
            canvas.drawLine(startX, startY, endX, endY, dialPaint);
            canvas.rotate(dialIntervalDegree, center.x, center.y);
        }
        // Restoring undoes the start rotation and every per-tick rotation, so later drawing is not
        // rotated.
        canvas.restore();
    }

    /**
     * @param paint Paint
     * @return 文本高度的一半
     */
    private float getHalfTextHeight(Paint paint) {
        return ViewUtils.fontHeight(paint) / 2.0F;
    }

    /**
     * 画弧形
     *
     * @param canvas
     */
    private void drawProgressArc(Canvas canvas) {
        // The progress arc covers 0 to sweep and the background covers the rest, e.g. sweepAngle
        // 360 with fraction 0.25 draws progress over 0–90 and background over 90–360, both
        // measured from startAngle.
        float sweep = sweepAngle * animFraction;
        canvas.save();
        canvas.rotate(startAngle, center.x, center.y);
        canvas.drawArc(arcRect, sweep, sweepAngle - sweep, false, backgroundArcPaint);
        canvas.drawArc(arcRect, 0, sweep, false, progressPaint);
        canvas.restore();
    }

    /**
     * 进度条顺时针动画
     *
     * @param start    开始进度
     * @param end      结束进度
     * @param duration duration
     */
    private void animateTo(float start, float end, long duration) {
        // A new animator is created for every call and then runs over the requested duration.
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animFraction = (float) animation.getAnimatedValue();
                // Truncation means fraction 0.456 with maxValue 100 displays 45.
                value = (int) (animFraction * maxValue); //将进度转换成值
                DialProgress.this.invalidate();
            }
        });
        animator.start();
    }
}

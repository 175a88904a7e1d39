/*
 * Draws expanding, fading circles centred in the view. start() begins a self-reposting tick that
 * adds a WaveCircle; each circle keeps its start time, and onDraw derives its radius and alpha
 * from elapsed time over duration through the interpolator. onDraw drops circles older than
 * duration and redraws every 10 ms while any remain. The maximum radius comes from setMaxRadius
 * or, if that was never called, from the view size in onSizeChanged.
 */
package com.ixdelix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 波纹水纹扩散view
 * <p>
 * 通过{@link #start()}开启定时添加水纹。
 */
public class WaveView extends View {

    private Paint paint;
    private List<WaveCircle> waves= new ArrayList<>();
    /**
     * Guards start so that only one tick chain is ever posted.
     */
    private boolean running;
    private long duration = 2000;
    private float maxRadius;
    /**
     * Once setMaxRadius has been called, onSizeChanged no longer recomputes the radius from the
     * view size.
     */
    private boolean maxRadiusSet;
    private float initialRadius;
    // 当没有限制水纹半径上限的情况下，最大水纹半径（自动计算）为View宽高最小值/2*maxRadiusRate。
    private float maxRadiusRate = 0.85f;
    private Interpolator interpolator = new LinearInterpolator();
    private long lastWaveTime;   // 上一个水纹的时间
    /**
     * Alternate gaps in ms between waves; the tick toggles speed between these two entries.
     */
    private int[] speeds = {400, 2000};
    private int speed = speeds[1];  // 初始添加水纹的时间差
    /**
     * Starting at 2000, the first tick adds a wave and switches to 400, the next adds after 400 ms
     * and switches back, giving pairs of waves 400 ms apart with 2000 ms between pairs. A speed
     * set to any other value repeats at that fixed interval.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                addWave();
                if (speed == speeds[1]) {
                    speed = speeds[0];
                    postDelayed(tickRunnable, speed);
                } else if (speed == speeds[0]) {
                    speed = speeds[1];
                    postDelayed(tickRunnable, speed);
                } else {
                    postDelayed(tickRunnable, speed);
                }
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<WaveCircle> iterator = waves.iterator();
        while (iterator.hasNext()) {
            WaveCircle wave = iterator.next();
            // Circles past duration are removed through the iterator, which avoids
            // ConcurrentModificationException during the loop.
            if (System.currentTimeMillis() - wave.startTime < duration) {
                paint.setAlpha(wave.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, wave.getRadius(), paint);
            } else {
                iterator.remove();
            }
        }
        if (waves.size() > 0) {
            // About 100 redraws per second while waves exist; drawing stops once the list empties,
            // until addWave invalidates again.
            postInvalidateDelayed(10);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!maxRadiusSet) {
            // For example, a 300 x 200 px view with rate 0.85 gives 200 * 0.85 / 2 = 85 px.
            maxRadius = Math.min(w, h) * maxRadiusRate / 2;
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null interpolator is replaced by a linear one, so getRadius and getAlpha can always
        // call it.
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        this.maxRadiusSet = true;
    }

    /**
     * 当不设置{@link #maxRadius}的情况下，使用此参数计算出最大半径。为：{@link View}宽高最小值乘以此参数的一半。
     */
    public void setMaxRadiusRate(float maxRadiusRate) {
        this.maxRadiusRate = maxRadiusRate;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * @param paintStyle {@link Paint.Style#FILL}：填充内部；
     *                   {@link Paint.Style#FILL_AND_STROKE}：填充内部和描边；
     *                   {@link Paint.Style#STROKE}：仅描边。
     */
    public void setStyle(Paint.Style paintStyle) {
        paint.setStyle(paintStyle);
    }

    /**
     * 在UI线程添加一个水波（View被销毁或不可见后请勿调用此方法，以免发生内存泄漏）。
     */
    private void addWave() {
        long thisTime = System.currentTimeMillis();
        // A wave is added only if at least speed ms have passed since the last one; lastWaveTime
        // starts at 0, so the first call always adds.
        if (thisTime - lastWaveTime < speed) {
            return;
        }
        WaveCircle wave = new WaveCircle();
        waves.add(wave);
        invalidate();
        lastWaveTime = thisTime;
    }

    /**
     * 开启定时自动添加水波。
     */
    public void start() {
        if (!running) {
            running = true;
            // Runs the first tick immediately, and that tick adds a wave and posts the next.
            tickRunnable.run();
        }
    }

    private class WaveCircle {
        private long startTime = System.currentTimeMillis();

        float getRadius() {
            // percent rises from 0 to 1 over duration; at 500 ms of 2000 it is 0.25, and with a
            // linear interpolator the radius is initialRadius + 0.25 * (maxRadius -
            // initialRadius).
            float percent = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            return initialRadius + interpolator.getInterpolation(percent) * (maxRadius - initialRadius);
        }

        int getAlpha() {
            float percent = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            // Alpha falls from 255 to 0 as the wave grows; at 0.25 it is (int) 191.25, which is
            // 191.
            return (int) (255 * (1 - interpolator.getInterpolation(percent)));
        }
    }
}

/*
 * Ripple animation: while running, a self-reposting runnable adds a new Ripple every speed
 * milliseconds. onDraw draws each ripple as a circle at the view's center whose radius grows from
 * initialRadius to maxRadius and whose alpha fades from 255 to 0 over duration. Ripples older than
 * duration are removed during drawing, and the view keeps redrawing every 10 ms while any remain.
 * maxRadius follows the smaller side of the view times maxRadiusRate unless setMaxRadius fixes it.
 */
package com.ixdelix.communitymodule.ui;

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

public class WaveView extends View {

    private float initialRadius, maxRadius;

    /**
     * Scales min(width, height) into maxRadius; it is read only in onSizeChanged.
     */
    private float maxRadiusRate = 1.0f;
    /**
     * Lifetime of each ripple in milliseconds.
     */
    private long duration = 5000;
    /**
     * Milliseconds between new ripples, used both as the repost delay and as the spawn throttle.
     */
    private int speed = 500;

    private Interpolator interpolator;
    private boolean running;
    private long lastWaveTime;
    private List<Ripple> waves;
    private Paint paint;
    /**
     * Set by setMaxRadius so that later size changes keep the explicit radius.
     */
    private boolean maxRadiusSet;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        interpolator = new LinearInterpolator();
        waves = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setStyle(Paint.Style.FILL);
    }

    private Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                spawnWave();
                // Reposts itself only while running is true.
                postDelayed(waveRunnable, speed);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Ripple> iterator = waves.iterator();
        while (iterator.hasNext()) {
            Ripple ripple = iterator.next();
            if (System.currentTimeMillis() - ripple.startTime < duration) {
                paint.setAlpha(ripple.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, ripple.getRadius(), paint);
            } else {
                iterator.remove();
            }
        }

        // Redrawing is driven by live ripples rather than by spawning, so the remaining ripples
        // finish fading.
        if (waves.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!maxRadiusSet) {
            maxRadius = Math.min(w, h) * maxRadiusRate * 1.0f;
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
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        this.maxRadiusSet = true;
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        // Takes effect at the next onSizeChanged, and only if setMaxRadius was not called.
        this.maxRadiusRate = maxRadiusRate;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStyle(Paint.Style paintStyle) {
        paint.setStyle(paintStyle);
    }

    private void spawnWave() {
        long currentTime = System.currentTimeMillis();
        // lastWaveTime starts at 0, so the first call spawns a ripple; any later call less than
        // speed ms after the previous spawn is skipped.
        if (currentTime - lastWaveTime < speed) {
            return;
        }
        Ripple ripple = new Ripple();
        waves.add(ripple);
        invalidate();
        lastWaveTime = currentTime;
    }

    public void start() {
        if (!running) {
            running = true;
            // Spawns the first ripple immediately; the runnable then reposts itself every speed
            // ms.
            waveRunnable.run();
        }
    }

    private class Ripple {
        private long startTime;

        public Ripple() {
            startTime = System.currentTimeMillis();
        }

        public float getRadius() {
            // Example: with initialRadius 10, maxRadius 110 and duration 5000, 2500 ms elapsed
            // gives progress 0.5 and, with the linear interpolator, radius 60 and alpha 127.
            float progress = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            return initialRadius + interpolator.getInterpolation(progress) * (maxRadius - initialRadius);
        }

        public int getAlpha() {
            float progress = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            return (int) ((1 - interpolator.getInterpolation(progress)) * 255);
        }
    }
}

package com.ixdelix.tangba.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class TickCountDownTimer {
    private final long millisInFuture;
    private final long countdownInterval;
    private boolean cancelled = false;
    private long stopTimeInFuture;

    public TickCountDownTimer() {
        this(Long.MAX_VALUE, 1000);
    }

    /**
     * @param millisInFuture The number of millis in the future from the call
     *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                       is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TickCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    /**
     * Start the countdown.
     */
    public synchronized final TickCountDownTimer start() {
        cancelled = false;
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (TickCountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // take into account user's onTick taking time to execute
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay = 0;
                    if (millisLeft < countdownInterval) {
                        long remaining = millisLeft - lastTickDuration;
                        if (remaining >= 0)
                            delay = remaining;
                    } else {
                        long next = countdownInterval - lastTickDuration;
                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (next < 0) next += countdownInterval;
                        delay = next;
                    }
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };
}

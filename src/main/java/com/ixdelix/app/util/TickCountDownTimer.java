/*
 * Counts down on a Handler's message queue, calling onTick at fixed intervals with the time left
 * and onFinish once the end time passes. start records an end time on the elapsed-realtime clock
 * and posts the first message. Each handled message schedules the next one, and cancel ends the
 * chain by clearing the running flag and any pending message. The flag and end time are shared by
 * these paths, so each runs under the object's lock.
 */
package com.ixdelix.app.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class TickCountDownTimer {

    private boolean running = false;
    private long endTimeMillis;
    private final long millisInFuture;
    private final long countDownInterval;

    public TickCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        running = false;
        tickHandler.removeMessages(1);
    }

    public final synchronized TickCountDownTimer start() {
        running = true;
        // A zero or negative duration finishes at once without ticking; running stays true but no
        // message is posted.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        endTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // The first message is sent immediately, so the first onTick sees nearly the full
        // duration.
        tickHandler.sendMessage(tickHandler.obtainMessage(1));
        return this;
    }

    public abstract void onTick(long millisUtilFinished);

    public abstract void onFinish();

    /**
     * A Handler built with no Looper binds to the creating thread's Looper, so the timer must be
     * created on a thread that has one, such as the main thread, and all callbacks then run there.
     */
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (TickCountDownTimer.this) {
                // A message already queued before cancel is dropped here instead of ticking.
                if (!running) {
                    return;
                }
                final long millisLeft = endTimeMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // The time onTick took is subtracted from the next wait; if it ran past one
                    // interval, whole intervals are added back, e.g. interval 1000 and a 2300 ms
                    // tick give -1300, then -300, then a 700 ms wait.
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) delay += countDownInterval;

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };
}

/*
 * Process-wide holder of one Handler for posting and cancelling delayed Runnables. The static
 * instance is made during class initialization, so the handler uses the Looper of whichever thread
 * first touches the class.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    private static MainHandler instance = new MainHandler();
    private Handler handler;

    public MainHandler() {
        handler = new Handler(Looper.myLooper());
    }

    public static MainHandler getInstance() {
        return instance;
    }

    public void postDelayed(Runnable r, int millis) {
        handler.postDelayed(r, millis);
    }

    public void removeCallbacks(Runnable r) {
        this.handler.removeCallbacks(r);
    }
}

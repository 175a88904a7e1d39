/*
 * Provides a connection-time hook and a sync-timeout guard, plus static shortcuts to the scanner
 * and the caller log. Loading the class builds one instance, and its constructor registers a
 * listener with BleConnectionManager. On each connect, that listener resets ProtocolParser's state
 * machine and, when synced is set, cancels the pending timeout task.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.os.Handler;

import com.jaltania.bluetooth.zhjbluetoothsdk.util.CallerLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Logger {
    static {
        // Runs once at class load, so the connection listener is registered without any caller
        // creating a Logger; the instance itself is not kept.
        new Logger();
    }

    private ArrayList<Object> dateList = new ArrayList<>();
    private SimpleDateFormat oSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    /**
     * 连接成功回调：重置协议解析状态，已同步时取消超时任务
     */
    private ConnectionListener connectionListener = new ConnectionListener() {
        @Override
        public void onConnected() {
            CallerLogger.log("连接成功是否同步数据....");
            ProtocolParser.getInstance().reset();
            if (synced) {
                handler.removeCallbacks(timeoutTask);
            }
        }
    };


    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Only a sync still marked STATUS_SYNCING is failed; any other status lets the timeout
            // pass silently.
            if (syncStatus == STATUS_SYNCING) {
                CallerLogger.log("timeOutTask超时了....");
                onSyncFailed();
            }
        }
    };

    private static final int STATUS_SYNCING = 101;
    private static final int STATUS_ERROR = 104;
    private int syncStatus = 100;
    public static boolean synced = false;
    private Handler handler = new Handler();




    private void onSyncFailed() {
        CallerLogger.log("同步失败 isBluetoothOpen:"+BleScanner.getInstance().isBluetoothEnabled());
        syncStatus = STATUS_ERROR;
        synced = false;
        // Passing null drops every pending callback and message on this handler, including
        // timeoutTask.
        handler.removeCallbacksAndMessages(null);
    }


    public Logger() {
        BleConnectionManager.getInstance().registerConnectionListener(connectionListener);
    }


    public static void startScan() {
        BleScanner.getInstance().scanDevices(true,8*1000L);
    }

    public static void setScanning(boolean state) {
        BleScanner.getInstance().scanDevices(state,8*1000L);
    }

    public static void addScanListener(BleScanner.ScanListener mscanListener) {
        BleScanner.getInstance().addListener(mscanListener);
    }

    public static void log(Object messageObject){
        CallerLogger.log(messageObject.toString());
    }

}

/*
 * Routes a notification to listener callbacks by matching its bytes exactly against the fixed
 * request arrays from BleCommandBuilder, and offers a check on the three-byte prefix those arrays
 * share. A match calls one BleNotifyListener method on each registered listener in list order.
 * Data that matches none, including any array of another length, is ignored. Callers add listeners
 * straight to the public list, and the dispatcher keeps no other state.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class BleNotifyDispatcher {
    /**
     * Plain ArrayList iterated during dispatch: adding or removing a listener from inside a
     * callback can make the iterator throw ConcurrentModificationException.
     */
    public List<BleNotifyListener> listeners = new ArrayList<>();


    /**
     * The eleven compared arrays all differ from one another, so at most one branch runs. The
     * pairings stand as written: getPingRequestAlt drives onPing, and getPingRequest drives
     * onSync. The return value is always null.
     */
    public Object dispatchNotification(byte[] data) {
        // Each getter builds a fresh array per call, so the comparison is by content through
        // Arrays.equals.
        if (Arrays.equals(data, BleCommandBuilder.getConfigRequest())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onConfig();
            }
        } else if (Arrays.equals(data, BleCommandBuilder.getBatteryRequest())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onBattery();
            }
        } else if (Arrays.equals(data, BleCommandBuilder.getStepsRequest())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onSteps();
            }
        } else if (Arrays.equals(data, BleCommandBuilder.getResetRequest())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onReset();
            }
        }else if (Arrays.equals(data, BleCommandBuilder.getPingRequestAlt())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onPing();
            }
        }else if (Arrays.equals(data, BleCommandBuilder.getOffRequest())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onOff();
            }
        }else if (Arrays.equals(data, BleCommandBuilder.getSleepRequest())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onSleep();
            }
        }else if (Arrays.equals(data, BleCommandBuilder.getHeartRateRequest())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onHeartRate();
            }
        }else if (Arrays.equals(data, BleCommandBuilder.getInitRequest())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onInit();
            }
        }else if (Arrays.equals(data, BleCommandBuilder.getPingRequest())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onSync();
            }
        }else if (Arrays.equals(data, BleCommandBuilder.getHistoryRequest())) {
            Iterator current = this.listeners.iterator();
            while (current.hasNext()) {
                BleNotifyListener listener = (BleNotifyListener) current.next();
                listener.onHistory();
            }
        }
        return null;
    }


    /**
     * Checks only the prefix -112, 8, 0 that every fixed request starts with; arrays shorter than
     * 3 return false, and a null array throws on arr.length.
     */
    public boolean isValidHeader(byte[] arr) {
        byte[] arr2 = {-112, 8, 0};
        if (arr.length < 3) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (arr2[i] != arr[i]) {
                return false;
            }
        }
        return true;
    }
}

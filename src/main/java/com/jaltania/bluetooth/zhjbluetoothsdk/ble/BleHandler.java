/*
 * Handler bound to the Looper passed to its constructor, with nothing added.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.os.Handler;
import android.os.Looper;

public class BleHandler extends Handler {

    public BleHandler(Looper mainLooper) {
        super(mainLooper);
    }
}

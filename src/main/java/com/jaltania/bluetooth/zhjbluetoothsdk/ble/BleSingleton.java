/*
 * Lazily creates one stateless instance under the class lock; BleScanner's constructor requests
 * it.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

public class BleSingleton {
    private static BleSingleton instance = null;
    private BleSingleton() {
    }
    public static synchronized BleSingleton getInstance() {
        if (instance == null) {
            instance = new BleSingleton();
        }
        return instance;
    }
}

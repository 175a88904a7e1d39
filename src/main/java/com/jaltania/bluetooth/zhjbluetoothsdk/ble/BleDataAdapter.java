/*
 * Receives notification bytes through onDataReceived, whose body does nothing with them.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

public class BleDataAdapter {
    public void onDataReceived(byte[] oriponNotifyData){
    }
}

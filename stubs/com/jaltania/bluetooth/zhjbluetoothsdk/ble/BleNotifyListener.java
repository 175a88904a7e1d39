// Stand-in for the wristband SDK's BleNotifyListener (not in the tree): one call per request frame the band sends.
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

public interface BleNotifyListener {
    void onConfig();

    void onBattery();

    void onSteps();

    void onReset();

    void onPing();

    void onOff();

    void onSleep();

    void onHeartRate();

    void onInit();

    void onSync();

    void onHistory();
}

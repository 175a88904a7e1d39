// Stand-in for the wristband SDK's ConnectionListener (not in the tree): told when the band's link is up.
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

public interface ConnectionListener {
    void onConnected();
}

// Stand-in for the wristband SDK's BLEDevice bean (not in the tree): the fields its callers read and set.
package com.jaltania.bluetooth.zhjbluetoothsdk.bean;

public class BLEDevice {
    public String mDeviceName;
    public String mDeviceAddress;
    public int mRssi;
    public String mDeviceProduct;
    public String mDeviceVersion;
}

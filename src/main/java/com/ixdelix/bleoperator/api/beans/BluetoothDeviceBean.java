/*
 * Wraps a discovered Bluetooth device as its name, address, signal strength, an optional serial
 * number and a device type. The name-based constructors derive the type from the advertised name
 * through UuidConfig.typeFromName. The Android BluetoothDevice and BleDevice constructors both
 * delegate to the plain constructors. The serial number is only ever set through setSn.
 */
package com.ixdelix.bleoperator.api.beans;

import android.bluetooth.BluetoothDevice;

import com.ixdelix.bleoperator.api.enums.DeviceType;
import com.ixdelix.bleoperator.connect.fastble.data.BleDevice;
import com.ixdelix.bleoperator.connect.uuid.UuidConfig;

public class BluetoothDeviceBean {

    //设备自定义类型
    private DeviceType type = DeviceType.Device_Bl_Scale_TF;
    //序列号
    private String sn;
    //BluetoothDevice 的 name
    private String name;
    //BluetoothDevice 的 address
    private String address;
    //BluetoothDevice 的 rssi
    private int rssi;

    public BluetoothDeviceBean(String name, String address) {
        this.name = name;
        this.address = address;
        // Overwrites the field default, so a null or unrecognised name leaves type null rather
        // than Device_Bl_Scale_TF.
        this.type = UuidConfig.typeFromName(name);
    }

    /**
     * Takes a BluetoothDeviceBean, so it overloads equals instead of overriding equals(Object).
     * Two beans match when their address strings are equal, ignoring name, type and rssi. A null
     * argument or a null own address throws NullPointerException.
     */
    public boolean equals(BluetoothDeviceBean bluetoothDevice) {
        return this.address.equals(bluetoothDevice.address);
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public String getSn() {
        return sn;
    }

    public DeviceType getType() {
        return type;
    }

    public void setAddress(String mAddress) {
        this.address = mAddress;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public void setRssi(int mRssi) {
        this.rssi = mRssi;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setType(DeviceType type) {
        this.type = type;
    }

    public BluetoothDeviceBean(String mName, String mAddress, int rssi, DeviceType type) {
        this.name = mName;
        this.address = mAddress;
        this.rssi = rssi;
        this.type = type;
    }

    public BluetoothDeviceBean(BluetoothDevice bd) {
        // Goes through the name-address constructor, so the type comes from the device name and
        // rssi stays 0.
        this(bd.getName(), bd.getAddress());
    }

    public BluetoothDeviceBean(BleDevice bleDevice) {
        // Delegates to the four-argument constructor with the type recomputed from the advertised
        // name, so an unmatched name gives a null type.
        this(bleDevice.getName(),
                bleDevice.getAddress(),
                bleDevice.getType(),
                UuidConfig.typeFromName(bleDevice.getName()));
    }
}

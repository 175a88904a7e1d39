/*
 * Wraps a Bluetooth device together with a byte array, an int type and a timestamp, and lets the
 * whole record travel through an Android Parcel. The accessors return null, or an empty string for
 * the combined form, when no device is held.
 */
package com.ixdelix.bleoperator.connect.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable{

    private BluetoothDevice device;
    private byte[] data;

    private int type;

    private long timestamp;


    public BleDevice(BluetoothDevice device){
        this.device = device;
    }

    public String getName(){
        return device!=null?device.getName():null;
    }

    public String getAddress(){
        return device!=null?device.getAddress():null;
    }

    /**
     * Joins name and address with no separator, so a device whose name is null yields "null"
     * followed by the address.
     */
    public String getNameAndAddress(){
        return device!=null?device.getName()+device.getAddress():"";
    }

    public BluetoothDevice getDevice(){
        return device;
    }

    public byte[] getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public static final Creator<BleDevice> CREATOR = new BleDeviceCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is device, data, type, timestamp; the Parcel constructor below reads in
        // that same order, so the two must change together.
        dest.writeParcelable(this.device, flags);
        dest.writeByteArray(this.data);
        dest.writeInt(this.type);
        dest.writeLong(this.timestamp);
    }

    public BleDevice(BluetoothDevice device, int type, byte[] data, long timestamp)
    {
        this.device = device;
        this.data = data;
        this.type = type;
        this.timestamp = timestamp;
    }
    public void setType(int type) {
        this.type = type;
    }
    protected BleDevice(Parcel in) {
        this.device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.data = in.createByteArray();
        this.type = in.readInt();
        this.timestamp = in.readLong();
    }

}

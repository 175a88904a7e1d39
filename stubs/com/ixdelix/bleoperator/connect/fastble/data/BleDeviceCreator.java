// Stand-in for the FastBle library's Parcelable creator of BleDevice (not in the tree).
package com.ixdelix.bleoperator.connect.fastble.data;

import android.os.Parcel;
import android.os.Parcelable;

class BleDeviceCreator implements Parcelable.Creator<BleDevice> {

    @Override
    public BleDevice createFromParcel(Parcel in) {
        return new BleDevice(in);
    }

    @Override
    public BleDevice[] newArray(int size) {
        return new BleDevice[size];
    }
}

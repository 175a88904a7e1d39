/*
 * Data-binding observable for a band's Bluetooth name and address; each setter stores its value,
 * then notifies its BR field.
 */
package com.ixdelix.peripheral.wristbandmodule.beans;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ixdelix.peripheral.wristbandmodule.BR;

public class WristBandBtInfo extends BaseObservable {
    private String address;
    private String name;

    /**
     * The constructor goes through the setters, so both fields are stored and notified the same
     * way as later updates.
     */
    public WristBandBtInfo(String name, String address) {
        setAddress(address);
        setName(name);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }
}

/*
 * Mutable event object that carries a connection state code together with the wristband's
 * Bluetooth info. The constructor routes both values through the setters, and either value can be
 * replaced after creation.
 */
package com.ixdelix.peripheral.wristbandmodule.event;

import com.ixdelix.peripheral.wristbandmodule.beans.WristBandBtInfo;

public class BtConnectState {
    private int state;
    private WristBandBtInfo info;

    public BtConnectState(int state, WristBandBtInfo info) {
        this.setState(state);
        this.setInfo(info);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public WristBandBtInfo getInfo() {
        return info;
    }

    public void setInfo(WristBandBtInfo info) {
        this.info = info;
    }
}

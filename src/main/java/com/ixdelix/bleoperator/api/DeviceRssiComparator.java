/*
 * Orders scanned devices by descending RSSI.
 */
package com.ixdelix.bleoperator.api;

import com.ixdelix.bleoperator.api.beans.BluetoothDeviceBean;

import java.util.Comparator;

/**
 * 信号强的设备排在前面
 */
class DeviceRssiComparator implements Comparator<BluetoothDeviceBean> {

    final MeasureManager manager;

    DeviceRssiComparator(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(BluetoothDeviceBean o1, BluetoothDeviceBean o2) {
        // The arguments are swapped to get descending order, so -40 sorts before -70;
        // Integer.compare avoids subtraction overflow.
        return Integer.compare(o2.getRssi(), o1.getRssi());
    }
}

/*
 * Receives one scan's events from BleManager and writes them into the MeasureManager that started
 * the scan. It sets the scanning flag and keeps searchDeviceList filtered by device name and
 * sorted. It posts matching devices as message 4 and reports search start, finish or stop through
 * handleState.
 */
package com.ixdelix.bleoperator.api;

import com.ixdelix.bleoperator.api.beans.BluetoothDeviceBean;
import com.ixdelix.bleoperator.connect.enums.BleDeviceState;
import com.ixdelix.bleoperator.connect.fastble.callback.BleScanCallback;
import com.ixdelix.bleoperator.connect.fastble.data.BleDevice;
import com.ixdelix.bleoperator.connect.uuid.UuidConfig;
import com.ixdelix.bleoperator.util.Logger;

import java.util.Collections;
import java.util.List;

class MeasureScanCallback extends BleScanCallback {

    final MeasureManager manager;

    MeasureScanCallback(MeasureManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScanStarted(boolean success) {
        // A failed start clears scanning and reports Ble_Search_Finshed, so a later onScanFinished
        // skips its own report.
        if (success) {
            this.manager.scanning = true;
            this.manager.searchDeviceList.clear();
            MeasureManager.accessHandleState(this.manager, BleDeviceState.Ble_Search_Starting);
            Logger.logError("MeasureManager", "开始扫描");
        } else {
            this.manager.scanning = false;
            Logger.logError("MeasureManager", "停止扫描, 蓝牙未打开");
            MeasureManager.accessHandleState(this.manager, BleDeviceState.Ble_Search_Finshed);
        }
    }

    @Override
    public void onScanning(BleDevice bleDevice) {


        Logger.logError("MeasureManager", "扫描到 " + bleDevice.getName() + "  " + bleDevice.getAddress() + " " + bleDevice.getType());

        // Names that match none of the requested types are dropped before anything is stored.
        if (!UuidConfig.matchesDevice(bleDevice.getName(), this.manager.searchDeviceTypes)) {
            return;

        }

        //组装设备数据
        BluetoothDeviceBean mDevice = new BluetoothDeviceBean(bleDevice);
        //将扫描到的设备添加到列表中
        this.manager.searchDeviceList.add(mDevice);
        // Each matching result is appended as a new bean, and the whole list is sorted again with
        // DeviceRssiComparator.
        Collections.sort(this.manager.searchDeviceList, new DeviceRssiComparator(this.manager));

        if (bleDevice.getType() >= this.manager.minRssi) {
            MeasureManager.accessSendMessage(this.manager, 4, mDevice);
        }
    }

    @Override
    public void onLeScan(BleDevice bleDevice) {
        super.onLeScan(bleDevice);

    }

    @Override
    public void onScanFinished(List<BleDevice> fastDeviceList) {
        // The scanning check limits the finish report to once per started scan. stopRequested
        // chooses Ble_Search_Stop over Ble_Search_Finshed.
        if (this.manager.scanning) {

            this.manager.scanning = false;
            if (this.manager.stopRequested) {
                Logger.logError("MeasureManager", "停止扫描");
                MeasureManager.accessHandleState(this.manager, BleDeviceState.Ble_Search_Stop);
            } else {
                Logger.logError("MeasureManager", "结束扫描");
                MeasureManager.accessHandleState(this.manager, BleDeviceState.Ble_Search_Finshed);
            }
        }
    }
}

/*
 * Static entry point that forwards wristband operations to the BleScanner and
 * BluetoothConnectionManager singletons. init has to run before isDeviceBound, because it stores
 * the application context that method reads, and it also attaches that context to both singletons.
 * Scan results reach listeners registered on the scanner. Commands are byte frames from
 * BleCommandBuilder, written through the connection manager, and their results go to a
 * WriteCallback. Some write methods first pass through checkConnected, which reports -4 and sends
 * nothing when Bluetooth is not ready; the others write without that check.
 */
package com.ixdelix.peripheral.wristbandmodule.ble;

import android.content.Context;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleCallback;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleCommandBuilder;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleScanner;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.WriteCallback;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.Logger;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.DeviceConfigStore;

import java.util.UUID;

public class BandBleFacade {
    /**
     * Set only by init. isDeviceBound passes this to DeviceConfigStore, so before init that call
     * receives null.
     */
    public static Context appContext;

    static {
        UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");
    }


    /**
     * Both singletons need the context; storing it here as well lets isDeviceBound reach the saved
     * device configuration later.
     */
    public static void init(Context context) {
        appContext = context;
        BleScanner.getInstance().attachContext(context);
        BluetoothConnectionManager.getInstance().init(context);
    }

    public static void registerCallback(BleCallback callback) {
        BluetoothConnectionManager.getInstance().addListener(callback);
    }


    public static void unregisterCallback(BleCallback callback) {
        BluetoothConnectionManager.getInstance().removeListener(callback);
    }

    public static boolean isBluetoothReady() {
        // Both must hold: an enabled adapter with no connected device still counts as not ready,
        // and checkConnected then refuses to write.
        return BleScanner.getInstance().isBluetoothEnabled() &&  BluetoothConnectionManager.getInstance().isBluetoothConnected();
    }

    public static void startScanWithCallback(BleScanner.ScanListener listener) {
        BleScanner.getInstance().addListener(listener);
        // The listener is added before the scan starts so it is in place for this scan's results.
        // The scan is filtered by the scanner's SERVICE_UUID.
        BleScanner.getInstance().scanDevicesByUuid(true, BleScanner.SERVICE_UUID, 8000L);
    }

    public static void scanDevices() {
        // Unfiltered scan that adds no listener, so callers see results only through a listener
        // registered earlier on the scanner.
        BleScanner.getInstance().scanDevices(false, 1000L);
    }


    public static void connect(BLEDevice bleDevice) {
        BluetoothConnectionManager.getInstance().connect(bleDevice);
    }

    public static void disconnect() {
        BluetoothConnectionManager.getInstance().disconnectGatt();
    }


    public static void removeScanCallback(BleScanner.ScanListener listener) {
        BleScanner.getInstance().removeListener(listener);
    }



    public static void queryDeviceInfo(WriteCallback callback) {
        // No connection check here, so when disconnected the outcome comes from the connection
        // manager rather than the -4 result that checkConnected gives.
        BluetoothConnectionManager.getInstance().write(BleCommandBuilder.buildCurrentTimeFrame(), callback);
    }
    public static void setTime(WriteCallback callback) {
        if (!checkConnected(callback))
            return;
        byte[] frame = BleCommandBuilder.buildTimeFrame();
        BluetoothConnectionManager.getInstance().write(frame, callback);
    }
    public static void setMeasureSwitch(boolean enable, WriteCallback callback) {
        if (!checkConnected(callback))
            return;
        // The boolean becomes 1 or 0 as the first argument of buildFrame8; 30 is passed unchanged
        // as the second.
        byte[] frame = BleCommandBuilder.buildFrame8(enable? 1:0, 30);
        BluetoothConnectionManager.getInstance().write(frame, callback);
    }
    public static void sendRawBytes(byte[] bytes, WriteCallback callback) {
        BluetoothConnectionManager.getInstance().write(bytes, callback);
    }
    public static void sendCommandA(WriteCallback callback) {
        if (!checkConnected(callback))
            return;
        BluetoothConnectionManager.getInstance().write(BleCommandBuilder.PARAM_BLOCK_A, callback);
    }
    public static void sendCommandB(WriteCallback callback) {
        if (!checkConnected(callback))
            return;
        byte[] b = BleCommandBuilder.buildFrame5(2);
        // sendRawBytes is the same unchecked write; the check has already passed at this point.
        sendRawBytes(b,  callback);
    }
    public static void syncData(WriteCallback callback) {
        if (!checkConnected(callback))
            return;
        BluetoothConnectionManager.getInstance().write(BleCommandBuilder.PARAM_BLOCK_C, callback);
    }

    public static boolean isDeviceBound() {
        // A device counts as bound whenever a saved configuration exists, whether or not it is
        // connected now.
        return DeviceConfigStore.loadDeviceConfig(appContext) != null;
    }
    public static void queryStatus(WriteCallback callback) {
        // Unlike syncData and sendCommandA, this write is not guarded by checkConnected.
        BluetoothConnectionManager.getInstance().write(BleCommandBuilder.PARAM_BLOCK_B, callback);
    }
     public static void sendRawCommand(int flag, byte[] packet, WriteCallback callback) {
         BluetoothConnectionManager.getInstance().writeWithFlag(flag, packet, callback);
    }
    /**
     * When not ready, reports -4 with null data and returns false, and every caller returns at
     * once so nothing is written. A null callback only skips the report; the log line and the
     * false result still happen.
     */
    private static boolean checkConnected(WriteCallback callback) {
        if (!isBluetoothReady()) {
            if (callback != null)
                callback.onResult(-4, null);
            Logger.log("未连接....不发送数据");
            return false;
        }
        return true;
    }


    public static void requestStepAndSleepData(int param1Duration, int param2, int mode, WriteCallback callback) {
        byte[] frame = BleCommandBuilder.buildFrame9Alt(1, param1Duration, param2, mode);
        // Flagged write with flag 200, using the Alt frame builder with its first argument fixed
        // to 1. There is no connection check.
        BluetoothConnectionManager.getInstance().writeWithFlag(200, frame, callback);
    }

    public static void requestHeartRateData(int param1Duration, int param2, int mode, WriteCallback callback) {
        // Same flag 200 and argument layout as requestStepAndSleepData, but the frame comes from
        // buildFrame9 and is sent through sendRawCommand.
        byte[] frame = BleCommandBuilder.buildFrame9(1, param1Duration, param2, mode);
        sendRawCommand(200, frame, callback);
    }

}

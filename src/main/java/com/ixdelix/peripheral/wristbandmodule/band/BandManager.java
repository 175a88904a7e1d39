/*
 * Coordinates one bound wristband's Bluetooth LE lifecycle through static state only. init sets up
 * the facade and the broadcast receiver, then builds the connection and scan callbacks.
 * startConnecting scans with the shared scan listener, which connects once it sees the address
 * stored in AppLocalData. Connection events go to setState, which updates the int state and
 * notifies every BandStateListener, and a BandSyncState is posted to the shared LiveData. Bind
 * info is stored in both AppLocalData and PrefsHelper. init must run before startConnecting,
 * because scanCallback stays null until initCallbacks assigns it.
 */
package com.ixdelix.peripheral.wristbandmodule.band;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixdelix.dataserviceslibrary.cache.AppLocalData;
import com.ixdelix.peripheral.wristbandmodule.ble.BandBleFacade;
import com.ixdelix.peripheral.wristbandmodule.receivers.BluetoothStateBroadcastReceiver;
import com.ixdelix.peripheral.wristbandmodule.service.BandSyncState;
import com.ixdelix.peripheral.wristbandmodule.service.BandSyncStateHolder;
import com.ixdelix.peripheral.wristbandmodule.util.Logger;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectCallback;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleScanner;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.WriteCallback;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.PrefsHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BandManager {

    /**
     * Assigned once by initCallbacks and registered with the facade; kept so the same instance can
     * later be passed to removeBleCallback.
     */
    static BleConnectCallback bleCallback;
    /**
     * Shared listener used by startConnecting; it detaches itself from the facade both when it
     * finds the bound device and when the scan finishes.
     */
    static BleScanner.ScanListener scanCallback;
    /**
     * Every listener here is called by each setState; addStateListener keeps one entry per
     * listener.
     */
    private static List<BandStateListener> stateListeners = new ArrayList<>();
    /**
     * Holds the last value from setState, or the starting value from init; read by getState.
     */
    private static int state;

    static {
        new LinkedHashMap<String, Integer>();
        new LinkedHashMap<String, Integer>();
        new LinkedHashMap<String, Integer>();
        new LinkedHashMap<String, Integer>();
    }

    /**
     * contains uses equals, so adding the same listener twice still leaves one entry and one
     * notification per change.
     */
    public static void addStateListener(BandStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public static void removeStateListener(BandStateListener listener) {
        if (stateListeners.contains(listener)) {
            stateListeners.remove(listener);
        }
    }

    public static int getState() {
        Logger.logError("拉取状态", "" + state);
        return state;
    }

    /**
     * Builds both callbacks; scanCallback is null until this runs, so init has to be called before
     * startConnecting.
     */
    private static void initCallbacks() {
        // The assignment inside the call both stores the callback and registers it with the facade
        // in one step.
        addBleCallback(bleCallback = new BleConnectCallback() {
            @Override
            public void onConnTimeOut() {
                super.onConnTimeOut();
                // A timeout is handled like a failure: state 4 and ConnectFailure, the same pair
                // the scan listener reports when a scan ends.
                setState(4);
                BandSyncStateHolder.getSyncStateLiveData().postValue(BandSyncState.ConnectFailure);
                Logger.logMessage("超时");

            }

            @Override
            public void onConnSuccess() {
                super.onConnSuccess();
                setState(3);
                BandSyncStateHolder.getSyncStateLiveData().postValue(BandSyncState.Connected);
                Logger.logMessage("连接");

            }

            @Override
            public void onConnFailed(String s) {
                super.onConnFailed(s);
                setState(4);
                Logger.logMessage("断开");
                BandSyncStateHolder.getSyncStateLiveData().postValue(BandSyncState.ConnectFailure);
                // After a failed connection, disconnect only acts if the facade still reports
                // Bluetooth as ready.
                disconnect();
            }

            @Override
            public void onConnecting(String s) {
                // State 7 is the same value startConnecting sets, so listeners see one consistent
                // connecting value.
                setState(7);
                BandSyncStateHolder.getSyncStateLiveData().postValue(BandSyncState.Connecting);
                super.onConnecting(s);
            }


        });
        scanCallback = new BleScanner.ScanListener() {
            @Override
            public void onDeviceFound(BLEDevice bleDevice) {
                Logger.logError("全局扫描", "bleDevice：" + bleDevice.mDeviceAddress);
                // getBindInfo returns null when unbound, but isBound() is checked first in the &&,
                // so index 1 (the address) is only read from a non-null array.
                String[] bandBindInfo = getBindInfo();
                if (isBound() && bleDevice.mDeviceAddress.equals(bandBindInfo[1])) {
                    // The listener is removed and scanning stopped before connecting, so later
                    // scan results cannot start a second connect to the same band.
                    removeScanCallback(BandManager.scanCallback);
                    stopScan();
                    connectDevice(bleDevice);
                }
            }

            @Override
            public void onFinish() {
                Logger.logError("全局扫描", "结束");
                removeScanCallback(BandManager.scanCallback);
                BandSyncStateHolder.getSyncStateLiveData().postValue(BandSyncState.ConnectFailure);
                setState(4);
            }
        };
    }

    /**
     * Blocks the calling thread for 50 ms before querying device info; an interruption is only
     * printed and the query is still sent.
     */
    public static void sendSyncCommand(WriteCallback callback) {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BandBleFacade.queryDeviceInfo(callback);
    }

    /**
     * Reports the facade's readiness, not the state field, so the two can differ during a
     * transition.
     */
    public static boolean isConnected() {
        return BandBleFacade.isBluetoothReady();
    }

    /**
     * 改变当前状态为`正在连接`
     */
    public static void startConnecting() {
        // The connect flow continues in scanCallback: onDeviceFound connects to the bound band,
        // and onFinish reports failure.
        BandSyncStateHolder.getSyncStateLiveData().postValue(BandSyncState.Connecting.newState());
        setState(7);
        startScan(scanCallback);

    }

    public static void stopScan() {
        BandBleFacade.scanDevices();
    }

    /**
     * Empties the three AppLocalData fields, so isBound becomes false because the stored address
     * now has length 0.
     */
    public static void clearBindInfo() {
        AppLocalData.INSTANCE.setBandBindName("");
        AppLocalData.INSTANCE.setBandBindAddress("");
        AppLocalData.INSTANCE.setBandBindVersion("");
        PrefsHelper.put(BandBleFacade.appContext, "mDeviceAddress", "");
    }

    /**
     * The facade is initialised first so later calls can use it; state starts at 4 when the device
     * has the BLE feature and at 0 otherwise.
     */
    public static void init(Application application) {
        Logger.logError("调用,初始化", application.getPackageName());
        BandBleFacade.init(application);
        BluetoothStateBroadcastReceiver.register(application);
        state = hasBluetoothLe(application) ? 4 : 0;
        initCallbacks();
        BandSyncStateHolder.getSyncStateLiveData().postValue(BandSyncState.Noting.newState());
    }

    public static void startScan(BleScanner.ScanListener scanListener) {
        BandBleFacade.startScanWithCallback(scanListener);
    }

    /**
     * Same 50 ms pause on the caller's thread, then turns the measure switch on.
     */
    public static void sendCommandAndWait(WriteCallback callback) {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BandBleFacade.setMeasureSwitch(true, callback);
    }

    public static void removeBleCallback(BleConnectCallback bleCallback) {
        BandBleFacade.unregisterCallback(bleCallback);
    }

    public static void sendCommandNow(WriteCallback callback) {
        BandBleFacade.sendCommandB(callback);
    }

    /**
     * Bound means the stored address is non-empty; saveBindInfo with a null address stores "",
     * which reads as unbound.
     */
    public static boolean isBound() {
        return AppLocalData.INSTANCE.getBandBindAddress().length() > 0;
    }

    public static void cancelCommand(WriteCallback callback) {
        BandBleFacade.syncData(callback);
    }

    private static boolean hasBluetoothLe(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Returns name, address and version in that order, or null when unbound, so callers must check
     * for null or call isBound first.
     */
    public static String[] getBindInfo() {
        if (isBound()) {
            return new String[]{AppLocalData.INSTANCE.getBandBindName(), AppLocalData.INSTANCE.getBandBindAddress(), AppLocalData.INSTANCE.getBandBindVersion()};
        }
        return null;
    }

    /**
     * Stores the value first, then notifies listeners one by one on the caller's thread and skips
     * null entries.
     */
    public static void setState(int state) {
        Logger.logError("设置当前状态！！！", "" + state);
        BandManager.state = state;
        for (BandStateListener stateListener : stateListeners) {
            if (stateListener != null) {
                stateListener.onStateChanged(state);
            }
        }
    }

    public static void removeScanCallback(BleScanner.ScanListener scanListener) {
        BandBleFacade.removeScanCallback(scanListener);
    }

    public static void addBleCallback(BleConnectCallback bleCallback) {
        BandBleFacade.registerCallback(bleCallback);
    }

    /**
     * 手环连接
     */
    public static void connectDevice(BLEDevice bleDevice) {
        // Posts Connecting but leaves the state field alone; the registered callback's
        // onConnecting sets 7 when the connection starts.
        Logger.logError("开始连接设备", "设备名:" + bleDevice.mDeviceName + ",地址:" + bleDevice.mDeviceAddress);
        BandSyncStateHolder.getSyncStateLiveData().postValue(BandSyncState.Connecting.newState());
        BandBleFacade.connect(bleDevice);
    }

    /**
     * 如果当前已连接，则断开连接
     */
    public static void disconnect() {
        // Does nothing when the facade does not report Bluetooth as ready.
        if (BandBleFacade.isBluetoothReady()) {
            BandBleFacade.disconnect();
        }
    }

    public static void sendCommandOnce(WriteCallback callback) {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BandBleFacade.sendCommandA(callback);
    }


    /**
     * Starts the system enable prompt only on devices with the BLE feature; the result comes back
     * to the activity's onActivityResult with the given request code.
     */
    public static void requestEnable(Activity act, int bluetoothRequestEnable) {
        if (hasBluetoothLe(act)) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            act.startActivityForResult(enableBtIntent, bluetoothRequestEnable);
        }
    }

    /**
     * All four checks must pass: the BLE feature exists, the Bluetooth service exists, a default
     * adapter exists and that adapter is on.
     */
    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context
                .BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return hasBluetoothLe(context) && bluetoothManager != null && bluetoothAdapter != null
                && bluetoothAdapter.isEnabled();
    }

    /**
     * Null arguments are stored as "", so saving a null address leaves isBound false; name and
     * address are also mirrored into PrefsHelper.
     */
    public static void saveBindInfo(String bandName, String bandAddress, String version) {
        Logger.debug("绑定设备", bandName + "； " + bandAddress + " ； " + version);
        AppLocalData.INSTANCE.setBandBindName(bandName == null ? "" : bandName);
        AppLocalData.INSTANCE.setBandBindAddress(bandAddress == null ? "" : bandAddress);
        AppLocalData.INSTANCE.setBandBindVersion(version == null ? "" : version);
        PrefsHelper.put(BandBleFacade.appContext, "mDeviceName", bandName == null ? "" : bandName);
        PrefsHelper.put(BandBleFacade.appContext, "mDeviceAddress", bandAddress == null ? "" : bandAddress);
    }

    /**
     * Receives the same int that was passed to setState.
     */
    public interface BandStateListener {
        void onStateChanged(int state);
    }
}

/*
 * Runs a time-limited Bluetooth LE scan filtered by a service UUID, reports each newly seen named
 * device to registered ScanListeners, and tells them when the scan ends. attachContext must be
 * called before scanning: it stores the Context, which hasBleFeature dereferences, and fetches the
 * BluetoothAdapter. Results collect in the devices map keyed by address, which also keeps a device
 * from being reported twice in one scan. Listener callbacks and the timeout are posted to
 * mainHandler, so they run on that handler's thread rather than on the scan callback's thread.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleScanner {
    private static BleScanner sInstance = null;
    public ConcurrentHashMap<String, BLEDevice> devices = new ConcurrentHashMap<>();
    public static final UUID SERVICE_UUID = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");
    private Context context;
    private boolean scanning;
    private CopyOnWriteArrayList<ScanListener> listeners = new CopyOnWriteArrayList();
    private final UUID scanServiceUuid = UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb");
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    private BluetoothAdapter.LeScanCallback scanCallback;
    /**
     * new Handler() binds to the Looper of the thread that first calls getInstance; that thread
     * must have a Looper, and every listener callback runs there.
     */
    private Handler mainHandler = new Handler();

    public static synchronized BleScanner getInstance() {
        if (sInstance == null) {
            sInstance = new BleScanner();
        }
        return sInstance;
    }

    private BleScanner() {
        BleSingleton.getInstance();
        // Runs on the platform's scan thread. A device is stored and reported only if its address
        // is not yet in devices and its name is non-empty, so a device seen first without a name
        // can still be reported later in the same scan.
        this.scanCallback = (bluetoothDevice, rssi, bytes) -> {
            try {
                BLEDevice bleDevice = new BLEDevice();
                String name = bluetoothDevice.getName();
                String address = bluetoothDevice.getAddress();
                if (!this.devices.containsKey(address) && !TextUtils.isEmpty(name)) {
                    bleDevice.mDeviceName = name;
                    bleDevice.mDeviceAddress = address;
                    bleDevice.mRssi = rssi;
                    this.devices.put(address, bleDevice);
                    mainHandler.post(() -> {
                        Iterator<ScanListener> iterator = this.listeners.iterator();

                        while (iterator.hasNext()) {
                            ScanListener next = iterator.next();
                            next.onDeviceFound(bleDevice);
                        }

                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Does nothing unless a scan is running, so the timeout and an explicit stop cannot both
     * deliver onFinish for one scan.
     */
    private void stopScan() {
        if (this.scanning) {
            this.bluetoothAdapter.stopLeScan(this.scanCallback);
            this.scanning = false;
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Iterator<ScanListener> iterator = listeners.iterator();

                    while (iterator.hasNext()) {
                        ScanListener next = iterator.next();
                        next.onFinish();
                    }
                }
            });
        }
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean isScanning() {
        return scanning;
    }

    public boolean hasBleFeature() {
        return context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
    }

    public void initBluetoothAdapter() {
        if (this.context != null) {
            this.bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (this.bluetoothManager != null) {
                this.bluetoothAdapter = this.bluetoothManager.getAdapter();
            }
        }
    }

    public void removeListener(ScanListener scanListener) {
        if (scanListener != null && !this.listeners.isEmpty()) {
            this.listeners.remove(scanListener);
        }
    }

    public void attachContext(Context context) {
        this.context = context;
        BleHelper.appContext = context;
        initBluetoothAdapter();
    }
    public BluetoothAdapter getAdapter() {
        return this.bluetoothAdapter;
    }

    public void addListener(ScanListener scanListener) {
        // Null and duplicate listeners are ignored; CopyOnWriteArrayList lets a listener add or
        // remove itself during a callback without disturbing the iteration in progress.
        if (scanListener != null && !this.listeners.contains(scanListener)) {
            this.listeners.add(scanListener);
        }
    }

    public void scanDevices(boolean enable, final long timeoutMillis) {
        scanDevices(enable, scanServiceUuid, timeoutMillis);
    }

    /**
     * Returns silently, telling no listener, when the device lacks Bluetooth LE or the adapter is
     * missing or off.
     */
    private void scanDevices(boolean enable, UUID uuid, final long timeoutMillis) {
        if (hasBleFeature()) {
            if (!isBluetoothEnabled() || this.bluetoothAdapter == null || !this.bluetoothAdapter.isEnabled()) {
                return;
            }

            if (enable) {
                // A second start while scanning is ignored, and the running scan keeps its own
                // timeout.
                if (this.scanning) {
                    return;
                }

                // Clears every pending post on mainHandler, including an earlier timeout and any
                // listener callbacks not yet run, so a stale timeout cannot stop the new scan
                // early.
                mainHandler.removeCallbacksAndMessages(null);
                this.scanning = true;
                // Emptying devices restarts duplicate suppression for the new scan.
                this.devices.clear();
                UUID[] serviceUUIDs = {uuid};
                boolean startLeScan = this.bluetoothAdapter.startLeScan(serviceUUIDs, scanCallback);
                // If the platform refuses the scan, scanning is already true, so stopScan resets
                // it and still sends onFinish.
                if (!startLeScan)
                    stopScan();
                else {
                    // With timeoutMillis = 10000 the scan stops and onFinish is sent ten seconds
                    // later, unless a disable call removes this post first.
                    mainHandler.postDelayed(() -> {
                        stopScan();
                    }, timeoutMillis);
                }
            } else {
                // Cancels the pending timeout before stopping; when no scan is running, only the
                // clearing takes effect.
                mainHandler.removeCallbacksAndMessages(null);
                stopScan();
            }

        }
    }

    public void scanDevicesByUuid(boolean enable, UUID uuid, long timeoutMillis) {
        scanDevices(enable, uuid, timeoutMillis);
    }

    public interface ScanListener {
        void onDeviceFound(BLEDevice device);

        void onFinish();
    }
}

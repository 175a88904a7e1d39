// Stand-in for the FastBle library's BleManager (not in the tree): scan, one GATT link, notify and write.
package com.ixdelix.bleoperator.connect.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.ixdelix.bleoperator.connect.fastble.callback.BleDataCallback;
import com.ixdelix.bleoperator.connect.fastble.callback.BleResultCallback;
import com.ixdelix.bleoperator.connect.fastble.callback.BleScanCallback;
import com.ixdelix.bleoperator.connect.fastble.callback.BleStateCallback;
import com.ixdelix.bleoperator.connect.fastble.data.BleDevice;
import com.ixdelix.bleoperator.connect.fastble.scan.BleScanRuleConfig;
import com.ixdelix.bleoperator.connect.fastble.scan.BleScanRuleConfigBuilder;
import com.ixdelix.bleoperator.connect.fastble.utils.BleLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

// Runs on Android's BluetoothAdapter and BluetoothGatt; every callback is delivered on the main thread.
public class BleManager {

    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application context;
    private BluetoothAdapter adapter;
    private long connectOverTime = 10000;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfigBuilder().build();

    private BleScanCallback scanCallback;
    private final Map<String, BleDevice> scanned = new LinkedHashMap<>();

    private BleDevice linkDevice;
    private BluetoothGatt gatt;
    private boolean linked;
    private boolean activeDisconnect;
    private BleStateCallback stateCallback;
    private BleResultCallback notifyCallback;
    private UUID notifyUuid;
    private BleDataCallback writeCallback;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application application) {
        context = application;
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        BleLog.enabled = enable;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    // This stand-in keeps one link at a time.
    public BleManager setMaxConnectCount(int count) {
        return this;
    }

    public boolean isSupportBle() {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public void scan(BleScanCallback callback) {
        scanned.clear();
        // Only the scan rule's timeout is used in this stub, and nothing else from it filters the
        // results, whereas FastBle applies its scan rule to what the scan reports.
        boolean started = isBlueEnable() && adapter.startLeScan(leScanCallback);
        if (started) {
            scanCallback = callback;
            handler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
        }
        callback.onScanStarted(started);
    }

    public void cancelScan() {
        BleScanCallback callback = scanCallback;
        if (callback == null) {
            return;
        }
        scanCallback = null;
        handler.removeCallbacks(scanTimeout);
        adapter.stopLeScan(leScanCallback);
        callback.onScanFinished(new ArrayList<>(scanned.values()));
    }

    private final Runnable scanTimeout = this::cancelScan;

    private final BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> handler.post(() -> {
        if (scanCallback == null) {
            return;
        }
        BleDevice bleDevice = new BleDevice(device, rssi, scanRecord, System.currentTimeMillis());
        scanCallback.onLeScan(bleDevice);
        if (!scanned.containsKey(device.getAddress())) {
            scanned.put(device.getAddress(), bleDevice);
            scanCallback.onScanning(bleDevice);
        }
    });

    public boolean isConnected(String mac) {
        return linked && linkDevice.getAddress().equals(mac);
    }

    public void connect(String mac, BleStateCallback callback) {
        // Any current link is closed first, with no disconnect callback for it, whereas FastBle
        // can keep that link beside the new one.
        close();
        BleDevice bleDevice = scanned.get(mac);
        linkDevice = bleDevice != null ? bleDevice : new BleDevice(adapter.getRemoteDevice(mac), 0, null, 0);
        stateCallback = callback;
        activeDisconnect = false;
        callback.onStartConnect();
        gatt = linkDevice.getDevice().connectGatt(context, false, gattCallback);
        handler.postDelayed(connectTimeout, connectOverTime);
    }

    private final Runnable connectTimeout = () -> fail("connect timeout");

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleResultCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, notifyUuid);
        BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure("notify characteristic " + notifyUuid + " not available");
            return;
        }
        // This stub holds one notify callback, so a later notify call replaces the earlier one,
        // whereas FastBle keeps a callback for each characteristic.
        this.notifyCallback = callback;
        this.notifyUuid = characteristic.getUuid();
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            this.notifyCallback = null;
            callback.onNotifyFailure("descriptor write failed");
        }
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, BleDataCallback callback) {
        BluetoothGattCharacteristic characteristic = characteristic(bleDevice, serviceUuid, writeUuid);
        if (characteristic == null) {
            callback.onWriteFailure("write characteristic " + writeUuid + " not available");
            return;
        }
        writeCallback = callback;
        // The whole array goes out in one characteristic write here, whereas FastBle's write by
        // default splits data longer than 20 bytes into packets.
        characteristic.setValue(data);
        if (!gatt.writeCharacteristic(characteristic)) {
            writeCallback = null;
            callback.onWriteFailure("write failed");
        }
    }

    public void disconnectAllDevice() {
        if (gatt == null) {
            return;
        }
        activeDisconnect = true;
        gatt.disconnect();
        if (!linked) {
            close();
        }
    }

    private BluetoothGattCharacteristic characteristic(BleDevice bleDevice, String serviceUuid, String characteristicUuid) {
        if (!linked || bleDevice == null || !linkDevice.getAddress().equals(bleDevice.getAddress())) {
            return null;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    private void close() {
        handler.removeCallbacks(connectTimeout);
        if (gatt != null) {
            gatt.close();
        }
        gatt = null;
        linked = false;
        notifyCallback = null;
        writeCallback = null;
    }

    private void fail(String reason) {
        BleStateCallback callback = stateCallback;
        close();
        callback.onConnectFail(linkDevice, reason);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!g.discoverServices()) {
                        fail("service discovery did not start");
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (linked) {
                        BleStateCallback callback = stateCallback;
                        boolean active = activeDisconnect;
                        close();
                        callback.onDisConnected(active, linkDevice, g, status);
                    } else {
                        fail("link lost, status " + status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt || linked) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail("service discovery failed, status " + status);
                    return;
                }
                handler.removeCallbacks(connectTimeout);
                linked = true;
                stateCallback.onConnectSuccess(linkDevice, g, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                BleResultCallback callback = notifyCallback;
                if (callback == null || !descriptor.getCharacteristic().getUuid().equals(notifyUuid)) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess();
                } else {
                    callback.onNotifyFailure("descriptor write status " + status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue() == null ? null : characteristic.getValue().clone();
            handler.post(() -> {
                if (notifyCallback != null && characteristic.getUuid().equals(notifyUuid)) {
                    notifyCallback.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue() == null ? null : characteristic.getValue().clone();
            handler.post(() -> {
                BleDataCallback callback = writeCallback;
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onWriteSuccess(value);
                } else {
                    callback.onWriteFailure("write status " + status);
                }
            });
        }
    };
}

/*
 * Keeps one BLE link to a bound device and sends commands over it one at a time. connect opens a
 * GATT connection and starts a one-second watchdog timer. GattEventCallback routes connection,
 * discovery, write and notification events back into the manager; after discovery, notifications
 * are enabled before the link counts as connected. write adds packets to commandQueue, and
 * sendNext writes them one by one under the operationInProgress gate; each write completion, reply
 * or 2-second timeout moves the queue on. Replies are parsed, matched against pendingResponses in
 * send order and posted to each request's WriteCallback, while disconnects go through
 * tryReconnect, which backs off and calls reconnect.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.ByteArrays;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.CallerLogger;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.DeviceInfo2;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.DeviceConfigStore;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.PrefsHelper;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.MainThread;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @description 整个BLE框架的核心，他帮助我们完成蓝牙连接服务开启，消息队列式发送，消息监听和分发处理等等。
 * 控制蓝牙的连接/断开/重连、数据收发、队列调度
 */
public class BleConnectionManager {

    public static final UUID TARGET_UUID = UUID.fromString("00001530-1212-efde-1523-785feabcd123");

    /**
     * Static monitor held only while the old gatt is closed and nulled in connect and
     * releaseResources; other code reads gatt without it.
     */
    private static final Object LOCK = new Object();
    private static BleConnectionManager sInstance = null;

    /**
     * Called from tryReconnect when the reconnect counter reaches 20, just after connect-timeout
     * callbacks are posted.
     */
    public ReconnectFailListener reconnectFailListener;
    private ConnectionListener connectionListener;
    /**
     * When false, tryReconnect stops after logging and the connect-timer expiry skips reconnect;
     * DFU-mode handling sets it false.
     */
    public boolean autoReconnect = true;
    /**
     * Set true only inside the time-sync callback started by onDescriptorWrite; this class never
     * sets it back to false.
     */
    public boolean serviceReady;
    boolean discovering;
    BluetoothGatt gatt;
    ProtocolParser protocolParser;
    GattEventCallback gattCallback;

    private Runnable timeoutRunnable;

    /**
     * Results of enabling the first and the secondary notification, each retried once after 200 ms
     * in handleServicesDiscovered.
     */
    private boolean firstNotifyOk;
    private boolean secondNotifyOk;

    /**
     * Counts consecutive failed links in tryReconnect; reset to 0 by handleConnected and when it
     * reaches 20.
     */
    private int reconnectCount = 0;
    /**
     * 0 = idle or dropped, 1 = connecting (set in startConnecting), 2 = link up (set in
     * handleConnected). connected turns true only later, once notifications are on.
     */
    private int connectState = 0;
    /**
     * Starts true and is never changed here; while false, connection-state, discovery and scan
     * events are ignored.
     */
    private boolean resolving = true;
    private Context context;
    private BLEDevice currentDevice;
    /**
     * Last address passed to startConnecting; getDeviceAddress falls back to it when no device
     * config is stored.
     */
    private String savedAddress;
    /**
     * Stops the scan listener from connecting twice in one scan; connect also sets it when it
     * stops an active scan.
     */
    private boolean deviceFound;
    private boolean connected;
    private long connectStartTime;
    /**
     * Counts discovery or notification setup failures; reset on a new link, on successful
     * discovery and in releaseResources.
     */
    private int serviceFailCount;

    private BleScanner scanner;
    private BluetoothAdapter bluetoothAdapter;
    private CopyOnWriteArrayList<BleCallback> callbacks;
    /**
     * Single-write gate: set when sendNext hands a packet to the GATT and cleared by
     * onSendSuccess, the timeout runnable, the handler timeout, a failed write, clearQueues or a
     * fresh discovery.
     */
    private boolean operationInProgress;

    /**
     * FIFO of packets not yet written; enqueue appends and sendNext polls from the head.
     */
    private final LinkedList<CharacteristicPacket> commandQueue;

    /**
     * Packets already written whose flag (0, 3 or 200) expects a reply; each incoming notification
     * polls the oldest one, so replies pair with requests in send order.
     */
    private LinkedList<CharacteristicPacket> pendingResponses;
    /**
     * Holds a flag-200 request across several notifications until a BleDataResult marked complete
     * arrives.
     */
    private CharacteristicPacket pendingRequest;

    /**
     * Set by flag-4 packets and only logged here.
     */
    private boolean waitComplete;
    /**
     * True between a flag-1 and a flag-3 packet; normal flag-0 commands are parked in
     * cachedCommands meanwhile so they cannot interleave with the sequence.
     */
    private boolean orderMode;
    private LinkedList<CharacteristicPacket> cachedCommands;

    /**
     * Resolved lazily by write and dropped in closeConnection and releaseResources, so a new link
     * resolves it again.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    /**
     * Number of one-second timer ticks allowed for a connection attempt before it is abandoned.
     */
    private final int connectTimeoutSeconds;
    private Timer connectTimer;
    private int connectWaitSeconds;
    /**
     * Number of scans in a row that missed the device; sets the delay before the next scan.
     */
    private int scanRetryCount;
    /**
     * Time of the first attempt in the current reconnect run; only the first attempt sets it, and
     * onGattConnectedSuccess clears it.
     */
    private long reconnectStart;

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that first calls
     * getInstance; removeCallbacksAndMessages(null) on it also cancels delayed retries queued
     * here.
     */
    private Handler handler;

    /**
     * True while a sequence (flag 1 or 2) is being queued; only logged in this class.
     */
    private boolean delaySend;

    private BleConnectionManager() {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss|SSS", Locale.CHINESE);
        scanRetryCount = 0;
        gattCallback = new GattEventCallback();
        delaySend = false;

        protocolParser = ProtocolParser.getInstance();
        // Posted on MainHandler 2 s after each successful write and removed when a notification
        // arrives. When it fires it drops every awaited reply, opens the gate, trims an overlong
        // queue and sends the next packet.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                Logger.log("发送超时了..");
                // Locks the same monitor as the synchronized queue methods, so clearing cannot
                // overlap enqueue or sendNext.
                synchronized (BleConnectionManager.this) {
                    pendingResponses.clear();
                }
                operationInProgress = false;
                trimQueue();

                sendNext();
            }
        };
        scanner = BleScanner.getInstance();
        context = BleHelper.appContext;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        callbacks = new CopyOnWriteArrayList<>();
        commandQueue = new LinkedList<>();

        pendingResponses = new LinkedList<>();

        cachedCommands = new LinkedList<>();

        MainHandler.getInstance();

        // Any message reaching this handler while a write is outstanding is treated as a command
        // timeout. With more than 10 packets queued, everything is dropped and the link is
        // disconnected before the gate opens.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (operationInProgress) {
                    Logger.log("命令发送超时了 , 当前队列长度 = " + commandQueue.size());
                    if (commandQueue.size() > 10) {
                        Logger.log("当前队列长度超过10个 , 清空队列");
                        clearQueues();
                        disconnect();
                    }
                    operationInProgress = false;
                    sendNext();
                }
                super.handleMessage(msg);
            }
        };
        // Scan listener: a scanned device whose address matches the stored one triggers a single
        // connect. When a scan ends with no match, another reconnect is scheduled after a growing
        // delay.
        new BleScanner.ScanListener() {
            @Override
            public void onDeviceFound(BLEDevice device) {
                if (hasDevice() && resolving) {
                    if (deviceFound) {
                        return;
                    }
                    if (device != null && !TextUtils.isEmpty(device.mDeviceAddress)) {
                        if (device.mDeviceAddress.equals(getDeviceAddress())) {
                            deviceFound = true;
                            scanRetryCount = 0;
                            Logger.log("找到设备, 停止扫描, 去连接设备......");
                            Logger.setScanning(false);
                            connect(device);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                if (hasDevice()) {
                    Logger.log("扫描结束");
                    CallerLogger.log("isScanDevice:" + deviceFound);

                    if (resolving) {
                        if (deviceFound == false) {//未扫描到该设备
                            scanRetryCount++;
                            // Delay in milliseconds rises by 1000 per missed scan: the 1st miss
                            // waits 1000, the 30th waits 30000, and from the 61st on it stays at
                            // 60000.
                            int delay = scanRetryCount * 1000;
                            if (delay > 60 * 1000) {
                                delay = 60 * 1000;
                            }

                            Logger.log("未扫描到设备，过[" + delay + "]秒后再去扫描");
                            handler.postDelayed(() -> reconnect(), delay);
                        }
                    }
                }
            }
        };
        connectWaitSeconds = 0;
        // 20 ticks of the one-second connect timer.
        connectTimeoutSeconds = 20;
        connectTimer = null;
        reconnectStart = 0;

        serviceFailCount = 0;
    }

    /**
     * Lazy singleton guarded by the class lock; the first caller's thread decides which looper
     * handler uses.
     */
    public static synchronized BleConnectionManager getInstance() {
        if (sInstance == null) {
            sInstance = new BleConnectionManager();
        }
        return sInstance;
    }

    /**
     * Prefers the address in the stored device config and otherwise uses savedAddress; with
     * neither set it returns null.
     */
    private String getDeviceAddress() {
        if (DeviceConfigStore.loadDeviceConfig(context) == null) {
            return savedAddress;
        }
        return DeviceConfigStore.loadDeviceConfig(context).mDeviceAddress;
    }

    /**
     * Empties the unsent queue, the awaited replies and the sequence cache, and opens the gate so
     * a later sendNext can write again.
     */
    public synchronized void clearQueues() {
        commandQueue.clear();
        pendingResponses.clear();
        cachedCommands.clear();
        operationInProgress = false;
    }

    /**
     * Full teardown: resets state, closes gatt under LOCK, calls GattCloser.refreshGatt and nulls
     * gatt so the next connect opens a new one. Unlike closeConnection, it posts no onDisconnected
     * callbacks.
     */
    public void releaseResources() {
        Logger.log("关闭蓝牙资源");
        connectState = 0;

        clearQueues();

        writeCharacteristic = null;
        deviceFound = false;
        serviceFailCount = 0;
        operationInProgress = false;
        connected = false;
        synchronized (LOCK) {
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (Exception e) {
                    Logger.log(e.getMessage());
                }
                GattCloser.refreshGatt(gatt);
                gatt = null;
            }
        }
    }

    /**
     * Asks the stack to drop the link; normal cleanup and reconnect then come through
     * onConnectionStateChange. The queues are cleared first so nothing is written during teardown.
     */
    public void disconnect() {
        clearQueues();
        if (gatt != null) {
            GattCloser.refreshGatt(gatt);
            // On API 20 and below the disconnect is posted to handler's thread, the same thread
            // connect uses for connectGatt there.
            if (isLegacyAndroid()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gatt != null) {
                            gatt.disconnect();
                        }
                    }
                });
            } else {
                if (gatt != null) {
                    gatt.disconnect();
                }
                // For one brand/model pair reported by DeviceInfo2, resources are released at once
                // and onDisconnected is posted here instead of waiting for the state-change
                // callback.
                if (DeviceInfo2.getBrand().equalsIgnoreCase("Honor")
                        && DeviceInfo2.getModel().equalsIgnoreCase("CHM-TL00")) {
                    releaseResources();
                    handler.post(() -> {
                        for (BleCallback callback : callbacks) {
                            callback.onDisconnected(getDeviceAddress());
                        }
                    });
                }
            }
        }

    }

    /**
     * True once the link is up, even if services and notifications are not ready yet; isConnected
     * reports that later stage.
     */
    public boolean isStateConnected() {
        return connectState == 2;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Returns false when no device is bound, Bluetooth is off, or a connect is running or done.
     * With the screen off it connects straight to the stored device; otherwise it starts a scan
     * and the scan listener connects on a match. It returns true even when no device config is
     * stored.
     */
    public boolean reconnect() {
        if (!BleHelper.hasDeviceInfo()) {
            Logger.log("未绑定设备,不重连....");
            return false;
        }
        if (!scanner.isBluetoothEnabled()) {
            Logger.log("蓝牙未开启,不重连....");
            return false;
        }

        if (isConnecting()) {
            Logger.log("正在连接中,不重连......");
            return false;
        }
        if (isStateConnected()) {
            Logger.log("蓝牙连接成功,不重连......");
            return false;
        }

        Logger.log("设备未被连接,正在尝试重连......");
        BLEDevice device = DeviceConfigStore.loadDeviceConfig(context);
        if (!GattCloser.isScreenOn() && device != null) {
            CallerLogger.log("connect.......");
            connect(device);
        } else if (device != null) {
            CallerLogger.log("scanDevices.......");
            Logger.startScan();
        } else {
            CallerLogger.log("设备为null");
        }
        if (reconnectStart == 0) {
            reconnectStart = System.currentTimeMillis();
        }
        return true;
    }

    /**
     * Zeroes the tick count as well, so the next timer starts counting from 0.
     */
    public void cancelConnectTimer() {
        connectWaitSeconds = 0;
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * currentDevice is stored before the guards, so the DFU-mode path can report it. A null device
     * throws NullPointerException at the address check, and false means no attempt was started.
     */
    public boolean connect(BLEDevice device) {
        currentDevice = device;
        if (!scanner.isBluetoothEnabled()) {
            Logger.log("蓝牙未打开,不连接......");
            return false;
        }
        if (TextUtils.isEmpty(device.mDeviceAddress)) {
            Logger.log("蓝牙地址为空,不连接......");
            return false;
        }
        if (isConnecting()) {
            Logger.log("设备正在连接中,不连接......");
            return false;
        }
        if (isStateConnected()) {
            Logger.log("蓝牙连接成功,不连接......");
            return false;
        }

        BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(device.mDeviceAddress);
        if (remoteDevice == null) {
            Logger.log("获取的远程设备不存在,不连接......");
            return false;
        }

        String name = remoteDevice.getName();
        boolean nameOk = !TextUtils.isEmpty(name);
        // Closes any previous gatt and sleeps 200 ms on the calling thread before a new
        // connectGatt, so two GATT clients never overlap.
        synchronized (LOCK) {
            if (gatt != null) {
                gatt.close();
                gatt = null;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stops an active scan and marks the device found, so the scan listener does not start a
        // second connect.
        if (BleScanner.getInstance().isScanning()) {
            deviceFound = true;
            Logger.setScanning(false);
        }
        // State 1 and the timeout timer are set up before connectGatt, so early callbacks and the
        // guards in connect and reconnect see a running attempt.
        startConnecting(device.mDeviceAddress);
        if (isLegacyAndroid()) {
            handler.post(() -> {
                CallerLogger.log("connectGatt......");
                gatt = remoteDevice.connectGatt(context, false, gattCallback);
            });
        } else {
            CallerLogger.log("connectGatt......");
            // autoConnect is false, so this is a direct attempt that the stack stops on its own if
            // the device is not reachable.
            gatt = remoteDevice.connectGatt(context, false, gattCallback);
        }

        return true;
    }

    public void resetState() {
        connectState = 0;
    }

    private void notifyGattStateChanged(BluetoothGatt gatt, int status) {
        handler.post(() -> {
            for (BleCallback callback : callbacks) {
                callback.onGattStateChanged(gatt, status);
            }
        });
    }

    private boolean isConnecting() {
        return connectState == 1;
    }

    /**
     * Posts onConnectTimeout to every callback on handler's thread.
     */
    public void notifyConnectTimeout() {
        Logger.log("连接超时处理");
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BleCallback callback : callbacks) {
                    callback.onConnectTimeout();
                }
            }
        });
    }


    /**
     * Runs on every drop or failed attempt. It first tells callbacks about the disconnect and
     * clears the queues, records the drop count in prefs and then checks whether to retry.
     * Attempts 1–19 wait in the background and then call reconnect; the 20th resets the count and
     * reports failure.
     */
    private void tryReconnect() {
        closeConnection();
        if (!hasDevice()) {
            return;
        }

        long connecteTime = (long) PrefsHelper.get(context, "connecteTime", 0L);

        // Whole minutes since the last successful link, e.g. a link made 125000 ms ago gives
        // 125000/1000/60 = 2.
        long minute = (System.currentTimeMillis() - connecteTime) / 1000L / 60L;
        int unLineNum = (int) PrefsHelper.get(context, "unLine", 0) + 1;
        PrefsHelper.put(context, "unLine", unLineNum);
        Logger.log("蓝牙连接持续时长[" + minute + "]分钟,断线次数:" + unLineNum);

        if (!scanner.isBluetoothEnabled()) {
            Logger.log("蓝牙未开启");
            return;
        }
        if (TextUtils.isEmpty(getDeviceAddress())) {
            Logger.log("蓝牙地址为空");
            return;
        }
        if (isStateConnected()) {
            Logger.log("蓝牙连接成功");
            return;
        }
        if (!autoReconnect) {
            Logger.log("断线不再重连");
            return;
        }
        reconnectCount++;
        Logger.log("蓝牙连接失败,重连次数:" + reconnectCount);
        if (reconnectCount < 20) {
            AsyncTaskRunner runner = new AsyncTaskRunner();
            runner.setCallback(new AsyncTaskRunner.TaskCallback() {
                @Override
                public Object runInBackground(String... params) {
                    long time;
                    // Reads reconnectCount when the task runs: attempts 5, 10 and 15 wait 60 s and
                    // the others wait 10 s.
                    if (reconnectCount % 5 == 0) {
                        time = 1000L * 60;
                    } else {
                        time = 10000L;
                    }
                    try {
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void onResult(Object result) {
                    Logger.log("");
                    reconnect();
                }
            });
            runner.execute2("");
        } else {
            reconnectCount = 0;
            notifyConnectTimeout();
            if (reconnectFailListener != null) {
                reconnectFailListener.onReconnectFailed();
            }
        }
    }

    public synchronized void write(byte[] bytes, WriteCallback callback) {
        write(0, bytes, callback);
    }

    /**
     * Data is only queued once the link is up and notifications are enabled; otherwise it is
     * logged and dropped without calling the callback. The write characteristic is looked up once
     * per link and reused.
     */
    public synchronized void write(int flag, byte[] bytes, final WriteCallback callback) {
        if (isConnected()) {
            if (gatt == null) {
                CallerLogger.log("mBluetoothGatt is null!");
                return;
            }
            if (writeCharacteristic == null) {
                writeCharacteristic = BleUuids.getWriteCharacteristic(gatt);
                if (writeCharacteristic == null) {
                    CallerLogger.log("mWriteNormalGattCharacteristic is nul");
                    return;
                }
            }
            enqueueWrite(flag, gatt, writeCharacteristic, bytes, callback);
        } else {
            CallerLogger.log("设备未连接....");
        }
    }

    /**
     * Scheduling depends on request.flag; the flag argument is only logged. 0 = normal, 1/2/3 =
     * start, middle and end of a sequence, 4 = wait-complete, 200 = multi-part reply. Other flags
     * are not queued, but sendNext still runs and true is returned.
     */
    public synchronized boolean enqueue(int flag, CharacteristicPacket request) {
        if (request == null) {
            return false;
        }
        Logger.log("enqueue，flag:" + flag + ",request.flag:" + request.flag
                + ",isWaitComplete:" + waitComplete);

        delaySend = false;
        switch (request.flag) {
            case 0: {

                Logger.log("正常命令，isOrder:" + orderMode);

                // During a sequence, normal commands wait in the cache. The 5th cached command
                // ends order mode and flushes the cache behind the sequence packets already
                // queued.
                if (orderMode) {
                    Logger.log("连续命令还未发送完成，放入缓存 size:" + cachedCommands.size());
                    cachedCommands.add(request);
                    if (cachedCommands.size() >= 5) {
                        orderMode = false;
                        delaySend = false;
                        moveCachedToQueue();
                    }
                } else {
                    commandQueue.add(request);
                    Logger.log("添加了1条消息,消息队列里面有<" + commandQueue.size() + ">条消息等待发送 mOperationInProgress:" + operationInProgress);
                }
                break;
            }

            case 1: {
                delaySend = true;
                Logger.log("发现连续命令，开始");
                orderMode = true;
                commandQueue.add(request);
                break;
            }

            case 2: {
                Logger.log("发现连续命令，继续");
                commandQueue.add(request);
                delaySend = true;
                break;
            }

            // The end packet is queued before the cache is flushed, so commands parked during the
            // sequence go out after the whole sequence.
            case 3: {
                Logger.log("发现连续命令，结束");
                orderMode = false;
                delaySend = false;
                commandQueue.add(request);
                moveCachedToQueue();
                break;
            }

            case 4: {
                waitComplete = true;
                commandQueue.add(request);
                break;
            }

            case 200: {
                commandQueue.add(request);
                break;
            }

        }
        sendNext();
        return true;
    }

    /**
     * Moves every cached packet to the tail of commandQueue in arrival order and leaves the cache
     * empty.
     */
    private void moveCachedToQueue() {
        if (!cachedCommands.isEmpty()) {
            while (true) {
                CharacteristicPacket request = cachedCommands.poll();
                if (request == null) {
                    return;
                }
                commandQueue.add(request);
            }
        }
    }

    /**
     * Wraps the bytes, characteristic, callback and flag in a CharacteristicPacket and passes it
     * to enqueue; a null characteristic is only logged.
     */
    private synchronized void enqueueWrite(int flag, BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value, WriteCallback callback) {
        if (c == null || (c.getProperties() | 8) <= 0) {
            if (c != null) {
                Logger.log("发送数据失败 , c.getProperties():" + c.getProperties());
            } else {
                Logger.log("发送数据失败 , c is null");
            }
        } else {
            CharacteristicPacket request = CharacteristicPacket.create(c, value, callback, flag);
            enqueue(flag, request);
        }
    }

    private boolean hasDevice() {
        return BleHelper.hasDeviceInfo();
    }

    /**
     * Writes at most one packet while the gate is closed, and does nothing when the queue is
     * empty.
     */
    private synchronized void sendNext() {
        Logger.log(toString() + "...mOperationInProgress:" + operationInProgress + ",发送队列size:" + commandQueue.size());

        if (operationInProgress) {
            return;
        }

        if (commandQueue.size() == 0) {
            return;
        }

        CharacteristicPacket request;
        try {
            request = commandQueue.poll();
        } catch (NoSuchElementException e) {
            request = null;
            e.printStackTrace();
        }
        if (request != null) {
            BluetoothGattCharacteristic characteristic = request.characteristic;
            // Packets built by write share one characteristic object, so its value must be set
            // right before each write.
            characteristic.setValue(request.value);
            operationInProgress = true;
            int flag = request.flag;
            // Only flags 0, 3 and 200 get a reply slot, added before writing so the reply order
            // matches the send order; flags 1, 2 and 4 expect no reply entry.
            if (flag == 0
                    || flag == 3
                    || flag == 200) {
                pendingResponses.add(request);
            }

            Logger.log("发送数据:" + ByteUtils.bytesToSpacedHex(request.value));

            boolean result = doWrite(characteristic);
            Logger.log("result:" + result + ",sendQueue.size:" + pendingResponses.size());

            // A refused write reports status 0 to the callback and goes straight on to the next
            // packet; an accepted write restarts the 2-second reply timeout.
            if (!result) {
                operationInProgress = false;
                if (request.callback != null) {
                    request.callback.onResult(0, null);
                }
                sendNext();
            } else {
                MainHandler.getInstance().removeCallbacks(timeoutRunnable);
                MainHandler.getInstance().postDelayed(timeoutRunnable, 2000);
            }
        }
    }


    /**
     * Returns true as soon as the stack accepts the write. A false result or an Exception
     * disconnects and starts a reconnect before returning false; any other Throwable does the same
     * and is then rethrown.
     */
    private boolean doWrite(BluetoothGattCharacteristic characteristic) {
        boolean result = false;
        if (characteristic == null) {
            CallerLogger.log("internalWriteCharacteristic....characteristic is null");
            return false;
        }
        BluetoothGatt bluetoothGatt = gatt;
        if (bluetoothGatt == null) {
            CallerLogger.log("internalWriteCharacteristic....mBluetoothGatt is null");
            return false;
        }

        final int writeType = characteristic.getWriteType();

        characteristic.setWriteType(writeType);

        // a write that fails or throws drops the link and starts a reconnect
        try {
            try {
                result = bluetoothGatt.writeCharacteristic(characteristic);
                if (result) return result;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("writeCharacteristic 发送异常....断线重连");
                connectState = 0;
            }
        } catch (Throwable e) {
            Logger.log("writeCharacteristic 发送异常....断线重连");
            disconnect();
            reconnect();
            throw e;
        }
        Logger.log("writeCharacteristic 发送异常....断线重连");
        disconnect();
        reconnect();
        return result;
    }

    /**
     * Beyond 10 queued packets, the 8 oldest are dropped: 13 queued leaves 5, and 11 leaves 3.
     */
    private synchronized void trimQueue() {
        if (commandQueue.size() > 10) {
            Logger.log("发送队列数量超限，强制移除旧命令，保留最后2个命令");
            for (int i = 0; i < 8; i++) {
                commandQueue.pollFirst();
            }
        }
    }

    /**
     * Runs for every write completion whatever its status, opens the gate and waits 500 ms before
     * the next send. The reply timeout stays posted until a notification arrives.
     */
    private synchronized void onSendSuccess() {
        Logger.log("发送消息成功 ,isDelaySend:" + delaySend + ", 还有[" + commandQueue.size() + "]条消息未发送");
        trimQueue();
        operationInProgress = false;
        MainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendNext();
            }
        }, 500);
    }

    /**
     * Counts the failure and drops the link; recovery then comes from the disconnect state change
     * through tryReconnect.
     */
    final void onServiceStartFailed() {
        ++serviceFailCount;
        Logger.log("开启服务失败，次数 = " + serviceFailCount);
        disconnect();
    }

    private void onServiceStartFailedRetry() {
        ++serviceFailCount;
        Logger.log("开启服务失败，次数 = " + serviceFailCount);
        disconnect();
    }

    private void onGattError(int status, int newState) {
        hasDevice();
    }

    /**
     * API level 20 or below; on these versions connectGatt, disconnect and discoverServices are
     * posted to handler.
     */
    private boolean isLegacyAndroid() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH;
    }

    /**
     * Marks the attempt as running, tells callbacks, and starts the timeout timer only if none is
     * running, so retries inside one window share the same 20-tick limit.
     */
    private void startConnecting(String address) {
        Logger.log("设备未被连接,正在连接中...");
        savedAddress = address;
        connectStartTime = System.currentTimeMillis();
        deviceFound = false;
        connected = false;
        connectState = 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BleCallback callback : callbacks) {
                    callback.onConnecting(getDeviceAddress());
                }
            }
        });


        if (connectTimer == null) {
            startConnectTimer();
        }

        if (reconnectStart == 0) {
            reconnectStart = System.currentTimeMillis();
        }
    }

    /**
     * Handler callbacks are removed before onDisconnected is posted; in the other order the new
     * post would be removed too. Pending delayed retries are cancelled along with them.
     */
    public void closeConnection() {
        Logger.log("蓝牙断开连接......");
        handler.removeCallbacksAndMessages(null);
        connectState = 0;
        handler.post(() -> {
            for (BleCallback callback : callbacks) {
                callback.onDisconnected(getDeviceAddress());
            }
        });

        clearQueues();

        writeCharacteristic = null;
        deviceFound = false;
        connected = false;
    }

    /**
     * Ticks once at once and then every second on a Timer thread; the 20th tick, about 19 s in,
     * cancels the timer. Teardown and an optional reconnect then run on handler. The timeout
     * callback is only posted when no device is bound.
     */
    private void startConnectTimer() {
        if (connectTimer == null) {
            connectTimer = new Timer();
        }
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                connectWaitSeconds++;
                Logger.log(" 连接中 ====> , 连接时间 = " + connectWaitSeconds);
                if (connectWaitSeconds >= connectTimeoutSeconds) {
                    Logger.log("连接中 ====>  连接超时");
                    cancelConnectTimer();
                    handler.post(() -> {
                        if (hasDevice()) {
                            disconnect();
                        } else {
                            disconnect();
                            notifyConnectTimeout();
                        }
                        closeConnection();
                        releaseResources();

                        if (hasDevice() && autoReconnect) {
                            reconnect();
                        }
                    });
                }

            }
        }, 0, 1000);
    }

    /**
     * A device found in DFU mode is disconnected, auto-reconnect is switched off and the device is
     * passed to each callback's onDeviceFound.
     */
    private void notifyDfuMode() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                disconnect();
                BleConnectionManager.getInstance().autoReconnect = false;
                for (BleCallback callback : callbacks) {
                    callback.onDeviceFound(currentDevice);
                }
            }
        });
    }

    public void registerConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    /**
     * Ignores null and duplicates; the copy-on-write list lets posted loops iterate while
     * callbacks are added.
     */
    public void addCallback(BleCallback callback) {
        if (callback != null) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    /**
     * Any state change stops the connect timer. Success with STATE_CONNECTED (2) goes on to
     * discovery, STATE_DISCONNECTED (0) closes gatt and retries, any non-zero status retries, and
     * other states only stop the timer.
     */
    private void handleConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (resolving) {
            cancelConnectTimer();
            if (status == 0) {
                if (newState != 0) {
                    if (newState == 2) {
                        handleConnected();
                    }
                } else {
                    gatt.close();
                    tryReconnect();
                }
            } else {
                onGattError(status, newState);
                tryReconnect();
            }
        }
    }

    /**
     * Records the connect time used by tryReconnect's log, cancels pending handler work and resets
     * the retry counters. It then starts service discovery and tries once more after 200 ms if the
     * first call is refused.
     */
    private void handleConnected() {
        Logger.log("蓝牙连接成功处理 ====> 从连接开始到连上蓝牙总用时 = "
                + (System.currentTimeMillis() - connectStartTime) / 1000);
        PrefsHelper.put(context, "connecteTime", System.currentTimeMillis());
        handler.removeCallbacksAndMessages(null);
        reconnectCount = 0;
        serviceFailCount = 0;
        connectState = 2;
        if (gatt != null) {
            if (isLegacyAndroid()) {
                handler.post(() -> {
                    discovering = gatt.discoverServices();
                    if (!discovering) {
                        Logger.log("开启通知服务失败，则再去尝试1次");
                        handler.postDelayed(new DelayedServiceDiscovery(this), 200);
                    }
                });
            } else {
                discovering = gatt.discoverServices();
                if (!discovering) {
                    Logger.log("开启通知服务失败，则再去尝试1次");
                    handler.postDelayed(() -> {
                        discovering = gatt.discoverServices();
                        if (!discovering) {
                            // A second refusal counts as a service failure and drops the link.
                            onServiceStartFailed();
                        }
                    }, 200);
                }
            }
        }
    }

    /**
     * Releases the gate and drains commands queued earlier, then enables the first notification
     * and, if the secondary service is present, the second. Each gets one retry after 200 ms;
     * success ends in onGattConnectedSuccess, and a failed retry drops the link.
     */
    private void handleServicesDiscovered(BluetoothGatt gatt, int status) {
        Logger.log("开启服务成功");
        if (GattCloser.isDfuMode(gatt)) {
            Logger.log("device in dfu mode");
            notifyDfuMode();
        } else {
            operationInProgress = false;
            sendNext();

            notifyGattStateChanged(gatt, status);
            serviceFailCount = 0;

            firstNotifyOk = BleUuids.enableNotification(gatt, true);
            Logger.log("开启第1个通知" + (firstNotifyOk ? "成功" : "失败"));

            if (firstNotifyOk) {
                boolean serviceExist = false;
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService s : services) {
                    if (s.getUuid().equals(BleUuids.SECONDARY_SERVICE_UUID)) {
                        serviceExist = true;
                        break;
                    }
                }
                if (serviceExist) {
                    secondNotifyOk = BleUuids.enableSecondaryNotification(gatt, true);
                    Logger.log("开启第2个通知" + (secondNotifyOk ? "成功" : "失败"));
                    if (secondNotifyOk == false) {
                        handler.postDelayed(() -> {
                            Logger.log("开启第2个通知失败，则再去尝试1次");
                            secondNotifyOk = BleUuids.enableSecondaryNotification(gatt, true);
                            Logger.log("开启第2个通知" + (secondNotifyOk ? "成功" : "失败"));
                            if (secondNotifyOk == false) {
                                onServiceStartFailedRetry();
                            } else {
                                onGattConnectedSuccess(gatt);
                            }
                        }, 200);
                    } else {
                        onGattConnectedSuccess(gatt);
                    }
                } else {
                    onGattConnectedSuccess(gatt);
                }
            } else {
                handler.postDelayed(() -> {
                    Logger.log("开启第1个通知失败，则再去尝试1次");
                    firstNotifyOk = BleUuids.enableNotification(gatt, true);
                    Logger.log("开启第1个通知" + (firstNotifyOk ? "成功" : "失败"));
                    if (firstNotifyOk == false) {
                        onServiceStartFailedRetry();
                    } else {
                        onGattConnectedSuccess(gatt);
                    }
                }, 200);
            }
        }
    }

    /**
     * Setting connected here is what lets write start queueing data; the listener is called on
     * this thread, while callbacks are posted to handler.
     */
    private void onGattConnectedSuccess(BluetoothGatt gatt) {
        reconnectStart = 0;
        long during = (System.currentTimeMillis() - connectStartTime) / 1000L;

        Logger.log("蓝牙连接成功，总用时 = " + during);
        cancelConnectTimer();
        connected = true;
        if (connectionListener != null) {
            connectionListener.onConnected();
        }
        handler.post(() -> {
            for (BleCallback callback : callbacks) {
                callback.onGattConnected(gatt);
            }
        });
    }

    /**
     * Every notification takes the oldest awaited request and cancels the reply timeout. For a
     * flag-200 request whose reply spans three notifications with nothing else pending, the first
     * stores it as pendingRequest and gets a partial result. The second and third find no pending
     * entry and go to pendingRequest, which the complete one clears.
     */
    private synchronized void handleCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
        // Data is copied into a fixed 20-byte buffer before parsing.
        byte[] array = new byte[20];
        ByteArrays.copyBytes(c.getValue(), array);

        Logger.log("接收到手环数据===" + ByteUtils.bytesToSpacedHex(array));
        Object parsedObject = protocolParser.parse(array);
        CharacteristicPacket peek = pendingResponses.poll();

        CallerLogger.log(parsedObject == null ? "result is null" : parsedObject.toString());
        CallerLogger.log(peek == null ? "request is null" : peek.toString());
        MainHandler.getInstance().removeCallbacks(timeoutRunnable);

        if (peek != null) {
            CallerLogger.log("flag:" + peek.flag);

            int flag = peek.flag;

            // A flag-3 reply always ends its sequence: a missing parse result becomes an empty
            // BleDataResult, and the result is marked complete and sent to that request alone.
            if (flag == 200) {
                pendingRequest = peek;
            } else if (flag == 3) {
                BleDataResult r = null;
                if (parsedObject == null) {
                    r = new BleDataResult();
                } else if (parsedObject instanceof BleDataResult) {
                    r = (BleDataResult) parsedObject;
                }
                if (r != null) {
                    r.complete = true;
                    dispatchResult(peek, r);
                    return;
                }
            }
        }

        if (parsedObject instanceof BleDataResult) {
            BleDataResult r = (BleDataResult) parsedObject;
            if (r.complete) {
                if (peek != null) {
                    pendingRequest = peek;
                }
                dispatchResult(pendingRequest, parsedObject);
                pendingRequest = null;
            } else {
                dispatchResult(pendingRequest, parsedObject);
            }
        } else {
            // Anything that is not a BleDataResult goes to the request just polled, or nowhere
            // when none was pending.
            dispatchResult(peek, parsedObject);
        }
    }

    /**
     * Posts status 1 and the parsed result to the request's callback on the main thread; a null
     * request or callback drops the result.
     */
    private void dispatchResult(CharacteristicPacket request, final Object result) {
        if (request != null && request.callback != null) {
            MainThread.post(() -> {
                request.callback.onResult(1, result);
            });
        }
    }

    public interface ReconnectFailListener {

        void onReconnectFailed();
    }

    /**
     * Runs on the stack's callback thread and forwards each event to the manager.
     */
    private class GattEventCallback extends BluetoothGattCallback {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
            handleCharacteristicChanged(gatt, c);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            String bytesToSpacedHex = ByteUtils.bytesToSpacedHex(c.getValue());
            onSendSuccess();
            CallerLogger.log("onCharacteristicWrite:" + bytesToSpacedHex);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Logger.log("onConnectionStateChange , [status = " + status + ", newState = " + newState +
                    ",isResolverState = " + resolving + "]" + toString());
            handleConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Logger.log("onDescriptorWrite ,status: " + status + " , isResolverState = " + resolving);
            BleHelper.syncTime(new WriteCallback() {
                @Override
                public void onResult(int status, Object result) {
                    Logger.log("设置时间完成..." + status);

                    serviceReady = true;
                    for (BleCallback callback : callbacks) {
                        callback.onDeviceReady();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Logger.log("onServicesDiscovered , [status = " + status + ",isResolverState = " + resolving + "]");
            if (resolving) {
                if (status == 0) {
                    handleServicesDiscovered(gatt, status);
                } else {
                    onServiceStartFailed();
                }
            }
        }
    }
}

/*
 * Keeps one Bluetooth LE GATT link to a bound wristband. It finds the stored address by scanning
 * or connecting directly, with a 20-second watchdog, then discovers services and enables
 * notifications; once the device time has been set, listeners are told the device is ready. Writes
 * pass through a queue that allows one write in flight: enqueueRequest routes each packet by its
 * flag, sendNext writes it, onCharacteristicWrite releases the next one 500 ms later, and packets
 * that expect replies wait in pendingQueue until onCharacteristicData pairs the next notification
 * with them. After a disconnect, bound devices get delayed reconnect attempts, up to 20. GATT
 * binder callbacks, the handler, a Timer thread and MainHandler all share the queues and state
 * flags, so most queue methods are synchronized on the instance while replacing or closing
 * bluetoothGatt is guarded by LOCK.
 */
package com.ixdelix.peripheral.wristbandmodule.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.AsyncTaskRunner;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleCallback;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleDataResult;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleHandler;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleScanner;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleUuids;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.ByteUtils;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.CharacteristicPacket;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.GattCloser;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.Logger;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.MainHandler;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.ProtocolParser;
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.WriteCallback;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.ByteArrays;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.CallerLogger;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.DeviceConfigStore;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.DeviceInfo2;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.MainThread;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothConnectionManager {


    /**
     * Stamped in onConnecting and used only to log how many whole seconds a connection took, in
     * onConnected and onConnectSuccess.
     */
    private long connectStartTime;
    /**
     * Makes the scan listener act on only the first matching advertisement. It is set on a match
     * or when connect interrupts a running scan, and reset by onConnecting, disconnect and
     * closeGatt so the next scan can match again.
     */
    private boolean isDeviceScanned;
    /**
     * Reply watchdog: sendNext reposts it 2000 ms after each accepted write and
     * onCharacteristicData cancels it. If it fires, every awaited reply is abandoned, the
     * in-flight flag is cleared and the queue moves on, so one silent device answer cannot stall
     * later writes.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.log("发送超时了..");
            // pendingQueue is otherwise touched only inside methods synchronized on this instance,
            // so the clear takes the same monitor.
            synchronized (BluetoothConnectionManager.this) {
                pendingQueue.clear();
            }

            operationInProgress = false;
            trimSendQueue();
            sendNext();
        }
    };
    /**
     * Set true once the time-setting write started from onDescriptorWrite reports back, just
     * before listeners get onDeviceReady.
     */
    public boolean notificationsReady;
    ProtocolParser dataParser = ProtocolParser.getInstance();
    /**
     * Checked by onDisconnected and by the connect watchdog before they retry; notifyDfuMode turns
     * it off so a device in upgrade mode is left alone.
     */
    public boolean reconnectEnabled = true;
    BluetoothGatt bluetoothGatt;
    boolean serviceDiscoveryStarted; //记录是否开启服务发现

    /**
     * Number of scans in a row that ended without finding the device. It sets the linear back-off
     * in onFinish and goes back to zero when the device is found.
     */
    private int scanRetryCount = 0;

    //为false时忽略连接和扫描回调
    private boolean isServiceResolving = true;

    /**
     * Static monitor held while closing or replacing bluetoothGatt in closeGatt and connect, so
     * the two never close the same instance at once.
     */
    private static final Object LOCK = new Object();

    /**
     * Disconnects handled in a row by onDisconnected; onConnected resets it, and so does reaching
     * the limit of 20.
     */
    private int reconnectCount = 0;

    /**
     * 重连失败监听器
     */
    public interface ReconnectFailedListener {
        /**
         * 重连失败时调用
         */
        void onReconnectFailed();
    }

    /**
     * Called once, after the 20th disconnect in a row, when onDisconnected stops retrying.
     */
    public ReconnectFailedListener reconnectFailedListener;
    private static BluetoothConnectionManager instance = null;            //本类的实例

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the first
     * getInstance call must come from a thread that has a Looper, and every handler.post later
     * runs there.
     */
    private BluetoothConnectionManager() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss|SSS", Locale.CHINESE);
        listeners = new CopyOnWriteArrayList<>();
        sendQueue = new LinkedList<>();
        pendingQueue = new LinkedList<>();
        cacheQueue = new LinkedList<>();
        MainHandler.getInstance();
        // Handles only plain messages sent to the handler. If a write is still in flight, the
        // message counts as a send timeout: more than 10 queued packets (for example 11) drops
        // every queue and the link, and in any case the in-flight flag is cleared and the next
        // packet is tried.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (operationInProgress) {
                    Logger.log("命令发送超时了 , 当前队列长度 = " + sendQueue.size());
                    if (sendQueue.size() > 10) {
                        Logger.log("当前队列长度超过10个 , 清空队列");
                        clearQueues();
                        disconnectGatt();
                    }
                    operationInProgress = false;
                    sendNext();
                }
                super.handleMessage(msg);
            }
        };

        // Registered with Logger.addScanListener in init. It turns scan results into connect calls
        // and failed scans into delayed reconnects.
        scanCallback = new BleScanner.ScanListener() {

            @Override
            public void onDeviceFound(BLEDevice bleDevice) {
                // Connects only while a device is bound and resolving is enabled, no match has
                // been taken yet in this scan, and the advertised address equals the stored
                // address exactly (case-sensitive String.equals).
                if (BluetoothConnectionManager.this.isBound() && isServiceResolving && !isDeviceScanned && (bleDevice != null) && !TextUtils.isEmpty(bleDevice.mDeviceAddress) && bleDevice.mDeviceAddress.equals(getDeviceAddress())) {
                    // Set before connect so that any further advertisements from the same scan are
                    // ignored.
                    isDeviceScanned = true;

                    scanRetryCount = 0;
                    Logger.log("找到设备, 停止扫描, 去连接设备......");
                    Logger.setScanning(false);
                    connect(bleDevice);

                }
            }

            @Override
            public void onFinish() {
                // A scan that ends without a match schedules reconnect on the handler; because
                // reconnect may scan again, this forms a loop with a growing delay.
                if (BluetoothConnectionManager.this.isBound()) {
                    Logger.log("扫描结束");
                    CallerLogger.log("isScanDevice:" + isDeviceScanned);
                    if (isServiceResolving && !isDeviceScanned) {

                        scanRetryCount++; // 每次多等1秒，最多等60秒
                        // The delay grows by one second per empty scan and is capped at one
                        // minute. For example, the 3rd empty scan waits 3000 ms and the 60th and
                        // later wait 60000 ms.
                        int delayMs = Math.min(scanRetryCount * 1000, 60000);
                        Logger.log("未扫描到设备，过[" + delayMs + "]秒后再去扫描");
                        handler.postDelayed(() -> reconnect(), delayMs);
                    }
                }
            }
        };
    }

    /**
     * Called when service discovery fails or cannot be started. It only counts and asks for a
     * disconnect; the reconnect comes from the disconnect callback, and closeGatt, onConnected and
     * successful discovery reset the count.
     */
    final void onServicesFailed() {

        serviceFailCount++;
        Logger.log("开启服务失败，次数 = " + serviceFailCount);
        disconnectGatt();

    }

    //记录连接中用时 ,超过20秒就断开连接,然后去重新连接
    private int connectElapsedSeconds = 0;
    private final int maxConnectSeconds = 20;
    /**
     * Null while no watchdog runs. onConnecting starts one only when it is null, and
     * cancelConnectTimer nulls it again.
     */
    private Timer connectTimer = null;

    /**
     * Watchdog on a Timer thread that ticks every second starting immediately. The first tick
     * happens at 0 s, so the 20th tick, at about 19 s, cancels the timer and posts the teardown
     * and reconnect to the handler. cancelConnectTimer stops it early when any connection-state
     * callback arrives.
     */
    private void startConnectTimer() {
        if (connectTimer == null) {
            connectTimer = new Timer();
        }

        // 定时器每秒执行一次
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                connectElapsedSeconds++;
                Logger.log(" 连接中 ====> , 连接时间 = " + connectElapsedSeconds);


                if (connectElapsedSeconds >= maxConnectSeconds) {
                    Logger.log("连接中 ====>  连接超时");
                    cancelConnectTimer();
                    // Teardown is posted so that it runs on the handler thread, not on the Timer
                    // thread, alongside the other listener notifications.
                    handler.post(() -> {
                        // Both branches request a GATT disconnect; only when no device is bound
                        // are listeners also told about the timeout.
                        if (isBound()) {
                            disconnectGatt();
                        } else {
                            disconnectGatt();
                            notifyConnectTimeout();
                        }

                        // disconnect sets connectState back to 0 and closeGatt drops the GATT.
                        // Without this, reconnect would see the link as still connecting and
                        // refuse.
                        disconnect();
                        closeGatt();
                        if (isBound() && reconnectEnabled) {
                            reconnect();
                        }
                    });


                }
            }
        }, 0, 1000); // 延迟0秒开始，每1000毫秒（1秒）执行一次
    }

    /**
     * Time of the first attempt in the current run of tries. It is set only while zero and zeroed
     * by onConnectSuccess.
     */
    private long firstConnectAttemptTime = 0;

    /**
     * FIFO of packets waiting to be written; sendNext removes them from the head one at a time.
     */
    private final LinkedList<CharacteristicPacket> sendQueue;

    //已发送、等待设备回复的命令
    private LinkedList<CharacteristicPacket> pendingQueue;

    //连续命令期间缓存的普通命令
    private LinkedList<CharacteristicPacket> cacheQueue;

    /**
     * True from the moment a write is accepted until its write callback, a failed write, the reply
     * watchdog or clearQueues. While it is true, sendNext does nothing.
     */
    private boolean operationInProgress;
    /**
     * The request that owns a reply spread over several notifications. Later notifications are
     * delivered to it until one is marked complete.
     */
    private CharacteristicPacket pendingRequest;

    private int serviceFailCount = 0;


    /**
     * Once more than 10 packets wait, the 8 oldest are discarded without calling their callbacks.
     * For example, 11 queued leaves 3 and 14 queued leaves 6.
     */
    private synchronized void trimSendQueue() {
        if (sendQueue.size() > 10) {
            Logger.log("发送队列数量超限，强制移除旧命令，保留最后2个命令");
            for (int i = 0; i < 8; i++) {
                sendQueue.pollFirst();
            }
        }
    }

    private boolean isBound() {
        return BandBleFacade.isDeviceBound();
    }

    /**
     * Writes at most one packet at a time. It returns at once while a write is in flight or the
     * queue is empty; otherwise it takes the head, writes it and arms the 2-second reply watchdog.
     */
    private synchronized void sendNext() {
        CharacteristicPacket character = null;

        Logger.log(toString() + "...mOperationInProgress:" + operationInProgress + ",发送队列size:" + sendQueue.size());
        if (!operationInProgress) {

            if (sendQueue.size() == 0) return;

            try {
                character = sendQueue.poll();
            } catch (NoSuchElementException e) {
                e.printStackTrace();
            }

            if (character == null) {
                return;
            }
            final BluetoothGattCharacteristic ch = character.characteristic;
            // Packets queued through writeWithFlag share the one cached writeCharacteristic, so
            // its value has to be set immediately before each write.
            ch.setValue(character.value);
            operationInProgress = true;
            // Only flags 0, 3 and 200 expect a device reply, so only they wait in pendingQueue for
            // onCharacteristicData; flags 1, 2 and 4 are write-and-forget.
            if (character.flag == 0 || character.flag == 3 || character.flag == 200) pendingQueue.add(character);
            Logger.log("发送数据:" + ByteUtils.bytesToSpacedHex(character.value));

            boolean result = doWriteCharacteristic(ch);
            Logger.log("result:" + result + ",sendQueue.size:" + pendingQueue.size());
            // A rejected write reports state 0 with null data to the packet's callback. When the
            // rejection came from the GATT write itself, doWriteCharacteristic has already run
            // disconnectGatt, which empties the queues, so the recursive call then finds nothing
            // to send.
            if (!result) {
                operationInProgress = false;
                if (character.callback != null) {
                    //派发错误信息
                    character.callback.onResult(0, null);
                }
                //尝试发送下一个命令
                sendNext();
            } else {
                MainHandler.getInstance().removeCallbacks(timeoutRunnable);
                MainHandler.getInstance().postDelayed(timeoutRunnable, 2000);
            }
        }
    }

    /**
     * Returns true only when the GATT stack accepts the write. A null characteristic or GATT just
     * returns false; any rejection or exception from the write tears the link down and calls
     * reconnect before returning false, and an Error is rethrown after the same teardown.
     */
    private boolean doWriteCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean result = false;
        if (characteristic == null) {
            CallerLogger.log("internalWriteCharacteristic....characteristic is null");
            return false;
        }

        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt == null) {
            CallerLogger.log("internalWriteCharacteristic....mBluetoothGatt is null");
            return false;
        }

        characteristic.setWriteType(characteristic.getWriteType());
        try {
            try {
                result = gatt.writeCharacteristic(characteristic);
                if (result) {
                    return result;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.log("writeCharacteristic 发送异常....断线重连");
                // Dropping to state 0 lets the reconnect below pass its "connecting" and
                // "connected" guards.
                connectState = 0;
            }
        } catch (Throwable t) {
            Logger.log("writeCharacteristic 发送异常....断线重连");
            disconnectGatt();
            reconnect();
            throw t;
        }

        Logger.log("writeCharacteristic 发送异常....断线重连");
        disconnectGatt();
        reconnect();
        return result;
    }

    /**
     * Runs for every write callback whatever its status. The next write is held back 500 ms after
     * the previous one completes, and the queue is trimmed first so a backlog cannot keep growing.
     */
    private synchronized void onWriteSuccess() {
        Logger.log("发送消息成功 ,isDelaySend:" + isDelaySend + ", 还有[" + sendQueue.size() + "]条消息未发送");
        trimSendQueue();
        operationInProgress = false;
        MainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendNext();
            }
        }, 500);
    }

    /**
     * Appends the cached normal commands behind the ones already queued, in their original order.
     * It is called only from the synchronized enqueueRequest.
     */
    private void moveCacheToSendQueue() {
        if (!cacheQueue.isEmpty()) {
            for (; ; ) {
                CharacteristicPacket character = cacheQueue.poll();
                if (character == null) {
                    break;
                }
                sendQueue.add(character);
            }
        }
    }


    /**
     * True between a flag 1 packet and the matching flag 3, or until five normal commands pile up
     * in cacheQueue. While true, flag 0 packets are held back so they do not interleave with the
     * sequence.
     */
    private boolean isOrderedCommandSequence;
    private boolean isDelaySend;
    private boolean isWaitComplete;


    /**
     * Same handling as onServicesFailed, used when a notification cannot be enabled even after its
     * retry.
     */
    private void onNotifyFailed() {
        serviceFailCount++;
        Logger.log("开启服务失败，次数 = " + serviceFailCount);
        disconnectGatt();

    }

    private boolean firstNotificationEnabled;
    private boolean secondNotificationEnabled;

    /**
     * Lazy singleton; synchronized so that two threads cannot create two instances, each with its
     * own queues and handler.
     */
    public static synchronized BluetoothConnectionManager getInstance() {
        if (null == instance)
            instance = new BluetoothConnectionManager();
        return instance;
    }

    private Context context;
    /**
     * Address of the last connect attempt, recorded in onConnecting. getDeviceAddress falls back
     * to it when no device configuration is stored.
     */
    private String lastDeviceAddress;

    /**
     * Prefers the address in the stored device configuration, which it loads twice, and otherwise
     * uses the last attempted address. Both can be null before any connect.
     */
    private String getDeviceAddress() {
        if (DeviceConfigStore.loadDeviceConfig(context) == null) {
            return lastDeviceAddress;
        } else {
            return DeviceConfigStore.loadDeviceConfig(context).mDeviceAddress;

        }
    }

    /**
     * 设备进入升级模式处理
     */
    private void notifyDfuMode() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                disconnectGatt();
                BluetoothConnectionManager.getInstance().reconnectEnabled = false;
                for (BleCallback listener : listeners) {
                    listener.onDeviceFound(currentDevice);

                }


            }
        });
    }

    /**
     * Drops queued, awaiting and cached packets without calling their callbacks, and clears the
     * in-flight flag so that the next enqueued write can start.
     */
    public synchronized void clearQueues() {
        sendQueue.clear();
        pendingQueue.clear();
        cacheQueue.clear();
        operationInProgress = false;

    }

    /**
     * True on API 20 and below. On those versions connectGatt, disconnect and discoverServices are
     * posted to the handler thread instead of being called directly.
     */
    private boolean needsLegacyPost() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH;
    }

    private static final UUID NOTIFY_SERVICE = UUID.fromString("00001530-1212-efde-1523-785feabcd123");

    /**
     * Full reset after a failed or timed-out link: state back to 0, queues and the cached
     * characteristic cleared, counters reset, and the GATT closed and nulled under LOCK.
     * Afterwards, writeWithFlag refuses writes until a new connection finishes setup.
     */
    public void closeGatt() {
        Logger.log("关闭蓝牙资源");
        connectState = 0;
        clearQueues();

        writeCharacteristic = null;
        isDeviceScanned = false;
        serviceFailCount = 0;
        operationInProgress = false;
        isGattConnected = false;
        synchronized (LOCK) {
            if (this.bluetoothGatt != null) {

                try {
                    this.bluetoothGatt.close();
                } catch (Exception e) {
                    Logger.log(e.getMessage());
                }
                GattCloser.refreshGatt(bluetoothGatt);
                bluetoothGatt = null;
            }
        }
    }

    /**
     * Only asks for a disconnect, after emptying the queues. The state reset normally follows from
     * the disconnected callback, through onConnectionStateChanged and onDisconnected. For one
     * Honor model the GATT is closed here at once and listeners are told directly.
     */
    public void disconnectGatt() {
        clearQueues();
        BluetoothGatt gatt = this.bluetoothGatt;
        if (gatt != null) {
            GattCloser.refreshGatt(gatt);
            if (needsLegacyPost()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read again when the post runs, because connect or closeGatt
                        // may have replaced or nulled it in the meantime.
                        if (bluetoothGatt != null) {
                            bluetoothGatt.disconnect();
                        }
                    }
                });
            } else {
                BluetoothGatt current = bluetoothGatt;
                if (current != null) {
                    current.disconnect();
                }
                if (DeviceInfo2.getBrand().equalsIgnoreCase("Honor")
                        && DeviceInfo2.getModel().equalsIgnoreCase("CHM-TL00")) {
                    closeGatt();
                    handler.post(() -> {
                        for (BleCallback listener : listeners) {
                            listener.onDisconnected(getDeviceAddress());
                        }
                    });
                }
            }
        }
    }

    /**
     * connectState 2 is set by onConnected when the link comes up, before services are found, so
     * true here does not yet mean that writes are accepted; see isGattReady.
     */
    public boolean isBluetoothConnected() {
        return connectState == 2;
    }

    private Handler handler;


    private boolean isConnecting() {
        return connectState == 1;
    }

    /**
     * True only after the required notifications are on (onConnectSuccess); writeWithFlag accepts
     * data only while it holds.
     */
    private boolean isGattConnected;

    public boolean isGattReady() {
        return isGattConnected;
    }

    /**
     * Refuses to act when no device is bound, Bluetooth is off, or the link is already connecting
     * or connected. Otherwise, with the screen off it connects straight to the stored device; with
     * the screen on it starts a scan, and the scan listener calls connect when the address shows
     * up. It returns true even when no device is stored.
     */
    public boolean reconnect() {

        if (!BandBleFacade.isDeviceBound()) {
            Logger.log("未绑定设备,不重连....");
            return false;
        }
        if (!bluetoothManager.isBluetoothEnabled()) {
            Logger.log("蓝牙未开启,不重连....");
            return false;
        }
        if (isConnecting()) {
            Logger.log("正在连接中,不重连......");
            return false;
        }
        if (isBluetoothConnected()) {
            Logger.log("蓝牙连接成功,不重连......");
            return false;
        }
        Logger.log("设备未被连接,正在尝试重连......");
        BLEDevice bleDevice = DeviceConfigStore.loadDeviceConfig(context);

        if (!GattCloser.isScreenOn() && bleDevice != null) {
            CallerLogger.log("connect.......");
            connect(bleDevice);
        } else if (bleDevice != null) {
            CallerLogger.log("scanDevices.......");
            Logger.startScan();
        } else {
            CallerLogger.log("设备为null");
        }
        if (firstConnectAttemptTime == 0L) {
            this.firstConnectAttemptTime = System.currentTimeMillis();
        }
        return true;
    }

    /**
     * Resets the tick count and stops the watchdog. It is called from the watchdog's own Timer
     * thread and from GATT callbacks.
     */
    public void cancelConnectTimer() {
        connectElapsedSeconds = 0;
        Timer timer = this.connectTimer;
        if (timer != null) {
            timer.cancel();
            this.connectTimer = null;
        }
    }

    /**
     * Final step of a successful setup: the watchdog stops and isGattConnected opens
     * writeWithFlag; listeners then get onGattConnected on the handler thread.
     */
    private void onConnectSuccess(BluetoothGatt gatt) {
        firstConnectAttemptTime = 0;
        Logger.log("蓝牙连接成功，总用时 = " + (System.currentTimeMillis() - connectStartTime) / 1000L);
        cancelConnectTimer();
        isGattConnected = true;
        handler.post(() -> {
            for (BleCallback listener : listeners) {
                listener.onGattConnected(gatt);
            }
        });
    }

    private BleScanner.ScanListener scanCallback;
    // 0 = 未连接, 1 = 连接中, 2 = 已连接
    private int connectState = 0;


    /**
     * Scanner singleton, also used to check whether Bluetooth is enabled and whether a scan is
     * running.
     */
    private BleScanner bluetoothManager = BleScanner.getInstance();
    private BluetoothAdapter bluetoothAdapter;
    private CopyOnWriteArrayList<BleCallback> listeners;

    /**
     * Looked up lazily on the first write and cleared by disconnect and closeGatt, so that a new
     * connection looks up its own characteristic.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    /**
     * Called on Binder threads by the Bluetooth stack. Each override logs and then hands off to a
     * method of the enclosing manager.
     */
    private class GattCallback extends BluetoothGattCallback {

        /**
         * 访问通道打开指令Notification时调用
         */
        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {

            // Every descriptor write, whatever its status, sends the set-time command. Listeners
            // get onDeviceReady only when that command's callback returns, whatever state it
            // reports.
            Logger.log("onDescriptorWrite ,status: " + status + " , isResolverState = " + isServiceResolving);

            BandBleFacade.setTime(new WriteCallback() {
                @Override
                public void onResult(int state, Object data) {
                    Logger.log("设置时间完成..." + state);
                    Iterator<BleCallback> iterator = listeners.iterator();
                    notificationsReady = true;
                    while (iterator.hasNext()) {
                        iterator.next().onDeviceReady();

                    }
                }
            });

        }


        @Override
        public void onCharacteristicChanged(
                final BluetoothGatt gatt,
                final BluetoothGattCharacteristic characteristic) {
            onCharacteristicData(gatt, characteristic);
        }

        /**
         * The status is not checked; any write callback ends the in-flight write and schedules the
         * next packet.
         */
        @Override
        public void onCharacteristicWrite(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            String newValue = ByteUtils.bytesToSpacedHex(characteristic.getValue());
            onWriteSuccess();
            CallerLogger.log("onCharacteristicWrite:" + newValue);

        }


        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            Logger.log("onConnectionStateChange , [status = " + status + ", newState = " + newState + ",isResolverState = " + isServiceResolving + "]" + toString());
            onConnectionStateChanged(gatt, status, newState);

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            Logger.log("onServicesDiscovered , [status = " + status + ",isResolverState = " + isServiceResolving + "]");

            // While resolving is disabled, discovery results are dropped, and so are connection
            // changes in onConnectionStateChanged.
            if (!isServiceResolving) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onServicesDiscovered2(gatt, status);
            } else {
                onServicesFailed();
            }
        }
    }


    /**
     * Service服务状态决断器
     */
    private void onServicesDiscovered2(BluetoothGatt gatt, int status) {

        Logger.log("开启服务成功");

        // Setup after discovery. A device in upgrade mode gets notifyDfuMode instead. Otherwise
        // the queue is flushed and the first notification is enabled, then a second one for
        // devices that expose the secondary service. Each enable is retried once after 200 ms and
        // fails the link if the retry fails too.
        boolean isDfuMode = GattCloser.isDfuMode(gatt);
        if (isDfuMode) {
            Logger.log("device in dfu mode");
            notifyDfuMode();
        } else {
            // Clears a write that may have been left in flight on the old link, so packets already
            // queued can start.
            operationInProgress = false;
            sendNext();
            notifyServicesDiscovered(gatt, status);
            serviceFailCount = 0;

            firstNotificationEnabled = BleUuids.enableNotification(gatt, true);

            Logger.log("开启第1个通知" + (firstNotificationEnabled ? "成功" : "失败"));
            if (!firstNotificationEnabled) {
                handler.postDelayed(() -> {
                    Logger.log("开启第1个通知失败，则再去尝试1次");
                    firstNotificationEnabled = BleUuids.enableNotification(gatt, true);

                    Logger.log("开启第1个通知" + (firstNotificationEnabled ? "成功" : "失败"));
                    if (!firstNotificationEnabled) {
                        onNotifyFailed();
                    } else {
                        onConnectSuccess(gatt);
                    }
                }, 200);
            } else {
                boolean isSpecialDevice = false;
                // Only devices that expose the secondary service UUID need the second notification
                // before setup counts as successful.
                for (BluetoothGattService s : gatt.getServices()) {
                    if (s.getUuid().equals(BleUuids.SECONDARY_SERVICE_UUID)) {
                        isSpecialDevice = true;
                        break;
                    }
                }

                if (!isSpecialDevice) {
                    onConnectSuccess(gatt);
                } else {
                    secondNotificationEnabled = BleUuids.enableSecondaryNotification(gatt, true);
                    Logger.log("开启第2个通知" + (secondNotificationEnabled ? "成功" : "失败"));
                    if (!secondNotificationEnabled) {
                        handler.postDelayed(() -> {
                            Logger.log("开启第2个通知失败，则再去尝试1次");
                            secondNotificationEnabled = BleUuids.enableSecondaryNotification(gatt, true);
                            Logger.log("开启第2个通知" + (secondNotificationEnabled ? "成功" : "失败"));
                            if (!secondNotificationEnabled) {
                                onNotifyFailed();
                            } else {
                                onConnectSuccess(gatt);
                            }
                        }, 200);
                    } else {
                        onConnectSuccess(gatt);
                    }
                }
            }
        }
    }

    /**
     * Must run before connect or reconnect: connect reads bluetoothAdapter and getDeviceAddress
     * reads context. It also registers the scan listener that turns scan hits into connections.
     */
    public void init(Context context) {
        this.context = context;
        bluetoothAdapter = bluetoothManager.getAdapter();
        BleHandler bleHandler = new BleHandler(Looper.myLooper());
        Logger.addScanListener(scanCallback);
    }

    private void notifyServicesDiscovered(BluetoothGatt gatt, int status) {
        handler.post(() -> {
            for (BleCallback listener : listeners)
                listener.onGattStateChanged(gatt, status);
        });
    }

    public void notifyConnectTimeout() {

        Logger.log("连接超时处理");
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BleCallback listener : listeners) {
                    listener.onConnectTimeout();
                }

            }
        });
    }

    /**
     * info must not be null, because its address is read without a check. currentDevice is
     * recorded even when the attempt is refused. A true result only means that connectGatt was
     * issued or posted; the outcome arrives through gattCallback.
     */
    public boolean connect(BLEDevice info) {

        currentDevice = info;
        if (!bluetoothManager.isBluetoothEnabled()) {
            Logger.log("蓝牙未打开,不连接......");
            return false;
        } else if (TextUtils.isEmpty(info.mDeviceAddress)) {
            Logger.log("蓝牙地址为空,不连接......");
            return false;
        } else if (isConnecting()) {
            Logger.log("设备正在连接中,不连接......");
            return false;
        } else if (isBluetoothConnected()) {
            Logger.log("蓝牙连接成功,不连接......");
            return false;
        }
        final BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(info.mDeviceAddress);
        if (remoteDevice == null) {
            Logger.log("获取的远程设备不存在,不连接......");
            return false;
        }
        TextUtils.isEmpty(remoteDevice.getName());

        //关闭旧的 Gatt 实例后稍等再重新连接
        synchronized (LOCK) {
            if (bluetoothGatt != null) {
                bluetoothGatt.close();
                bluetoothGatt = null;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Connecting during a scan marks the device as found, so the scan listener does not start
        // a second connect from a later advertisement.
        if (BleScanner.getInstance().isScanning()) {
            isDeviceScanned = true;
            Logger.setScanning(false);
        }
        // Runs before connectGatt, so connectState is already 1 and blocks overlapping connect and
        // reconnect calls, and the watchdog is running.
        onConnecting(info.mDeviceAddress);


        if (needsLegacyPost()) {
            handler.post(() -> {
                CallerLogger.log("connectGatt......");
                // autoConnect is false, so this is a direct connection attempt, and it gives up if
                // the device is not reachable.
                bluetoothGatt = remoteDevice.connectGatt(context, false, gattCallback);
            });
        } else {

            CallerLogger.log("connectGatt......");
            bluetoothGatt = remoteDevice.connectGatt(context, false, gattCallback);

        }

        return true;
    }

    /**
     * Null and duplicate listeners are ignored. The copy-on-write list lets the posted
     * notification loops iterate while listeners are added or removed.
     */
    public void addListener(BleCallback listener) {
        if (null != listener && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    private void checkBoundState(int state, int newState) {
        isBound();
    }

    /**
     * Queues data as a normal command (flag 0).
     */
    public synchronized void write(final byte[] data, WriteCallback callback) {
        writeWithFlag(0, data, callback);
    }

    /**
     * Data is silently dropped, and the callback is never called, if setup has not finished, the
     * GATT is gone or no write characteristic is found. The characteristic is looked up once per
     * connection and then cached.
     */
    public synchronized void writeWithFlag(int flag, final byte[] data, WriteCallback callback) {
        if (isGattReady()) {

            if (null == this.bluetoothGatt) {
                CallerLogger.log("mBluetoothGatt is null!");
            } else {
                if (writeCharacteristic == null) {
                    writeCharacteristic = BleUuids.getWriteCharacteristic(this.bluetoothGatt);
                    if (writeCharacteristic == null) {
                        CallerLogger.log("mWriteNormalGattCharacteristic is nul");
                        return;
                    }
                }
                enqueueWrite(flag, this.bluetoothGatt, writeCharacteristic, data, callback);
            }
        } else {
            CallerLogger.log("设备未连接....");
        }
    }

    /**
     * Routing follows request.flag, not the flag argument, which is only logged. 0 is a normal
     * command, cached while a sequence is open; 1 opens a sequence; 2 continues it; 3 closes it
     * and releases the cache; 4 and 200 are queued directly. For example, the flags 1, 0, 0, 2, 3
     * send 1, 2, 3 and then the two normal commands. A packet with any other flag is not queued,
     * yet sendNext still runs and true is returned.
     */
    public synchronized boolean enqueueRequest(int flag, CharacteristicPacket request) {
        if (request == null) return false;
        Logger.log("enqueue，flag:" + flag + ",request.flag:" + request.flag + ",isWaitComplete:" + isWaitComplete);

        int f = request.flag;
        isDelaySend = false;
        switch (f) {
            case 0:
                //普通的命令
                Logger.log("正常命令，isOrder:" + isOrderedCommandSequence);
                if (isOrderedCommandSequence) {
                    Logger.log("连续命令还未发送完成，放入缓存 size:" + cacheQueue.size());
                    //缓存达到5条时退出连续命令模式
                    cacheQueue.add(request);
                    // If a sequence never ends, the fifth cached command ends the sequence mode
                    // and releases all five, so normal traffic cannot be held back forever.
                    if (cacheQueue.size() >= 5) {
                        isOrderedCommandSequence = false;
                        isDelaySend = false;
                        moveCacheToSendQueue();
                    }
                } else {
                    sendQueue.add(request);
                    Logger.log("添加了1条消息,消息队列里面有<" + sendQueue.size() + ">条消息等待发送" + " mOperationInProgress:" + operationInProgress);
                }
                break;
            case 4:
                isWaitComplete = true;
                sendQueue.add(request);
                break;
            case 1:
                //连续命令开始
                isDelaySend = true;
                Logger.log("发现连续命令，开始");
                isOrderedCommandSequence = true;
                sendQueue.add(request);
                break;
            case 2:
                //连续命令继续
                Logger.log("发现连续命令，继续");
                sendQueue.add(request);
                isDelaySend = true;
                break;
            case 3:
                //连续命令结束
                Logger.log("发现连续命令，结束");
                isOrderedCommandSequence = false;

                isDelaySend = false;
                sendQueue.add(request);
                moveCacheToSendQueue();
                break;
            // Flag 200 marks a request whose reply can span several notifications;
            // onCharacteristicData keeps it as pendingRequest until a complete packet arrives.
            case 200:
                sendQueue.add(request);
                break;
        }
        // Called after every enqueue; it does nothing while another write is still in flight.
        sendNext();
        return true;
    }


    /**
     * Wraps characteristic, value, callback and flag into a CharacteristicPacket and passes it to
     * the flag routing in enqueueRequest; a null characteristic is logged and dropped.
     */
    private synchronized void enqueueWrite(int flag, final BluetoothGatt gatt, final BluetoothGattCharacteristic c, final byte[] value, WriteCallback callback) {

        if (c == null || ((c.getProperties()) | BluetoothGattCharacteristic.PROPERTY_WRITE) <= 0) {
            if (c != null) {
                Logger.log("发送数据失败 , c.getProperties():" + c.getProperties());
            } else {
                Logger.log("发送数据失败 , c is null");
            }
            return;
        }
        CharacteristicPacket request = CharacteristicPacket.create(c, value, callback, flag);
        enqueueRequest(flag, request);
    }

    /**
     * Marks the start of an attempt: it records the address and start time, clears the scan and
     * ready flags, sets state 1, tells listeners and starts the watchdog if none is running.
     */
    private void onConnecting(String address) {
        Logger.log("设备未被连接,正在连接中...");
        lastDeviceAddress = address;
        connectStartTime = System.currentTimeMillis();
        isDeviceScanned = false;
        isGattConnected = false;
        connectState = 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BleCallback listener : listeners)
                    listener.onConnecting(getDeviceAddress());

            }
        });
        if (connectTimer == null) {
            startConnectTimer();
        }
        if (this.firstConnectAttemptTime == 0L) {
            this.firstConnectAttemptTime = System.currentTimeMillis();

        }
    }

    /**
     * Resets the connection state without closing the GATT. It first removes every pending handler
     * post, which cancels scheduled scan retries and reconnects, and only then posts the
     * onDisconnected notification, so that this post is not removed as well.
     */
    public void disconnect() {

        Logger.log("蓝牙断开连接......");
        handler.removeCallbacksAndMessages(null);
        connectState = 0;
        handler.post(() -> {
            for (BleCallback listener : listeners)
                listener.onDisconnected(getDeviceAddress());
        });
        clearQueues();
        writeCharacteristic = null;

        isDeviceScanned = false;
        isGattConnected = false;

    }

    public void removeListener(BleCallback listener) {
        if (null != listener && !this.listeners.isEmpty())
            this.listeners.remove(listener);
    }


    /**
     * One callback instance is passed to every connectGatt call, so callbacks from an old GATT
     * reach the same handlers as those from the current one.
     */
    GattCallback gattCallback = new GattCallback();

    /**
     * Any state callback stops the watchdog. A non-success status is treated as a disconnect
     * whatever newState says; with success, a disconnect closes the GATT and a connect starts
     * service discovery.
     */
    private void onConnectionStateChanged(BluetoothGatt gatt, int status, int newState) {

        if (!isServiceResolving) {
            return;
        }
        cancelConnectTimer();
        if (status == BluetoothGatt.GATT_SUCCESS) {

            switch (newState) {
                case BluetoothProfile.STATE_DISCONNECTED:
                    // Close the GATT client.
                    gatt.close();
                    onDisconnected();
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    onConnected();
                    break;
            }
        } else {
            checkBoundState(status, newState);
            onDisconnected();
        }
    }

    /**
     * Each notification is parsed from a 20-byte buffer, takes the oldest awaited request and
     * cancels the reply watchdog. For example, a flag 200 request whose reply comes in three
     * notifications, with nothing else waiting: the first stores the request as pendingRequest and
     * delivers an incomplete result to it; the second polls null and also goes to pendingRequest;
     * the third is marked complete, is delivered and clears pendingRequest.
     */
    private synchronized void onCharacteristicData(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] data = new byte[20];
        ByteArrays.copyBytes(characteristic.getValue(), data);
        Object result = dataParser.parse(data);
        CharacteristicPacket request = pendingQueue.poll();
        MainHandler.getInstance().removeCallbacks(timeoutRunnable);
        if (request != null) {
            // A flag 3 request closes a sequence: a null parse becomes an empty result, it is
            // marked complete and sent to that request only, and nothing else is touched.
            if (request.flag == 200) {
                pendingRequest = request;
            } else if (request.flag == 3) {
                BleDataResult dataResult;
                if (result == null) {
                    dataResult = new BleDataResult();
                } else if (result instanceof BleDataResult) {
                    dataResult = (BleDataResult) result;
                } else {
                    dataResult = null;
                }
                if (dataResult != null) {
                    dataResult.complete = true;
                    deliverResult(request, dataResult);
                    return;
                }
            }
        }
        //多包回复：回调给之前保存的请求，最后一包到达后清除
        if (result instanceof BleDataResult) {
            if (((BleDataResult) result).complete) {
                if (request != null) {
                    pendingRequest = request;
                }
                deliverResult(pendingRequest, result);
                pendingRequest = null;
            } else {
                deliverResult(pendingRequest, result);
            }
        } else {
            deliverResult(request, result);
        }
    }

    /**
     * Skips silently when there is no request or no callback. Otherwise state 1 and the parsed
     * data are posted to the main thread.
     */
    private void deliverResult(CharacteristicPacket request, Object data) {
        if (request != null && request.callback != null) {
            MainThread.post(() -> request.callback.onResult(1, data));
        }
    }

    /**
     * Link is up: it stamps the connect time used by onDisconnected and clears pending handler
     * posts such as a scan retry or delayed reconnect. It resets the counters, sets state 2 and
     * starts service discovery, retrying once after 200 ms before giving up through
     * onServicesFailed.
     */
    private void onConnected() {
        Logger.log("蓝牙连接成功处理 ====> 从连接开始到连上蓝牙总用时 = " + (System.currentTimeMillis() - connectStartTime) / 1000L);

        PrefsHelper.put(context, "connecteTime", System.currentTimeMillis());
        handler.removeCallbacksAndMessages(null);
        reconnectCount = 0;
        serviceFailCount = 0;
        connectState = 2;
        if (!(bluetoothGatt == null)) {
            if (needsLegacyPost()) {
                handler.post(() -> {
                    this.serviceDiscoveryStarted = bluetoothGatt.discoverServices();
                    if (!serviceDiscoveryStarted) {
                        Logger.log("开启通知服务失败，则再去尝试1次");
                        handler.postDelayed(new ServiceDiscoveryTask(this), 200);
                    }

                });
            } else {
                this.serviceDiscoveryStarted = bluetoothGatt.discoverServices();
                if (!serviceDiscoveryStarted) {
                    Logger.log("开启通知服务失败，则再去尝试1次");
                    handler.postDelayed(() -> {
                        this.serviceDiscoveryStarted = bluetoothGatt.discoverServices();
                        if (!serviceDiscoveryStarted) {
                            onServicesFailed();
                        }

                    }, 200);
                }
            }
        }

    }

    /**
     * disconnect always runs first. For a bound device, the disconnect is counted in preferences
     * and, unless Bluetooth is off, no address is known, the link is up again or reconnects are
     * disabled, a reconnect is scheduled on a background task. On the 20th disconnect in a row it
     * gives up instead: the count is reset, listeners get onConnectTimeout and the failure
     * listener is called.
     */
    private void onDisconnected() {
        disconnect();
        if (isBound()) {
            long connecteTime = ((Long) PrefsHelper.get(context, "connecteTime", 0L));
            long connectTime = System.currentTimeMillis() - connecteTime;
            // Milliseconds since the last successful connection, turned into whole minutes; for
            // example, 150000 ms logs as 2.
            connectTime = connectTime / 1000 / 60;
            int unLine = ((Integer) PrefsHelper.get(context, "unLine", 0)) + 1;
            PrefsHelper.put(context, "unLine", unLine);
            Logger.log("蓝牙连接持续时长[" + connectTime + "]分钟,断线次数:" + unLine);
            if (!bluetoothManager.isBluetoothEnabled()) {
                Logger.log("蓝牙未开启");
                return;
            } else if (TextUtils.isEmpty(getDeviceAddress())) {
                Logger.log("蓝牙地址为空");
                return;
            }

            if (isBluetoothConnected()) {
                Logger.log("蓝牙连接成功");
                return;
            }
            if (!reconnectEnabled) {
                Logger.log("断线不再重连");
                return;
            }

            reconnectCount++;

            Logger.log("蓝牙连接失败,重连次数:" + reconnectCount);
            if (reconnectCount < 20) {
                AsyncTaskRunner asyncTask = new AsyncTaskRunner();
                asyncTask.setCallback(new AsyncTaskRunner.TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                        Logger.log("");
                        reconnect();
                    }

                    @Override
                    public Object runInBackground(String... p) {
                        // Every fifth attempt waits a minute and the others wait 10 seconds:
                        // attempts 1 to 4 wait 10 s, attempt 5 waits 60 s, and so on up to attempt
                        // 19.
                        long delay = reconnectCount % 5 == 0 ? 60000 : 10000;
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
                asyncTask.execute2("");

            } else {
                // 最终失败处理
                reconnectCount = 0;
                notifyConnectTimeout();
                ReconnectFailedListener listener = this.reconnectFailedListener;
                if (listener != null) {
                    listener.onReconnectFailed();
                }
            }
        }
    }

    /**
     * Device from the most recent connect call, even a refused one, reported to listeners when
     * upgrade mode is detected.
     */
    private BLEDevice currentDevice;


}

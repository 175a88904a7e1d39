/*
 * Drives weighing scales over Bluetooth LE. A singleton wraps BleManager for scanning and
 * connecting, and picks a MeasureDevice protocol object for the scale type being connected. Public
 * calls mostly post numbered messages to mHandler, a MeasureHandler, rather than acting directly,
 * often delayed by delayMs. Listener objects built in the constructor, and one MeasureScanCallback
 * per scan, call back through package-level static helpers that reach private methods. handleState
 * filters state changes and turns them into a disconnect while one is requested. The flags
 * scanning, stopRequested and disconnectRequested are shared between the manager and these
 * listeners.
 */
package com.ixdelix.bleoperator.api;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Message;

import com.ixdelix.bleoperator.api.beans.BluetoothDeviceBean;
import com.ixdelix.bleoperator.api.beans.UserInfo;
import com.ixdelix.bleoperator.api.enums.DeviceType;
import com.ixdelix.bleoperator.connect.callback.BluetoothInfoCallback;
import com.ixdelix.bleoperator.connect.enums.BleDeviceState;
import com.ixdelix.bleoperator.connect.fastble.BleManager;
import com.ixdelix.bleoperator.connect.fastble.callback.BleDataCallback;
import com.ixdelix.bleoperator.connect.fastble.callback.BleResultCallback;
import com.ixdelix.bleoperator.connect.fastble.callback.BleStateCallback;
import com.ixdelix.bleoperator.connect.fastble.data.BleDevice;
import com.ixdelix.bleoperator.connect.fastble.scan.BleScanRuleConfig;
import com.ixdelix.bleoperator.connect.fastble.scan.BleScanRuleConfigBuilder;
import com.ixdelix.bleoperator.connect.uuid.UuidConfig;
import com.ixdelix.bleoperator.device.MeasureDevice;
import com.ixdelix.bleoperator.device.ixdelix.AioMeasureDevice;
import com.ixdelix.bleoperator.device.ixdelix.Bl8MeasureDevice;
import com.ixdelix.bleoperator.device.ixdelix.NaioMeasureDevice;
import com.ixdelix.bleoperator.device.callback.CmdSendCallback;
import com.ixdelix.bleoperator.device.callback.MeasureErrorCallback;
import com.ixdelix.bleoperator.device.callback.MeasureValueCallback;
import com.ixdelix.bleoperator.device.a.BlMeasureJni;
import com.ixdelix.bleoperator.device.b.TfMeasureJni;
import com.ixdelix.bleoperator.util.Logger;

import java.util.ArrayList;

public class MeasureManager {

    /**
     * Created once by getInstance(Application) or register and then reused.
     */
    private static MeasureManager instance = null;
    private final String tag = "MeasureManager";
    /**
     * Set by scan and read by MeasureScanCallback to filter scan results by device name.
     */
    ArrayList<DeviceType> searchDeviceTypes = null;
    private final int stateConnecting = 2;
    private final int stateIdle = 0;
    private final int stateScanning = 1;
    /**
     * Protocol object for the current scale type. switchDeviceType replaces it, and releaseDevice
     * sets it back to null.
     */
    MeasureDevice device;
    MeasureHandler mHandler;
    /**
     * MeasureScanCallback posts a result as message 4 only when bleDevice.getType() is at least
     * this value.
     */
    int minRssi = -90;//最小信号
    /**
     * 重试次数
     */
    int retryCount = 0;
    /**
     * 连接重试次数
     */
    int connectAttempts = 0;
    /**
     * 断开重试次数
     */
    int disconnectAttempts = 0;
    /**
     * 超时时间
     */
    int measureTimeoutMs = 15 * 1000;
    /**
     * 延时
     */
    private int delayMs = 0;
    /**
     * 是否用超时
     */
    boolean timeoutEnabled = true;
    /**
     * 最后一次扫描数据
     */
    BleDevice lastScanResult = null;
    /**
     * These listener objects are built in the constructor around this manager; each scan instead
     * uses its own new MeasureScanCallback.
     */
    BleDataCallback scanCallback;
    BleDataCallback connectCallback;
    BleResultCallback notifyCallback;
    /**
     * 当前设备类型
     */
    private DeviceType deviceType = DeviceType.Device_Bl_Scale_NAIO;
    /**
     * 回调接口定义
     */
    BluetoothInfoCallback stateCallback = null;
    MeasureValueCallback valueCallback = null;
    MeasureErrorCallback errorCallback = null;
    /**
     * 设备管理相关属性
     */
    ArrayList<BluetoothDeviceBean> searchDeviceList = new ArrayList<BluetoothDeviceBean>();
    /**
     * 用户数据
     */
    private UserInfo userInfo = new UserInfo(0, 0, 0);
    /**
     * 地址
     */
    String address = "";
    /**
     * 蓝牙设备
     */
    BluetoothDeviceBean currentDevice = null;
    /**
     * State flags shared with the listener classes. scanning is set by MeasureScanCallback.
     * stopRequested picks Stop over Finshed when a scan ends. disconnectRequested makes
     * handleState tear the link down instead of reporting a connection.
     */
    boolean scanning;
    /**
     * disconnect() only schedules teardown while this is true.
     */
    boolean connected;
    boolean stopRequested;
    boolean disconnectRequested;
    boolean initialized;
    /**
     * A single command listener shared by every device that switchDeviceType creates.
     */
    private CmdSendCallback deviceCallback;
    BleStateCallback bleCallback;


    /**
     * All listeners are built first. BleManager is then initialised with the application context,
     * a 10000 ms connect timeout and a max connect count of 1. mHandler is assigned last, so
     * nothing earlier in the constructor may post to it.
     */
    private MeasureManager(Application context) {
        super();

        scanCallback = new ScanListener(this);
        connectCallback = new ConnectListener(this);
        notifyCallback = new NotifyListener(this);
        deviceCallback = new DeviceListener(this);
        bleCallback = new BleListener(this);

        Logger.logError(tag, "创建蓝牙管理对象");
        BleManager.getInstance().init(context);
        BleManager.getInstance()
                .enableLog(true)
                .setConnectOverTime(10000)
                .setMaxConnectCount(1);
        mHandler = new MeasureHandler(this);

    }

    /**
     * Later calls ignore the context argument and return the existing instance.
     */
    public static MeasureManager getInstance(Application context) {
        if (instance == null)
            instance = new MeasureManager(context);
        return instance;
    }

    /**
     * Creates the instance the same way as getInstance(Application), without returning it.
     */
    public static void register(Application context) {
        if (instance == null)
            instance = new MeasureManager(context);

    }


    /**
     * 关闭
     */
    public void close() {
        // Posts message 7 after delayMs. That delay is 0 after connectAddress resets it and 500
        // once switchDeviceType has chosen any type other than Device_Bl_Scale_TF.
        sendEmptyDelayed(7, delayMs);
    }

    /**
     * 连接设备
     *
     * @param device
     */
    public synchronized void connect(BluetoothDeviceBean device) {
        // 200 ms is the default wait before message 9. It rises to 1000 ms below when a running
        // scan has to be cancelled first.
        int delay = 200;

        // Each new connect starts with fresh attempt counters and clears any earlier disconnect
        // request, so handleState reports this connection instead of tearing it down.
        connectAttempts = 0;
        disconnectAttempts = 0;
        disconnectRequested = false;
        if (!checkBleEnabled()) return;

        // 如果在搜索状态，就要先停止扫描
        if (scanning) {
            BleManager.getInstance().cancelScan();
            delay = 1000;
        }

        // A valid address is 17 characters after trimming, as in "AA:BB:CC:DD:EE:FF". A null bean
        // or address, or any other length, is reported as Ble_Connect_Faile through message 3.
        if (device == null || device.getAddress() == null || device.getAddress().trim().length() != 17) {
            Logger.logError(tag, "error bean format");
            //告诉上层，连接失败
            sendMessage(3, BleDeviceState.Ble_Connect_Faile);
            return;
        }

        address = device.getAddress();

        Logger.logError(tag, "命令:主动连接");
        // The connect itself is deferred: message 9 carries the address to the handler after the
        // chosen delay.
        sendMessageDelayed(9, device.getAddress(), delay);
    }

    /**
     * 释放资源
     */
    public void deleteSrc() {
        // Clearing the queue before posting message 8 means no earlier queued message runs after
        // teardown is posted. The three app callbacks are detached so nothing reaches the app from
        // here on.
        disconnectRequested = true;
        mHandler.removeCallbacksAndMessages(null);
        stateCallback = null;
        valueCallback = null;
        errorCallback = null;
        sendEmptyDelayed(8, delayMs);
    }

    /**
     * 断开设备
     */
    public synchronized void disconnect() {

        Logger.logError(tag, "命令:主动断开--延时" + delayMs + "ms");
        // The request is recorded even when not connected. A connection that later succeeds,
        // starts or fails is then turned into a disconnect by handleState.
        disconnectRequested = true;
        if (!connected) return;

        scheduleDisconnect();
    }

    /**
     * 开启关闭日志
     *
     * @param enable
     */
    public void enableLog(boolean enable) {
        if (enable) {
            Logger.enable();
            BleManager.getInstance().enableLog(true);
        } else {
            Logger.disable();
            BleManager.getInstance().enableLog(false);
        }
    }

    /**
     * 获取搜索到的设备
     *
     * @return
     */
    public ArrayList<BluetoothDeviceBean> getSearchDeviceList() {
        // When BLE is unsupported, this posts Ble_Not_Support and returns a new empty list.
        // Otherwise the caller gets the live list that each scan clears and appends to.
        if (!checkBleSupported()) {
            return new ArrayList<BluetoothDeviceBean>();
        }
        return searchDeviceList;
    }

    /**
     * 获取当前Sdk版本号
     *
     * @return String
     */
    public String getVersion() {
        return "1.8.0.1";
    }

    /**
     * 获取蓝牙状态：0 已打开，1 未打开，2 不支持
     */
    public int init() {
        // For example, BLE supported with Bluetooth switched off gives 1, and unsupported BLE
        // gives 2 whatever the adapter state.
        int state = BleManager.getInstance().isSupportBle() ?
                (BleManager.getInstance().isBlueEnable() ? 0 : 1) : 2;

        return state;
    }

    /**
     * 超时测量时间
     *
     * @param time    测量时间：单位：s
     * @param enabled 是否开启超时功能
     */
    public void measureTimeOut(int time, boolean enabled) {
        // Seconds become milliseconds: 15 gives 15000, while 0 or any negative value gives 0.
        measureTimeoutMs = (time <= 0) ? 0 : time * 1000;
        timeoutEnabled = enabled;
    }

    /**
     * 打开系统提示开启蓝牙
     *
     * @param activity
     */
    public void open(Activity activity) {
        // Uses a fixed request code of 10001; the overload below lets the caller choose the code
        // to match in onActivityResult.
        int REQUEST_ENABLE_BT = 10001;
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(intent, REQUEST_ENABLE_BT);
    }

    /**
     * 打开系统提示开启蓝牙，使用指定的请求码
     *
     * @param activity
     * @param requestCode
     */
    public void open(Activity activity, int requestCode) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 扫描
     *
     * @param deviceTypes 想要扫描的设备类型：目前可搜索：普通智能秤,一体智能秤，八电极,食物秤（支持同时扫描多个设备）
     * @param second      扫描时长（单位：s）
     */
    public void scan(ArrayList<DeviceType> deviceTypes, int second) {
        if (!checkBleEnabled()) {
            return;
        }

        // A null or empty type list reports Ble_Search_Finshed at once and starts no scan.
        if (deviceTypes == null || deviceTypes.size() == 0) {
            sendMessage(3, BleDeviceState.Ble_Search_Finshed);
            Logger.logError(tag, "搜索项目错误");
        } else {

            // stopRequested is cleared so the end of this scan is reported as Finshed unless
            // stopScan is called.
            stopRequested = false;
            searchDeviceTypes = deviceTypes;

            //查看搜索设备类型
            StringBuilder stringBuffer = new StringBuilder("命令:搜索设备类型--");
            String[] names = new String[searchDeviceTypes.size()];
            for (int i = 0; i < searchDeviceTypes.size(); i++) {
                names[i] = UuidConfig.getDeviceName(searchDeviceTypes.get(i));
                switch (searchDeviceTypes.get(i)) {
                    case Device_Bl_Scale_TF:
                        stringBuffer.append((i + 1) + ".同方体脂秤 ");
                        break;
                    case Device_Bl_Scale_NAIO:
                        stringBuffer.append((i + 1) + ".变啦普通秤 ");
                        break;
                    case Device_Bl_Scale_AIO:
                        stringBuffer.append((i + 1) + ".变啦一体秤 ");
                        break;
                    case Device_Bl_Scale_NAIO8:
                        stringBuffer.append((i + 1) + ".变啦八电秤 ");
                        break;
                    case Device_Bl_Scale_FOOD:
                        stringBuffer.append((i + 1) + ".变啦食物秤 ");
                        break;
                    default:
                        break;
                }
            }

            Logger.logError(tag, stringBuffer.toString() + "," + "时间" + second + "s");

            // A scan that is already running is cancelled before the new rule is installed and a
            // new scan is started.
            if (scanning) {
                BleManager.getInstance().cancelScan();
            }

            // The timeout is given in milliseconds, so a second value of 10 becomes 10000.
            BleScanRuleConfig scanRuleConfig = new BleScanRuleConfigBuilder()
                    .setScanTimeOut(second * 1000)
                    .build();
            BleManager.getInstance().initScanRule(scanRuleConfig);
            // A new MeasureScanCallback is made for each scan; it sets scanning itself once the
            // scan starts.
            BleManager.getInstance().scan(new MeasureScanCallback(this));
        }
    }

    /**
     * 设置错误回调
     *
     * @param errorCallback
     */
    public void setErrorCallback(MeasureErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * 设置蓝牙代码状态回调
     *
     * @param stateCallback
     */
    public void setStateCallback(BluetoothInfoCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    /**
     * 设置用户数据
     */
    public void setUserInfo(int userSex, int userAge, int userHeight) {
        // Stored so switchDeviceType can give it to the next device. For the current device, age
        // and height are narrowed to short, so values above 32767 wrap.
        userInfo = new UserInfo(userSex, userAge, userHeight);
        if (device != null) {
            device.setUserInfo(userSex, (short) userAge, (short) userHeight);
        }
    }

    /**
     * 设置测量数据回调
     *
     * @param valueCallback
     */
    public void setValueCallback(MeasureValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    /**
     * 停止scan
     */
    public void stopScan() {
        if (!checkBleEnabled()) return;
        Logger.logError(tag, "命令:主动停止搜索");
        // Setting stopRequested before cancelScan makes onScanFinished report Ble_Search_Stop
        // instead of Ble_Search_Finshed.
        stopRequested = true;
        BleManager.getInstance().cancelScan();
    }

    /**
     * 释放设备
     */
    final void releaseDevice() {
        // Clearing the field makes setUserInfo and scheduleDisconnect skip the device afterwards.
        if (device != null) {
            device.release();
            device = null;
        }
    }

    // 供同包的回调类调用私有方法
    static void accessConnectAddress(MeasureManager manager, String mac) {
        manager.connectAddress(mac);
    }


    /**
     * 判断蓝牙是否已打开，没打开就通知上层
     *
     * @return
     */
    private boolean checkBleEnabled() {
        // Whenever this returns false it has already reported Ble_Disable through message 3, so
        // callers simply return.
        if (!BleManager.getInstance().isBlueEnable()) {
            sendMessage(3, BleDeviceState.Ble_Disable);
            return false;
        }
        return true;
    }

    /**
     * Returns null until getInstance(Application) or register has run.
     */
    public static MeasureManager getInstance() {
        return instance;
    }

    /**
     * Like the other static access helpers, this lets same-package listeners call a private method
     * on a given manager.
     */
    static void accessRemoveMessages(MeasureManager manager, int what) {
        manager.removeMessages(what);
    }

    /**
     * 判断手机是否支持蓝牙
     *
     * @return
     */
    final boolean checkBleSupported() {
        if (!BleManager.getInstance().isSupportBle()) {
            sendMessage(3, BleDeviceState.Ble_Not_Support);
            return false;
        }
        return true;
    }

    static void accessSendEmptyDelayed(MeasureManager manager, int what, int delay) {
        manager.sendEmptyDelayed(what, delay);
    }

    static void accessSendMessage(MeasureManager manager, int what, Object obj) {
        manager.sendMessage(what, obj);
    }

    static void accessSwitchDeviceType(MeasureManager manager, DeviceType type) {
        manager.switchDeviceType(type);
    }

    static void accessHandleState(MeasureManager manager, BleDeviceState state) {
        manager.handleState(state);
    }

    /**
     * 业务逻辑处理
     *
     * @param stateCode
     */
    private void handleState(BleDeviceState stateCode) {

        // Any state other than a successful connection cancels a pending message 6.
        if (stateCode != BleDeviceState.Ble_Connect_Success) {
            removeMessages(6);
        }
        //主动断开
        if (disconnectRequested && (stateCode == BleDeviceState.Ble_Connect_Success
                || stateCode == BleDeviceState.Ble_Connect_Starting
                || stateCode == BleDeviceState.Ble_Connect_Faile)) {
            // While a disconnect is requested, success, start or failure of a connection is not
            // reported; teardown is scheduled instead.
            scheduleDisconnect();
            return;
        }
        // All other states reach the app layer as message 3.
        sendMessage(3, stateCode);
    }

    /**
     * Called through accessConnectAddress. delayMs is reset to 0 here and raised again by
     * switchDeviceType. If BleManager already holds a connection to this address, the method
     * reports success, rebuilds the device for currentDevice's type and posts message 5 without
     * connecting again. Otherwise AutoConnectListener receives the connect outcome.
     */
    private synchronized void connectAddress(String mac) {
        delayMs = 0;

        if (!checkBleEnabled()) return;

        if (BleManager.getInstance().isConnected(mac)) {
            Logger.logError(tag, "重复连接");
            handleState(BleDeviceState.Ble_Connect_Success);

            switchDeviceType(currentDevice.getType());
            //通知设备连接成功
            sendMessage(5, currentDevice);
            return;
        }

        BleManager.getInstance().connect(mac, new AutoConnectListener(this));
    }

    /**
     * Device callbacks are detached first so the device no longer reports values or errors. Then
     * every pending message is dropped, and only message 1 is posted after delayMs.
     */
    final void scheduleDisconnect() {
        if (device != null) {
            device.setErrorCallback(null);
            device.setValueCallback(null);
        }

        //彻底断開链接.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(1, delayMs);
    }

    /**
     * The send helpers drop messages while mHandler is null; only sendMessageDelayed logs that
     * case.
     */
    private void sendEmptyDelayed(int what, int delay) {
        if (mHandler != null)
            mHandler.sendEmptyMessageDelayed(what, delay);
    }


    final void sendMessageDelayed(int what, Object obj, int delay) {
        Message msg = new Message();
        msg.obj = obj;
        msg.what = what;
        if (mHandler != null)
            mHandler.sendMessageDelayed(msg, delay);
        else {
            Logger.logError(tag, "mHandler == null");
        }
    }

    private void sendMessage(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        if (mHandler != null)
            mHandler.sendMessage(msg);
    }


    private void removeMessages(int what) {
        if (mHandler != null)
            mHandler.removeMessages(what);
    }


    /**
     * 根据不同的设备类型,切换通讯协议
     *
     * @param deviceType
     */
    private void switchDeviceType(DeviceType deviceType) {
        // Each call replaces any existing device, even one of the same type.
        this.deviceType = deviceType;
        if (device != null) {
            device.release();
            device = null;
        }

        switch (this.deviceType) {
            case Device_Bl_Scale_TF:
                Logger.logError("连接设备类型", "同方设备");
                device = new TfMeasureJni();
                break;
            case Device_Bl_Scale_NAIO:
                // delayMs is left unchanged for TF devices (0 after connectAddress) and becomes
                // 500 for every other type.
                delayMs = 500;
                Logger.logError("连接设备类型", "变啦普通设备");
                device = new NaioMeasureDevice();
                break;
            case Device_Bl_Scale_AIO:
                delayMs = 500;
                Logger.logError("连接设备类型", "变啦普通设备");
                device = new AioMeasureDevice();
                break;
            case Device_Bl_Scale_NAIO8:
                delayMs = 500;
                Logger.logError("连接设备类型", "变啦8电极设备");
                device = new Bl8MeasureDevice();
                break;
            case Device_Bl_Scale_FOOD:
                delayMs = 500;
                Logger.logError("连接设备类型", "变啦食物秤");
                device = new BlMeasureJni();
                break;
        }
        // The stored user info, new value and error listeners, and the shared command listener are
        // all applied to the new device.
        device.setUserInfo(userInfo.sex, (short) userInfo.age, (short) userInfo.stature);
        device.setValueCallback(new MeasureValueListener(this));
        device.setErrorCallback(new MeasureErrorListener(this));
        device.setCmdCallback(deviceCallback);
    }

}

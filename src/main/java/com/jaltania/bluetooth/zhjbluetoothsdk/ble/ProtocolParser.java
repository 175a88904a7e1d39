/*
 * Turns raw packets from the band into result objects. parse first hands packets with a
 * notification header to BleNotifyDispatcher; otherwise the first byte selects a command handler.
 * Commands whose data spans several packets move the state field into a receiving mode, so later
 * packets that match no command are routed by parseHistoryPacket to the matching sub-parser. One
 * BleDataResult in the result field is shared across calls and carries complete, hasNext and data
 * back to the caller; handlers set it to null for plain acknowledgments. One static instance is
 * used, and reset returns the state machine to idle on connect.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.AppNotice;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Goal;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.DeviceState;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.UserBean;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.CallerLogger;

import java.util.Arrays;

/**
 * 蓝牙协议解析器 - 负责解析蓝牙手环/手表的各种数据包和响应。
 * 支持的功能：设备信息、运动模式、个人信息、历史步数/心率数据、闹钟、计步/心率通知等。
 * 内部使用状态机来处理分包传输的数据。
 */
public class ProtocolParser {
    /**
     * 静态单例实例。
     */
    private static ProtocolParser instance = new ProtocolParser();
    private static final int STATE_IDLE = 0; // 空闲状态
    private static final int STATE_RECEIVING_ALARM = 5; // 接收闹钟数据中
    BleNotifyDispatcher notifyDispatcher; // 通知分发器
    private SleepDataParser sleepParser; // 历史数据解析器（处理 A0 命令响应的历史数据）
    private ActivityParser activityParser; // 活动解析器（处理 A3 命令响应的活动数据）
    private SwitchSettingsParser switchParser; // 开关设置解析器（处理 0x89 通知设置）
    private AlarmParser alarmParser; // 闹钟解析器
    private LongSitParser longSitParser; // 久坐提醒解析器
    private SummaryParser summaryParser; // 目标汇总解析器
    BleDataAdapter dataAdapter; // 数据适配器（处理心电数据）
    HeartRateBloodPressureParser heartRateParser; // 心率历史解析器
    /**
     * Values used by parse: 0 idle, 1 receiving step history (A0), 2 receiving heart-rate history
     * (A1), 3 receiving activity history (A3), 5 receiving alarms (85); any other value makes
     * parseHistoryPacket return an empty result.
     */
    public int state; // 当前状态（空闲、接收中等）

    /**
     * 构造函数，完成所有解析器的初始化。
     */
    public ProtocolParser() {
        this.sleepParser = new SleepDataParser();
        this.activityParser = new ActivityParser();
        new AuxiliaryParser();
        this.switchParser = new SwitchSettingsParser();
        this.alarmParser = new AlarmParser();
        this.heartRateParser = new HeartRateBloodPressureParser();
        this.dataAdapter = new BleDataAdapter();
        this.longSitParser = new LongSitParser();
        this.summaryParser = new SummaryParser();
        this.state = STATE_IDLE;
        this.notifyDispatcher = new BleNotifyDispatcher();
    }

    /**
     * 获取单例实例
     *
     * @return ProtocolParser 单例
     */
    public static ProtocolParser getInstance() {
        return instance;
    }

    /**
     * 构造空结果 - 当解析失败或数据无效时返回一个标记为完成且不再有后续的结果对象，并将状态重置为空闲。
     *
     * @return 空的 BleDataResult 对象
     */
    private BleDataResult createEmptyResult() {
        // complete true with hasNext false tells the caller the exchange is over; data stays
        // unset.
        BleDataResult res = new BleDataResult();
        res.complete = true;
        res.hasNext = false;
        this.state = STATE_IDLE;
        return res;
    }

    /**
     * 解析运动设备基本信息 (命令 0x82)。
     * 从第 3~9 字节提取屏幕亮度、屏幕超时时间、主题、语言、单位、时间格式、摇腕亮屏设置。
     *
     * @param data 原始数据包
     * @return 包含设备运动信息的 DeviceState 对象
     */
    private DeviceState parseSportInfo(byte[] data) {
        DeviceState sportInfo = new DeviceState();
        // Fixed layout after the three-byte header: bytes 3 to 9 hold one setting each, stored as
        // signed bytes without conversion; the packet must be at least 12 bytes long, since index
        // 11 is read.
        byte screenLight = data[3];
        byte screenTime = data[4];
        byte theme = data[5];
        byte language = data[6];
        byte unit = data[7];
        byte timeFormat = data[8];
        byte upHander = data[9];
        byte byte10 = data[10];
        byte byte11 = data[11];
        sportInfo.screenLight = screenLight;
        sportInfo.screenTime = screenTime;
        sportInfo.theme = theme;
        sportInfo.language = language;
        sportInfo.unit = unit;
        sportInfo.timeFormat = timeFormat;
        sportInfo.upHander = upHander;
        return sportInfo;
    }

    /**
     * 解析通知开关信息 (命令 0x89)。
     * 通过 SwitchSettingsParser 将原始字节转换为 AppNotice 对象。
     *
     * @param data 原始数据包
     * @return 通知开关设置对象
     */
    private AppNotice parseNotice(byte[] data) {
        CallerLogger.log("*************解析通知****************");
        return this.switchParser.parseSwitches(data);
    }

    /**
     * 解析电池电量 (命令 0xA7)。
     * 电量值来自第 4 个字节（索引 3），最大取 100。
     *
     * @param data 原始数据包
     * @return 电量百分比，值为 255 时返回 -1
     */
    private int parseBattery(byte[] data) {
        CallerLogger.log("*************解析电量信息****************");
        // Skipping the three header bytes makes parseData[0] equal to data[3]; values above 100
        // are clamped, e.g. 0x78 (120) gives 100 while 0x4B gives 75.
        byte[] parseData = Arrays.copyOfRange(data, 3, data.length);
        int ret = parseData[0];
        if (ret == 255) {
            return -1;
        }
        return Math.min(ret, 100);
    }

    /**
     * 解析自动睡眠设置 (命令 0x88)。
     *
     * @param data 原始数据包
     */
    private void parseAutoSleep(byte[] data) {
        CallerLogger.log("*************解析自动睡眠信息****************");
    }

    /**
     * 解析运动目标信息 (命令 0x87)。
     *
     * @param data 原始数据包
     * @return Goal 对象
     */
    private Goal parseGoal(byte[] data) {
        CallerLogger.log("*************解析目标信息****************");
        return this.summaryParser.parseSummary(data);
    }

    /**
     * 解析用户个人信息 (命令 0x83)。
     *
     * @param data 原始数据包
     * @return UserBean 对象，包含年龄、性别、身高、体重、步幅
     */
    private UserBean parseUserInfo(byte[] data) {
        CallerLogger.log("*************解析个人信息****************");
        UserBean userBean = new UserBean();
        // Layout: data[3] gender, data[4] age, data[5..6] height and data[7..8] weight as two-byte
        // fields decoded by ByteUtils.bytesToIntLittleEndian, data[9] stride; single bytes are
        // taken unsigned.
        userBean.setAge(ByteUtils.unsignedByte(data[4]));
        userBean.setGender(ByteUtils.unsignedByte(data[3]));
        userBean.setHeight(ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(data, 5, 7)));
        userBean.setWeight(ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(data, 7, 9)));
        userBean.setStepDistance(ByteUtils.unsignedByte(data[9]));
        return userBean;
    }

    /**
     * Shared between calls: parse and parseHistoryPacket mutate or replace this one object, so
     * fields a handler leaves untouched keep the values from the previous packet.
     */
    BleDataResult result;

    // 按当前状态处理分包传输的后续数据
    private BleDataResult parseHistoryPacket(byte[] data) {
        // parse may have set the field to null for an acknowledgment, so a continuation packet
        // gets a fresh object here.
        if (this.result == null) {
            this.result = new BleDataResult();
        }
        int currentState = this.state;
        // Each nesting level tests one receiving state; the innermost else covers packets arriving
        // while no transfer is running.
        if (currentState != 1) {
            if (currentState != 2) {
                if (currentState != 3) {
                    if (currentState != STATE_RECEIVING_ALARM) {
                        CallerLogger.log("接收其他的数据");
                        this.result = createEmptyResult();
                    } else {
                        CallerLogger.log("接收闹钟数据");
                        this.result = this.alarmParser.appendAndParseAlarms(data);
                    }
                } else {
                    CallerLogger.log("接收活动历史数据");
                    this.result = this.activityParser.handleActivityPacket(data, this);
                }
            } else {
                CallerLogger.log("接收心率历史数据");
                BleDataResult result = this.heartRateParser.receivePacket(data);
               // A packet that yields no data leaves the previous result in place, and that
               // earlier object is returned again.
               if (result.data != null) {
                   this.result = result;
               }
            }
        } else {
            CallerLogger.log("接收步数历史数据");
            BleDataResult result = this.sleepParser.receivePacket(data);
            this.result = result;
        }
        return this.result;
    }

    /**
     * 重置解析器状态机为空闲状态 (0)。
     */
    public void reset() {
        // Only the state changes; the shared result and the sub-parsers' buffers are left as they
        // are, so a transfer cut off by a disconnect simply stops being routed.
        this.state = STATE_IDLE;
    }

    /**
     * 解析闹钟信息 (命令 0x85) - 创建 BleDataResult 并启动闹钟分包接收状态。
     * 初始将状态设置为接收闹钟数据中 (STATE_RECEIVING_ALARM)。
     *
     * @param data 原始数据包
     * @return 初始的 BleDataResult 对象（hasNext = true）
     */
    private BleDataResult parseAlarm(byte[] data) {
        CallerLogger.log("*************解析闹钟信息****************");
        // The first alarm packet seeds the alarm parser's buffer; state 5 then sends following
        // packets to appendAndParseAlarms through parseHistoryPacket.
        this.alarmParser.resetBuffer(data);
        this.state = STATE_RECEIVING_ALARM;
        BleDataResult res = new BleDataResult();
        res.complete = false;
        // hasNext true with complete false tells the caller more alarm packets are expected.
        res.hasNext = true;
        return res;
    }

    /**
     * 解析从手环接收到的数据主入口。所有接收到的数据都通过此方法进行分发和处理。
     *
     * @param data 从蓝牙收到的原始字节数组
     * @return 解析结果：通知分发结果、BleDataResult 或 null
     */
    public Object parse(byte[] data) {
        // Notification packets bypass the state machine and leave state and result untouched, so
        // they can interleave with a multi-packet transfer; Arrays.copyOf trims the body to 12
        // bytes or pads a shorter packet with zeros.
        if (this.notifyDispatcher.isValidHeader(data)) {
            byte[] bodyData = Arrays.copyOf(data, 12);
            return this.notifyDispatcher.dispatchNotification(bodyData);
        }

        // Masking makes the command byte unsigned: (byte) 0x85 is -123 as a signed byte and 133
        // after & 0xFF, which matches case 0x85.
        int cmd = data[0] & 0xFF;
        // Recreated only when a previous acknowledgment nulled it; otherwise the object from the
        // last call is reused.
        if (this.result == null) {
            this.result = new BleDataResult();
        }

        // Returning null means the packet was an acknowledgment with nothing to deliver; several
        // cases use data[1] to tell a set acknowledgment from a query reply.
        switch (cmd) {
            case 0x85: // 闹钟
                this.result.complete = true;
                // data[1] == 1 marks the reply to a set command; any other value starts an alarm
                // listing.
                if (data[1] == 1) {
                    this.result = null;
                    CallerLogger.log("设置闹钟");
                } else {
                    this.result = this.parseAlarm(data);
                }
                break;

            case 0x86: // 久坐提醒
                // Only data[1] == 5 carries long-sit settings to parse; other replies are
                // acknowledgments.
                if (data[1] == 5) {
                    this.result.complete = true;
                    this.result.data = this.longSitParser.parseLongSit(data);
                } else {
                    this.result = null;
                }
                break;

            case 0x87: // 目标信息
                this.result.complete = true;
                // Here 1 is the set acknowledgment; any other value is parsed as goal data.
                if (data[1] == 1) {
                    this.result = null;
                } else {
                    CallerLogger.log("设置目标信息");
                    this.result.data = this.parseGoal(data);
                }
                break;

            case 0x88: // 自动睡眠
                this.result.complete = true;
                this.result = null;
                if (data[1] == 1) {
                    CallerLogger.log("设置自动睡眠信息");
                } else {
                    this.parseAutoSleep(data);
                }
                break;

            case 0x89: // 通知
                CallerLogger.log("设置通知");
                // data[1] == 4 marks a reply carrying switch states; anything else is an
                // acknowledgment.
                if (data[1] == 4) {
                    this.result.complete = true;
                    this.result.data = this.parseNotice(data);
                } else {
                    this.result = null;
                }
                break;

            case 0x8A: // 发送消息
                this.result = null;
                CallerLogger.log("发送消息");
                break;

            case 0x81: // 设备信息
                // hasNext is not set here, so it keeps whatever an earlier handler left on the
                // shared object.
                this.result.data = this.parseDeviceInfo(data);
                this.result.complete = true;
                break;

            case 0x82: // 运动状态
                // 0x10 marks a reply carrying the settings block; other values are set
                // acknowledgments.
                if (data[1] == 0x10) {
                    this.result.complete = true;
                    this.result.data = this.parseSportInfo(data);
                } else {
                    this.result = null;
                    CallerLogger.log("设置设备状态");
                }
                break;

            case 0x83: // 个人信息
                // The test is the reverse of the neighbouring cases: anything except 1 is parsed
                // as profile data.
                if (data[1] != 1) {
                    this.result.complete = true;
                    this.result.data = this.parseUserInfo(data);
                } else {
                    this.result = null;
                }
                break;

            case 0x84: // 时间
                this.result = null;
                CallerLogger.log("设置时间");
                break;

            case 0x55: // 心电数据
                CallerLogger.log("接收心电数据");
                this.result = null;
                break;

            case 0x90:
                this.result = null;
                break;

            case 0xA0: // 新历史数据（步数）
                // Sub-type 13 is a summary, 2 means no history, 38 begins a step-history transfer;
                // any other value leaves state and result as they were.
                if (data[1] == 13) { // summary
                    this.state = STATE_IDLE;
                    this.result.complete = true;
                    this.result.data = this.sleepParser.parseSummary(data);
                } else if (data[1] == 2) { // 无更多数据
                    CallerLogger.log("无历史数据.....");
                    this.result.complete = true;
                    this.result.hasNext = false;
                    this.state = STATE_IDLE;
                } else if (data[1] == 38) {
                    CallerLogger.log("*************解析A0步数历史数据信息****************");
                    // After beginPacketSequence, state 1 routes following packets through the
                    // default branch to sleepParser.receivePacket.
                    this.sleepParser.beginPacketSequence(data);
                    this.state = 1;
                    this.result.complete = false;
                    this.result.hasNext = true;
                }
                break;

            case 0xA1: // 心率历史
                // 子命令 0x00 07/08：设置参数
                if (data[2] == 0 && data[3] == 7) {
                    this.result = null;
                    CallerLogger.log("设置心率区间");
                    break;
                }
                if (data[2] == 0 && data[3] == 8) {
                    CallerLogger.log("设置心率自动检测开关");
                    this.result.complete = true;
                    // data[4] == 1 reports the automatic check as on; any other value reports it
                    // off, delivered as a Boolean in data.
                    if (data[4] == 1) {
                        this.result.data = true;
                    } else {
                        this.result.data = false;
                    }
                    break;
                }

                if (data[1] == 5) { // 新数据帧
                    this.state = STATE_IDLE;
                    this.result.complete = true;
                    this.result.data = this.heartRateParser.parseCurrentHeartRate(data);
                    break;
                }
                if (data[1] == 2) { // 无更多数据
                    // data[3] 为 3 或 4 表示设置心率检测成功
                    if (data[3] == 3 || data[3] == 4) {
                        this.result.complete = true;
                        CallerLogger.log("设置心率检测成功....");
                        return null;
                    }
                    CallerLogger.log("无历史心率数据.....");
                    this.result.complete = true;
                    this.result.hasNext = false;
                    this.state = STATE_IDLE;
                    return this.result;
                }
                // 心率历史数据开始帧
                CallerLogger.log("解析心率历史数据.....");
                // Any other A1 packet begins a heart-rate history transfer: state 2 sends later
                // packets to heartRateParser.receivePacket, and this method returns directly
                // rather than through the break.
                this.heartRateParser.startReceive(data);
                this.state = 2;
                this.result.complete = false;
                this.result.hasNext = false;
                return this.result;

            case 0xA2: // 心电数据
                CallerLogger.log("心电数据");
                // ECG frames are handed to BleDataAdapter and null is returned to the caller.
                dataAdapter.onDataReceived(data);
                this.result.complete = true;
                this.result = null;
                break;
            case 0xA3: // 活动历史
                // The activity parser builds the result and decides completeness; an incomplete
                // one moves to state 3 so later packets go to handleActivityPacket.
                this.result = activityParser.handleResponse(data);
                CallerLogger.log("是否完成:" + this.result.complete);
                if (!this.result.complete) {
                    this.state = 3;
                } else {
                    this.state = STATE_IDLE;
                }
                break;

            case 0xA7: // 电量
                this.result.complete = true;
                this.result.data = this.parseBattery(data);
                break;

            // Any first byte that is not a known command is treated as a continuation packet of
            // whatever transfer the state says is running.
            default: // 默认：未知命令，尝试作为历史数据分包处理
                this.result = parseHistoryPacket(data);
                break;
        }
        return this.result;
    }

    /**
     * 解析设备基本信息 (命令 0x81) - 包含产品名称、固件版本、MAC 地址。
     *
     * @param data 原始数据包
     * @return 包含设备信息的 BLEDevice 对象
     */
    private BLEDevice parseDeviceInfo(byte[] data) {
        CallerLogger.log("*************解析设备信息****************");
        // Bytes 3 to 10 give an eight-byte name decoded with the platform default charset, bytes
        // 11 and 12 the version, bytes 13 to 18 the address, so the packet needs at least 19
        // bytes.
        byte[] nameBytes = Arrays.copyOfRange(data, 3, 11);
        String name = new String(nameBytes);
        CallerLogger.log("deviceBand:" + name);

        byte[] verBytes = Arrays.copyOfRange(data, 11, 13);
        StringBuilder verBuilder = new StringBuilder();
        int major = verBytes[0];
        int minor = verBytes[1];
        // Both version bytes are shown unsigned, e.g. 0x01 and 0x0A give "1.10".
        verBuilder.append(major & 0xFF).append(".").append(minor & 0xFF);

        StringBuilder addrBuilder = new StringBuilder();
        byte[] addrBytes = Arrays.copyOfRange(data, 13, 19);
        for (int addrByte : addrBytes) {
            int value = addrByte & 0xFF;
            // Pads single-digit values so each byte gives two hex digits, e.g. 0x0A becomes "0A"
            // while 0xB1 stays "B1".
            if (value < 0x10) {
                addrBuilder.append("0");
            }
            addrBuilder.append(Integer.toHexString(value).toUpperCase());
            addrBuilder.append(":");
        }
        // Six bytes always leave a trailing colon, which is removed here, giving the form
        // "0A:B1:..." with five separators.
        addrBuilder.deleteCharAt(addrBuilder.length() - 1);

        BLEDevice device = new BLEDevice();
        device.mDeviceAddress = addrBuilder.toString();
        device.mDeviceProduct = name;
        device.mDeviceVersion = verBuilder.toString();
        return device;
    }
}

/*
 * Collects a multi-packet heart rate and blood pressure record and decodes it into per-interval
 * samples; it also decodes a single current-reading response. startReceive must come first: it
 * clears the packet list, derives the expected packet count from the header and stores the header
 * as packet one. Each receivePacket call appends a packet and, once the count is reached, decodes
 * the whole list. The packets list and dataIndex are the state these calls share.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRate;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRateItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.CalendarUtils;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.CallerLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeartRateBloodPressureParser {

    // 已接收的数据包，收满 dataIndex 个包后开始解析
    List<byte[]> packets = new ArrayList<>();
    int dataIndex = 0;

    public List<HealthHeartRateItem> parsePackets(List<byte[]> packets) {
        return parseHeartRateItems(packets);
    }

    public void startReceive(byte[] data) {
        packets.clear();
        int dataLength = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(data, 1, 3));
        // Rounds the byte length up to whole 20-byte packets, e.g. 45 gives 45/20 + 1 = 3 packets,
        // header included.
        if (dataLength % 20 == 0) {
            dataIndex = dataLength / 20;
        } else {
            dataIndex = dataLength / 20 + 1;
        }
        packets.add(data);
        CallerLogger.log("数据长度:" + dataLength + ",dataIndex:" + dataIndex);
    }

    /**
     * complete is true only on the call that brings the list to exactly dataIndex packets, and
     * that is the only call that sets result.data; hasNext is always true here.
     */
    public BleDataResult receivePacket(byte[] data) {
        packets.add(data);
        CallerLogger.log("receiverHistory:" + packets.size());
        BleDataResult result = new BleDataResult();
        result.complete = packets.size() == dataIndex;
        if (packets.size() == dataIndex) {
            result.data = parsePackets(packets);
        }
        result.hasNext = true;
        return result;
    }

    /**
     * Reads byte 4 as the current heart rate and stamps the result with the current time. The
     * three getTodayYmd values go into ReservedG, ReservedE and ReservedB in that order.
     */
    public HealthHeartRate parseCurrentHeartRate(byte[] responseData) {
        CallerLogger.log("获取当前心率数据");

        int xinlv = (responseData[4] & 0xFF);
        int fz = (responseData[5] & 0xFF);
        int sh = (responseData[6] & 0xFF);
        int xy = (responseData[7] & 0xFF);

        CallerLogger.log("heartValue:" + xinlv + ",fz:" + fz + ",sh:" + sh + ",xy:" + xy);

        int[] ymd = CalendarUtils.getTodayYmd();
        HealthHeartRate heartRate = new HealthHeartRate();
        heartRate.setDate(System.currentTimeMillis());
        heartRate.setReservedG(ymd[0]);
        heartRate.setReservedE(ymd[1]);
        heartRate.setReservedB(ymd[2]);

        // 心率静态值
        heartRate.setSilentHeart(xinlv);
        return heartRate;
    }

    // 将收包解析为心率/血压列表
    private List<HealthHeartRateItem> parseHeartRateItems(List<byte[]> packets) {
        int k = 0;
        byte[] head = packets.get(0);
        int dataSize = packets.size() * 20;
        byte[] allData = new byte[dataSize];
        for (int i = 0; i < packets.size(); i++) {
            byte[] cur = packets.get(i);
            for (int j = 0; j < cur.length && j < 20; j++) {
                allData[i * 20 + j] = cur[j];
            }
        }
        // 头信息
        int length = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(head, 1, 3));
        byte type = head[3];
        // 日期
        int year = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(head, 4, 6));
        byte month = head[6];
        byte day = head[7];

        byte timeStep = head[8]; // 周期标记

        CallerLogger.log("***************心率血压解析数据 length:" + length + ",总条数:" + (length / 20) + ",操作类型:" + (int) type + ",年:" + year + ",月:" + (int) month + ",日:" + (int) day + ",周期:" + (int) timeStep + "********");

        HealthHeartRate healthHeartRate = new HealthHeartRate();
        healthHeartRate.setDate(CalendarUtils.newDate(year, month, day).getTime());
        healthHeartRate.setReservedG(year);
        healthHeartRate.setReservedE(month);
        healthHeartRate.setReservedB(day);

        List<HealthHeartRateItem> items = new ArrayList<>();

        // Allows at most one sample per interval of a 1440-minute day, e.g. a timeStep of 5 allows
        // 288. A zero step, or a step byte above 127 that reads as negative, gives count 0 and an
        // empty list.
        int count = timeStep > 0 ? 1440 / timeStep : 0;
        int i = 9; // 默认数据从第9位开始
        boolean isHeartRate = false;
        int validCount = 0, sum = 0;
        // Stops at the sample limit or the end of the joined buffer, whichever comes first. Each
        // item carries the record's day as its date, not a per-interval time.
        while (i + 4 < allData.length) {
            if (k >= count) {
                break;
            }
            int heartValue = (allData[i] & 0xFF);
            int fz = (allData[i + 1] & 0xFF);
            int ss = (allData[i + 2] & 0xFF);
            int ox = (allData[i + 3] & 0xFF);
            k++;

            HealthHeartRateItem item = new HealthHeartRateItem();
            // 数据间隔
            item.setOffsetMinute(timeStep);
            // 心率值
            item.setHeartRaveValue(heartValue);
            item.setDate(healthHeartRate.getDate());
            // 收缩压
            item.setSs(ss);
            // 舒张压
            item.setFz(fz);
            // 血氧
            item.setOxygen(ox);
            item.setYear(year);
            item.setMonth(month);
            item.setDay(day);
            // Zero heart values count as missing: they move neither the low/high range nor the
            // average, though they still yield an item. The first nonzero value sets both low and
            // high.
            if (heartValue > 0) {
                validCount++;
                sum += heartValue;
                if (!isHeartRate) {
                    healthHeartRate.setHeartRateLow(heartValue);
                    healthHeartRate.setHeartRateHigh(heartValue);
                    isHeartRate = true;
                } else {
                    healthHeartRate.setHeartRateLow(Math.min(heartValue, healthHeartRate.getHeartRateLow()));
                    healthHeartRate.setHeartRateHigh(Math.max(heartValue, healthHeartRate.getHeartRateHigh()));
                }
            }
            // 记录静息心率
            healthHeartRate.setSilentHeart(heartValue);

            items.add(item);
            // 每组四个字节（心率，舒张压，收缩压，血氧）
            i += 4;
        }
        CallerLogger.log("数据 大小 :" + k);
        if (validCount > 0) {
            // Integer average over nonzero values only, e.g. 70, 0 and 75 give 145 / 2 = 72.
            healthHeartRate.setAvgHr(sum / validCount);
        }
        CallerLogger.log("数据 大小 :" + sum + "/" + validCount);
        CallerLogger.log("***************心率血压解析数据完毕*********************");
        return items;
    }

}

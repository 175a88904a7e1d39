/*
 * Parses the device's step and sleep notifications. parseSummary decodes one frame of totals and
 * stamps it with the current date. Detail data arrives as a sequence of packets:
 * beginPacketSequence must receive the first one, which resets the shared packet list and sets
 * expectedPackets from its length field. Each later packet goes to receivePacket, which parses
 * them all once the count is reached. parseSleepPackets joins the packets into 20-byte slots and
 * decodes 2-byte records into parallel lists of step items and sleep items.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthDataItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSport;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.CalendarUtils;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.CallerLogger;
import com.jaltania.bluetooth.zhjbluetoothsdk.util.StringFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SleepDataParser {
    /**
     * Shared by beginPacketSequence and receivePacket, and not reset when a sequence completes.
     */
    List<byte[]> packets = new ArrayList<>();
    int expectedPackets = 0;

    /**
     * Reads three 4-byte little-endian totals at offsets 4, 8 and 12. The date and reserved fields
     * come from the current clock, not from the frame. Arrays.copyOfRange pads with zeros, so a
     * frame shorter than 16 bytes gives smaller totals, while one shorter than 12 throws.
     */
    public HealthSport parseSummary(byte[] oriponNotifyData) {
        byte dataType = oriponNotifyData[3];
        byte[] stepBytes = Arrays.copyOfRange(oriponNotifyData, 4, 8);
        int totalSteps = ByteUtils.bytesToIntLittleEndian(stepBytes);
        byte[] calorieBytes = Arrays.copyOfRange(oriponNotifyData, 8, 12);
        int totalCalories = ByteUtils.bytesToIntLittleEndian(calorieBytes);
        byte[] distanceBytes = Arrays.copyOfRange(oriponNotifyData, 12, 16);
        int totalDistance = ByteUtils.bytesToIntLittleEndian(distanceBytes);
        int[] ymd = CalendarUtils.getTodayYmd();
        HealthSport sport = new HealthSport();
        sport.setTotalCalory(totalCalories);
        sport.setTotalDistance(totalDistance);
        sport.setTotalStepCount(totalSteps);
        sport.setDate(System.currentTimeMillis());
        sport.setReservedF(ymd[0]);
        sport.setReservedB(ymd[1]);
        sport.setReservedA(ymd[2]);
        return sport;
    }

    public void beginPacketSequence(byte[] value) {
        packets.clear();
        // The length field is bytes 1-2, low first; expectedPackets is that length divided by 20
        // and rounded up, so 300 gives 15 and 301 gives 16.
        int dataLength = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(value, 1, 3));
        if (dataLength % 20 == 0) {
            expectedPackets = dataLength / 20;
        } else {
            expectedPackets = dataLength / 20 + 1;
        }
        // The first packet counts toward expectedPackets and also serves as the header for
        // parsing.
        packets.add(value);
        CallerLogger.log("数据长度:" + dataLength + ",dataIndex:" + expectedPackets);
    }

    public BleDataResult receivePacket(byte[] value) {
        packets.add(value);
        BleDataResult result = new BleDataResult();
        // Completion needs an exact size match, so packets that arrive after the count is reached
        // never complete again until beginPacketSequence clears the list.
        boolean isComplete = packets.size() == expectedPackets;
        result.complete = isComplete;
        if (isComplete) {
            // The parsed result replaces this one; if parsing throws, the result comes back with
            // both flags false.
            result = parseSleepPackets(packets);
        } else {
            result.hasNext = true;
        }
        return result;
    }

    private BleDataResult parseSleepPackets(List<byte[]> packets) {
        BleDataResult result = new BleDataResult();
        List<HealthSportItem> sportItems = new ArrayList<>();
        try {
            byte[] header = packets.get(0);
            // Each packet occupies a 20-byte slot, and shorter packets leave zero padding.
            int totalLength = packets.size() * 20;
            byte[] fullData = new byte[totalLength];
            for (int i = 0; i < packets.size(); i++) {
                byte[] packet = packets.get(i);
                for (int j = 0; j < packet.length; j++) {
                    fullData[(i * 20) + j] = packet[j];
                }
            }

            // Header fields of the first packet: length at 1-2, type at 3, year at 4-5 low first,
            // month at 6, day at 7 and period at 8. Month and day are read as signed bytes.
            byte[] lengthBytes = Arrays.copyOfRange(header, 1, 3);
            int length = ByteUtils.bytesToIntLittleEndian(lengthBytes);
            byte dataType = header[3];
            int year = ByteUtils.bytesToIntLittleEndian(Arrays.copyOfRange(header, 4, 6));
            byte month = header[6];
            byte day = header[7];
            byte period = header[8];
            int[] todayYmd = CalendarUtils.getTodayYmd();
            CallerLogger.log("length:" + length);
            CallerLogger.log("total:" + length / 20);
            CallerLogger.log("****************步数睡眠详情数据,type:" + dataType + ",year:" + year + ",month:" + month + ",day:" + day + ",period:" + period + "*************");
            // Every record gets this one date.
            Date date = CalendarUtils.newDate(year, month, day);
            int totalSteps = 0;
            List<HealthDataItem> sleepItems = new ArrayList<>();
            int index = 0;
            int itemIndex = 1;

            // each 2-byte little-endian record: high 4 bits are the type, low 12 bits the value
            while (index + 11 < totalLength && itemIndex < 145) {
                byte[] temp = Arrays.copyOfRange(fullData, index + 9, index + 11);
                // Swaps the pair into high-then-low order before parsing: bytes 44, 1 become
                // 0x012C = 300.
                String binaryStr = Integer.toBinaryString(Integer.parseInt(ByteUtils.bytesToHex(new byte[]{temp[1], temp[0]}), 16));
                // The binary string is parsed as a decimal long only so it can be zero-padded to
                // 16 characters: 300 gives 0000000100101100, so type 0 and value 300.
                String formatStr = StringFormat.format("%016d", Long.parseLong(binaryStr));
                int type = Integer.parseInt(formatStr.substring(0, 4), 2);
                int value = Integer.parseInt(formatStr.substring(4), 2);
                itemIndex++;
                index += 2;
                HealthSportItem sportItem = new HealthSportItem();
                sportItem.setYear(year);
                sportItem.setMonth(month);
                sportItem.setDay(day);
                sportItem.setDate(date.getTime());
                HealthDataItem sleepItem = new HealthDataItem();
                sleepItem.setDate(date.getTime());
                sleepItem.setReservedE(year);
                sleepItem.setReservedB(month);
                sleepItem.setReservedA(day);
                // Type 15 stores the 4 bits just below the type as the sleep count, with reservedC
                // set to 10; 0xF305 gives type 15 and count 3. Other types add their 12-bit value
                // to totalSteps.
                if (type == 15) {
                    int sleepTime = Integer.parseInt(formatStr.substring(4, 8), 2);
                    sleepItem.setCount(sleepTime);
                    sleepItem.setReservedC(10);
                } else {
                    totalSteps += value;
                    sportItem.setStepCount(value);
                }
                // Both lists gain one entry per record, so position i in data and in items refers
                // to the same record; the unused half of each pair keeps its defaults.
                sportItems.add(sportItem);
                sleepItems.add(sleepItem);
            }

            CallerLogger.log("totalStep :" + totalSteps);
            CallerLogger.log("****************步数睡眠解析完毕*************");
            // data holds the HealthSportItem list, and items holds the HealthDataItem list.
            result.data = sportItems;
            result.items = sleepItems;
            result.hasNext = true;
            result.complete = true;
        } catch (Exception e) {
            // On any exception nothing is attached: data and items stay null, and both flags stay
            // false.
            e.printStackTrace();
        }
        return result;
    }
}

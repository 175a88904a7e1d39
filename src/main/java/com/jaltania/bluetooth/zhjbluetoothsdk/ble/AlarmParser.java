/*
 * Decodes the device's alarm list from a response made of 4-byte slots, either directly or after
 * piecing the response together in a fixed 40-byte buffer that resetBuffer starts and
 * appendAndParseAlarms extends.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.Alarm;

import java.util.ArrayList;
import java.util.List;

public class AlarmParser {

    private byte[] data;
    private int length;

    public AlarmParser() {
        this.data = new byte[40];
    }

    /**
     * Slots start at offset 3, and data[1] is read as a byte count, so the slot count is data[1]/4
     * capped by what the array holds; e.g. data[1]=20 in a 15-byte array gives min(5, 3) = 3. A
     * slot of four 0xFF bytes is skipped as empty; otherwise its bytes are flags, hour, minute and
     * type.
     */
    public BleDataResult parseAlarms(byte[] data) {
        List<Alarm> list = new ArrayList<>();
        int available = data.length > 3 ? (data.length - 3) / 4 : 0;
        int count = Math.min(ByteUtils.unsignedByte(data[1]) / 4, available);
        for (int i = 0; i < count; i++) {
            int cmd = (i * 4) + 3;
            if (ByteUtils.unsignedByte(data[cmd]) != 255 || ByteUtils.unsignedByte(data[cmd + 1]) != 255 || ByteUtils.unsignedByte(data[cmd + 2]) != 255 || ByteUtils.unsignedByte(data[cmd + 3]) != 255) {
                Alarm alarm = new Alarm();
                alarm.setAlarmType(ByteUtils.unsignedByte(data[cmd + 3]));
                alarm.setAlarmHour(ByteUtils.unsignedByte(data[cmd + 1]));
                alarm.setAlarmMinute(ByteUtils.unsignedByte(data[cmd + 2]));
                // Flag 0x01 means on with no repeat days set, and 0x0C means on every day. Any
                // other value is split by intToBits: entry 0 gives on/off and entry k sets day
                // k-1.
                if (data[cmd] == 0x01) {
                    alarm.setOn_off(true);
                } else if (data[cmd] == 0x0C) {
                    alarm.setOn_off(true);
                    alarm.setWeekRepeat(new boolean[]{true, true, true, true, true, true, true});
                } else {
                    boolean[] days = new boolean[7];
                    byte onOff = data[cmd];
                    int tempInt = ByteUtils.unsignedByte(onOff);
                    byte[] bb = ByteUtils.intToBits(tempInt);
                    if (bb[0] == 0x01) {
                        alarm.setOn_off(true);
                    } else {
                        alarm.setOn_off(false);
                    }
                    for (int k = 1; k < bb.length; k++) {
                        if (bb[k] == 0) {
                            days[k - 1] = false;
                        } else {
                            days[k - 1] = true;
                        }
                    }
                    alarm.setWeekRepeat(days);
                }
                list.add(alarm);
            }
        }
        BleDataResult result = new BleDataResult();
        result.complete = true;
        result.hasNext = false;
        result.data = list;
        return result;
    }


    /**
     * Starts a new buffer with up to 40 bytes of the first fragment; length marks where appended
     * bytes go.
     */
    public void resetBuffer(byte[] data) {
        int copyLength = Math.min(data.length, this.data.length);
        for (int i = 0; i < copyLength; i++) {
            this.data[i] = data[i];
        }
        length = copyLength;
    }

    /**
     * Writes the fragment after the bytes kept by the last resetBuffer, because length changes
     * only there. Bytes beyond 40 are dropped, and the whole buffer is parsed, which allows at
     * most (40-3)/4 = 9 slots.
     */
    public BleDataResult appendAndParseAlarms(byte[] data) {
        for (int i = 0; i < data.length && length + i < this.data.length; i++) {
            this.data[length + i] = data[i];
        }
        return parseAlarms(this.data);
    }
}

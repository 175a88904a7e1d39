/*
 * Decodes a long-sit setting response. Byte 3 equal to 1 means on, and bytes 4 and 5 are the start
 * and end hours. Byte 6 is split by intToBits, with entry k setting day k-1, and byte 7 gives the
 * interval.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.LongSit;

public class LongSitParser {

    public LongSit parseLongSit(byte[] resData) {
        LongSit longSit = new LongSit();
        if (resData[3] == 0x01) {// 判断是否开启
            longSit.setOnOff(true);
        } else {
            longSit.setOnOff(false);
        }
        longSit.setStartHour(ByteUtils.unsignedByte(resData[4]));
        longSit.setEndHour(ByteUtils.unsignedByte(resData[5]));
        byte week = resData[6];
        boolean[] days = new boolean[7];
        int tempInt = ByteUtils.unsignedByte(week);
        byte[] bb = ByteUtils.intToBits(tempInt);
        for (int i = 1; i < bb.length; i++) {
            if (bb[i] == 0) {
                days[i - 1] = false;
            } else {
                days[i - 1] = true;
            }
        }
        longSit.setWeeks(days);
        // The interval is stored in steps of five, e.g. a byte of 6 gives 30.
        longSit.setInterval(ByteUtils.unsignedByte(resData[7]) * 5);
        return longSit;
    }

}

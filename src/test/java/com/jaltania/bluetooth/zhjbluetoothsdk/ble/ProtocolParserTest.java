/*
 * Feeds ProtocolParser hand-built 20-byte notifications and checks what it reports for a step
 * summary, device information, step and sleep history, and heart-rate history. For the two history
 * tests, one parser instance is kept across packets. The first packet reports complete false, and
 * only the later packet's result is expected to hold the whole list. Multi-byte numbers in these
 * frames are little-endian: 0x39, 0x30 reads as 0x3039, which is 12345.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthDataItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthHeartRateItem;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSport;
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.HealthSportItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProtocolParserTest {

    /** A 20-byte notification as the band sends it, zero-padded. */
    private static byte[] frame(int... values) {
        // Bytes past the given values stay 0, and more than 20 values would overflow the array;
        // the cast keeps the low eight bits, so 0xE8 is stored as -24.
        byte[] bytes = new byte[20];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    @Test
    public void stepSummaryGivesTodaysTotals() {
        // After the header, 0x39 0x30 gives 12345 steps and 0xC8 0x01 gives 456 calories.
        BleDataResult result = (BleDataResult) new ProtocolParser().parse(
                frame(0xA0, 13, 0, 1, 0x39, 0x30, 0, 0, 0xC8, 0x01, 0, 0, 0xD2, 0x1E, 0, 0));

        HealthSport sport = (HealthSport) result.data;
        assertTrue(result.complete);
        assertEquals(12345, sport.getTotalStepCount());
        assertEquals(456, sport.getTotalCalory());
    }

    @Test
    public void deviceInfoGivesTheAddressWithTwoDigitsAByte() {
        // product name (8 bytes), firmware version (2 bytes), then the 6-byte address
        BleDataResult result = (BleDataResult) new ProtocolParser().parse(
                frame(0x81, 0, 0, 'B', 'A', 'N', 'D', 0, 0, 0, 0, 1, 2, 0xC4, 0x0A, 0x5F, 0x01, 0x9B, 0x00));

        BLEDevice device = (BLEDevice) result.data;
        assertTrue(result.complete);
        // Each address byte is printed as two uppercase hex digits in frame order, so 0x0A becomes
        // 0A.
        assertEquals("C4:0A:5F:01:9B:00", device.mDeviceAddress);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void stepAndSleepHistoryOverTwoPacketsSplitsRecordsByType() {
        // One parser is kept so that the second packet continues the first one's history.
        ProtocolParser parser = new ProtocolParser();
        // header: 38 bytes on 2024-03-15, then 2-byte little-endian records (type in the top 4 bits; 15 = sleep)
        BleDataResult first = (BleDataResult) parser.parse(frame(0xA0, 38, 0, 1, 0xE8, 0x07, 3, 15, 10,
                0x64, 0x00, 0xFA, 0x00, 0x00, 0xF3, 0x00, 0xF1, 0x00, 0x04, 0x05));
        assertFalse(first.complete);
        // The record at index 5 spans the two packets: 0x05 ends the first packet and this
        // packet's 0x00 completes it, giving 5 steps.
        BleDataResult last = (BleDataResult) parser.parse(frame(0x00));

        assertTrue(last.complete);
        List<HealthSportItem> steps = (List<HealthSportItem>) last.data;
        List<HealthDataItem> sleep = last.items;
        assertEquals(15, steps.size());
        assertEquals(100, steps.get(0).getStepCount());
        assertEquals(250, steps.get(1).getStepCount());
        // Record 2 is 0x00 0xF3, a sleep record with count 3; it still takes its place in the step
        // list, with 0 steps.
        assertEquals(0, steps.get(2).getStepCount());
        assertEquals(3, sleep.get(2).getCount());
        assertEquals(1, sleep.get(3).getCount());
        // 0x00 0x04 reads as 0x0400, which is 1024 steps.
        assertEquals(1024, steps.get(4).getStepCount());
        assertEquals(5, steps.get(5).getStepCount());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(steps.get(0).getDate());
        assertEquals(2024, day.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so the header's month 3 is compared with
        // Calendar.MARCH.
        assertEquals(Calendar.MARCH, day.get(Calendar.MONTH));
        assertEquals(15, day.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void heartRateHistoryReadsFourByteRecords() {
        ProtocolParser parser = new ProtocolParser();
        // header: 40 bytes, hourly records of heart rate, diastolic, systolic, oxygen
        BleDataResult start = (BleDataResult) parser.parse(frame(0xA1, 40, 0, 1, 0xE8, 0x07, 3, 15, 60,
                72, 80, 120, 98, 65, 75, 115, 97, 0, 0, 0));
        assertFalse(start.complete);
        BleDataResult last = (BleDataResult) parser.parse(frame(0));

        List<HealthHeartRateItem> items = (List<HealthHeartRateItem>) last.data;
        assertEquals(7, items.size());
        HealthHeartRateItem first = items.get(0);
        assertEquals(72, first.getHeartRaveValue());
        assertEquals(80, first.getFz());
        assertEquals(120, first.getSs());
        assertEquals(98, first.getOxygen());
        // The first record's offset equals the header's 60.
        assertEquals(60, first.getOffsetMinute());
        assertEquals(65, items.get(1).getHeartRaveValue());
        assertEquals(115, items.get(1).getSs());
    }
}

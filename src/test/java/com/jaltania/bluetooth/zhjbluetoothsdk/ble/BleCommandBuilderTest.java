/*
 * Checks that buildFrame8(1, 300) yields eight bytes: header, 300 low byte first (0x2C, 0x01),
 * then checksum 87 × 86 + 90 = 7572, whose low byte is 0x94.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class BleCommandBuilderTest {

    @Test
    public void measureSwitchFrameCarriesTheValueLowByteFirstAndAChecksum() {
        // 300 = 0x012C; checksum = (sum of the frame) * 86 + 90
        assertArrayEquals(new byte[]{33, 4, 0, 4, 1, 0x2C, 0x01, (byte) 0x94}, BleCommandBuilder.buildFrame8(1, 300));
    }
}

/*
 * Builds the byte frames written to the device: fixed request arrays, parameter frames filled from
 * int arguments, and time frames taken from the local Calendar. Each builder lays out its bytes
 * with the last slot left zero, then fills that slot with computeChecksum over the whole array, so
 * the zero in its own position adds nothing to the sum. Multi-byte values are written low byte
 * first through ByteUtils.intToBytesReversed. BleNotifyDispatcher compares incoming data against
 * the fixed request arrays, so changing one of them changes which notification it recognizes.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import com.jaltania.bluetooth.zhjbluetoothsdk.util.CallerLogger;

import java.util.Calendar;

public class BleCommandBuilder {
    public static final byte[] PARAM_BLOCK_A = new byte[]{1, 0, 0, -80};
    public static final byte[] PARAM_BLOCK_B = new byte[]{32, 1, 0, 0, 112};
    public static final byte[] PARAM_BLOCK_C = new byte[]{39, 0, 0, 116};

    /**
     * Header 33,4,0,4, then the low byte of n, then n2 as two bytes low first: n2 = 300 gives
     * 44,1. Higher bits of n and n2 are dropped.
     */
    public static byte[] buildFrame8(int n, int n2) {
        byte[] frame = new byte[8];
        frame[0] = 33;
        frame[1] = 4;
        frame[2] = 0;
        frame[3] = 4;
        frame[4] = (byte) n;
        byte[] valueBytes = ByteUtils.intToBytesReversed(n2, 2);
        frame[5] = valueBytes[0];
        frame[6] = valueBytes[1];
        frame[7] = BleCommandBuilder.computeChecksum(frame);
        return frame;
    }
    /**
     * Header 33,5,0 with n at slot 3, n2 low first at 4-5, and the low bytes of n3 and n4 at 6-7,
     * ahead of the checksum.
     */
    public static byte[] buildFrame9(int n, int n2, int n3, int n4) {
        byte[] frame = new byte[9];
        frame[0] = 33;
        frame[1] = 5;
        frame[2] = 0;
        byte[] valueBytes = ByteUtils.intToBytesReversed(n2, 2);
        frame[3] = (byte) n;
        frame[4] = valueBytes[0];
        frame[5] = valueBytes[1];
        frame[6] = (byte) n3;
        frame[7] = (byte) n4;
        frame[8] = BleCommandBuilder.computeChecksum(frame);
        return frame;
    }
    /**
     * The last byte of each fixed request equals computeChecksum of the array with that byte
     * zeroed: here -112+8+2 = -102, and -102*86+90 = -8682, which is 22 modulo 256.
     */
    public static byte[] getPingRequest() {
        return new byte[]{-112, 8, 0, 2, 0, 0, 0, 0, 0, 0, 0, 22};
    }
    /**
     * Requests with the same byte sum share a trailer: battery, reset, heart rate, init and
     * history all sum to -103 and end in -64.
     */
    public static byte[] getBatteryRequest() {
        return new byte[]{-112, 8, 0, 0, 0, 1, 0, 0, 0, 0, 0, -64};
    }
   public static byte[] getStepsRequest() {
        return new byte[]{-112, 8, 0, 0, 0, 3, 0, 0, 0, 0, 0, 108};
    }
    public static byte[] getSleepRequest() {
        return new byte[]{-112, 8, 0, 0, 0, 0, 4, 0, 0, 0, 0, -62};
    }

    public static byte[] getHeartRateRequest() {
        return new byte[]{-112, 8, 0, 0, 0, 0, 0, 1, 0, 0, 0, -64};
    }

    /**
     * Checksums an 11-byte body whose last entry is 0 and appends the result as byte 11, so the
     * result has the same layout and checksum as buildCurrentTimeFrame at the same instant.
     */
    public static byte[] buildTimeFrame() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Low byte first: 2024 gives -24, 7.
        byte[] yearBytes = ByteUtils.intToBytesReversed(year,2);
        // Calendar.MONTH counts from 0, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        CallerLogger.log("year:" + year + ",month:" + month + ",day:" + day + ",hour:" + hourOfDay + ",min:" + minute + ",sencond:" + second);
        byte[] timeFrame = new byte[]{4, 0x08, 0x00, yearBytes[0], yearBytes[1], (byte) month, (byte) day, (byte) hourOfDay, (byte) minute, (byte) second, 0};
        byte checksum = computeChecksum(timeFrame);
        byte[] result = new byte[12];
        System.arraycopy(timeFrame, 0, result, 0, 11);
        result[11] = checksum;
        return result;
    }

    public static byte[] getResetRequest() {
        return new byte[]{-112, 8, 0, 0, 0, 0, 1, 0, 0, 0, 0, -64};
    }

    public static byte[] getOffRequest() {
        return new byte[]{-112, 8, 0, 0, 0, 0, 3, 0, 0, 0, 0, 108};
    }

    public static byte[] getPingRequestAlt() {
        return new byte[]{-112, 8, 0, 0, 0, 0, 2, 0, 0, 0, 0, 22};
    }

    /**
     * Slot 11 is still 0 when computeChecksum runs, so it adds nothing to the sum.
     */
    public static byte[] buildCurrentTimeFrame() {
        Calendar calendar = Calendar.getInstance();
        byte[] frame = new byte[0xC];
        frame[0] = 4;
        frame[1] = 8;
        frame[2] = 0;
        frame[3] = ByteUtils.intToBytesReversed(calendar.get(Calendar.YEAR), 2)[0];
        frame[4] = ByteUtils.intToBytesReversed(calendar.get(Calendar.YEAR), 2)[1];
        frame[5] = ByteUtils.intToByte(calendar.get(Calendar.MONTH) + 1);
        frame[6] = ByteUtils.intToByte(calendar.get(Calendar.DAY_OF_MONTH));
        frame[7] = ByteUtils.intToByte(calendar.get(Calendar.HOUR_OF_DAY));
        frame[8] = ByteUtils.intToByte(calendar.get(Calendar.MINUTE));
        frame[9] = ByteUtils.intToByte(calendar.get(Calendar.SECOND));
        frame[10] = 0;
        frame[11] = BleCommandBuilder.computeChecksum(frame);
        return frame;
    }
    public static byte[] getHistoryRequest() {
        return new byte[]{-112, 8, 0, 0, 1, 0, 0, 0, 0, 0, 0, -64};
    }
    /**
     * Body 38,1,0,n plus checksum; with n = 2 the checksum works out to 32, as traced in
     * computeChecksum.
     */
    public static byte[] buildFrame5(int n) {
        byte[] frame = new byte[5];
        frame[0] = 38;
        frame[1] = 1;
        frame[2] = 0;
        frame[3] = (byte) n;
        frame[4] = BleCommandBuilder.computeChecksum(frame);
        return frame;
    }

    public static byte[] getConfigRequest() {
        return new byte[]{-112, 8, 0, 0, 0, 2, 0, 0, 0, 0, 0, 22};
    }

    /**
     * Same layout as buildFrame9 except the first byte is 32 instead of 33, which also changes the
     * checksum.
     */
    public static byte[] buildFrame9Alt(int n, int n2, int n3, int n4) {
        byte[] frame = new byte[9];
        frame[0] = 32;
        frame[1] = 5;
        frame[2] = 0;
        byte[] valueBytes = ByteUtils.intToBytesReversed(n2, 2);
        frame[3] = (byte) n;
        frame[4] = valueBytes[0];
        frame[5] = valueBytes[1];
        frame[6] = (byte) n3;
        frame[7] = (byte) n4;
        frame[8] = BleCommandBuilder.computeChecksum(frame);
        return frame;
    }
    /**
     * Adds the bytes as signed values, multiplies by 86, adds 90 and keeps the low 8 bits. For
     * buildFrame5(2) the bytes 38,1,0,2,0 sum to 41; 41*86+90 = 3616, and 3616 mod 256 = 32. Int
     * overflow in the sum would not change the low byte that is kept.
     */
    public static byte computeChecksum(byte[] data) {
        int i = 0;
        for (byte b : data) {
            i += b;
        }
        return (byte) ((i * 86) + 90);
    }
    public static byte[] getInitRequest() {
        return new byte[]{-112, 8, 0, 1, 0, 0, 0, 0, 0, 0, 0, -64};
    }
}

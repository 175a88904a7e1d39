/*
 * Converts between ints, bytes, bit arrays and hex text for the frame builders and parsers. Byte
 * order differs by method: intToBytes and bytesToIntAt put the high byte first, while
 * intToBytesReversed and bytesToIntLittleEndian put the low byte first.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

public class ByteUtils {
    /**
     * Keeps the low length bytes of n, high byte first: intToBytes(300, 2) gives 1, 44.
     */
    public static byte[] intToBytes(int n, int length) {
        byte[] bytes = new byte[length];
        int lastIndex = length - 1;
        int index = 0;
        for (int shift = lastIndex; shift >= 0; shift--) {
            bytes[index] = (byte) (n >> (shift * 8));
            index++;
        }
        return bytes;
    }

    /**
     * Null or empty input returns null rather than an empty string; each byte becomes two
     * lowercase hex digits.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                int unsigned = bytes[i] & 255;
                String hexString = Integer.toHexString(unsigned);
                if (hexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexString);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Reads the bytes last to first into a hex string and parses it, so {16, 39} gives 0x2710 =
     * 10000. Empty input gives 0, and four bytes whose last byte has its top bit set wrap negative
     * through the int cast.
     */
    public static int bytesToIntLittleEndian(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = bytes.length - 1; i >= 0; i--) {
            int unsigned = bytes[i] & 255;
            String hexString = Integer.toHexString(unsigned);
            if (hexString.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hexString);
        }
        return stringBuilder.length() == 0 ? 0 : (int) Long.parseLong(stringBuilder.toString(), 16);
    }

    /**
     * High byte first from offset: {1, 44} with offset 0 and count 2 gives 300.
     */
    public static int bytesToIntAt(byte[] bytes, int offset, int count) {
        int value = 0;
        for (int remaining = count - 1; remaining >= 0; remaining--) {
            value = (value << 8) | (bytes[offset] & 255);
            offset++;
        }
        return value;
    }


    /**
     * Like bytesToHex, but every pair is followed by a space, including the last.
     */
    public static String bytesToSpacedHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                int unsigned = bytes[i] & 255;
                String hexString = Integer.toHexString(unsigned);
                if (hexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexString);
                sb.append(" ");
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * intToBytesReversed(2024, 2) gives -24, 7.
     */
    public static byte[] intToBytesReversed(int n, int size) {
        byte[] bytes = intToBytes(n, size);
        int length = bytes.length;
        byte[] reversed = new byte[length];
        for (int index = 0; index < length; index++) {
            reversed[index] = bytes[bytes.length - 1 - index];
        }
        return reversed;
    }

    /**
     * Least significant bit first: 5 gives 1,0,1,0,0,0,0,0. Only the low 8 bits of n are used.
     */
    public static byte[] intToBits(int n) {
        byte b = (byte) n;
        byte[] bits = new byte[8];
        int i = 0;
        while (i <= 7) {
            bits[i] = (byte) (b & 1);
            i++;
            b = (byte) (b >> 1);
        }
        return bits;
    }

    /**
     * -1 becomes 255.
     */
    public static int unsignedByte(byte b) {
        return b < 0 ? b + 256 : b;
    }

    public static byte intToByte(int n) {
        return (byte) (n & 255);
    }
}

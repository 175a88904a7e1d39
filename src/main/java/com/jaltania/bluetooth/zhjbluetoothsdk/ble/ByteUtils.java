package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

public class ByteUtils {
    public static byte[] intToBytes(int n, int i) {
        byte[] bytes = new byte[i];
        int i2 = i - 1;
        int i3 = 0;
        for (int i4 = i2; i4 >= 0; i4--) {
            bytes[i3] = (byte) (n >> (i4 * 8));
            i3++;
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                int i2 = bytes[i] & 255;
                String hexString = Integer.toHexString(i2);
                if (hexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(hexString);
            }
            return sb.toString();
        }
        return null;
    }

    public static int bytesToIntLittleEndian(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = bytes.length - 1; i >= 0; i--) {
            int i2 = bytes[i] & 255;
            String hexString = Integer.toHexString(i2);
            if (hexString.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hexString);
        }
        return stringBuilder.length() == 0 ? 0 : (int) Long.parseLong(stringBuilder.toString(), 16);
    }

    public static int bytesToIntAt(byte[] bytes, int i, int i2) {
        int i3 = 0;
        for (int i4 = i2 - 1; i4 >= 0; i4--) {
            i3 = (i3 << 8) | (bytes[i] & 255);
            i++;
        }
        return i3;
    }


    public static String bytesToSpacedHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                int i2 = bytes[i] & 255;
                String hexString = Integer.toHexString(i2);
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

    public static byte[] intToBytesReversed(int n, int i) {
        byte[] bytes = intToBytes(n, i);
        int length = bytes.length;
        byte[] reversed = new byte[length];
        for (int i2 = 0; i2 < length; i2++) {
            reversed[i2] = bytes[bytes.length - 1 - i2];
        }
        return reversed;
    }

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

    public static int unsignedByte(byte b) {
        return b < 0 ? b + 256 : b;
    }

    public static byte intToByte(int n) {
        return (byte) (n & 255);
    }
}

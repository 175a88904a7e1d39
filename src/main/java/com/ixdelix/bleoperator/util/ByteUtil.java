/*
 * Formats bytes as uppercase two-digit hex for logs, so {10, -1} gives "0A FF"; trim drops the
 * trailing space.
 */
package com.ixdelix.bleoperator.util;

public class ByteUtil {

    public static String bytesToString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02X ", b & 0xFF));
        }
        return builder.toString().trim();
    }
}

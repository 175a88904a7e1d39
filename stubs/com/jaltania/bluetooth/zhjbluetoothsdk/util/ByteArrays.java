// Stand-in for the wristband SDK's ByteArrays (not in the tree): copies a notification into a fixed-size frame.
package com.jaltania.bluetooth.zhjbluetoothsdk.util;

public class ByteArrays {
    public static void copyBytes(byte[] source, byte[] target) {
        if (source != null) {
            System.arraycopy(source, 0, target, 0, Math.min(source.length, target.length));
        }
    }
}

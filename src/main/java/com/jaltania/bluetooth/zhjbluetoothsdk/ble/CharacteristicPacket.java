/*
 * Holds one pending write: the target characteristic, the bytes, a completion callback and an
 * integer flag, built through create.
 */
package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Arrays;

/**
 * 蓝牙发送包数据
 */
public class CharacteristicPacket {
    public BluetoothGattCharacteristic characteristic;
    public byte[] value;
    public WriteCallback callback;
    public int flag;

    private CharacteristicPacket(BluetoothGattCharacteristic characteristic, byte[] value) {
        this.characteristic = characteristic;
        this.value = value;
    }

    private CharacteristicPacket(BluetoothGattCharacteristic characteristic, byte[] value, WriteCallback callback, int flag) {
        this(characteristic, value);
        this.callback = callback;
        this.flag = flag;
    }

    public static CharacteristicPacket create(BluetoothGattCharacteristic characteristic, byte[] value, WriteCallback callback, int flag) {
        return new CharacteristicPacket(characteristic, value, callback, flag);
    }

    /**
     * Equality looks only at the value bytes, through Arrays.equals. Packets with the same bytes
     * are equal even when their characteristics, callbacks or flags differ, and two null values
     * also match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        CharacteristicPacket characteristicPacket = (CharacteristicPacket) obj;
        return Arrays.equals(characteristicPacket.value, value);
    }

    /**
     * Shows the flag and the value as spaced hex, or "is null" when there is no value.
     */
    @Override
    public String toString() {
        return "flag:" + flag + ",value:" + (value == null ? "is null" : ByteUtils.bytesToSpacedHex(value));
    }
}

package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * BLE 相关的 UUID 常量与特征获取工具。
 * 管理主服务和备用服务的特征 UUID（通知、写入、客户端配置等），
 * 并提供启用/禁用特征通知以及获取写入特征的静态方法。
 */
public class BleUuids {

    /**
     * 主服务 UUID：设备的主要 GATT 服务，用于普通数据通信。
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");

    /**
     * 通知特征 UUID：从设备/手环发送数据到手机时使用。
     */
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    /**
     * 客户端特征配置描述符 UUID：用于启用或禁用特征通知。
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * 写入特征 UUID：手机发送数据到手环/手表时使用。
     */
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    /**
     * 备用服务 UUID。
     */
    public static final UUID SECONDARY_SERVICE_UUID = UUID.fromString("0000ef00-0000-1000-8000-00805f9b34fb");

    private static final UUID SECONDARY_WRITE_UUID = UUID.fromString("0000ef02-0000-1000-8000-00805f9b34fb");

    /**
     * 备用通知特征 UUID。
     */
    public static final UUID SECONDARY_NOTIFY_UUID = UUID.fromString("0000ef01-0000-1000-8000-00805f9b34fb");

    /**
     * 获取主服务中用于写入的特征（BluetoothGattCharacteristic）。
     *
     * @param gatt 已连接并发现服务的 BluetoothGatt
     * @return 写入特征对象，如果不存在返回 null
     */
    public static BluetoothGattCharacteristic getWriteCharacteristic(BluetoothGatt gatt) {
        return findCharacteristic(gatt, SERVICE_UUID, WRITE_CHARACTERISTIC_UUID);
    }

    /**
     * 启用或禁用主服务通知特征的通知。
     *
     * @param gatt    BluetoothGatt
     * @param enabled true 表示启用通知，false 表示禁用
     * @return 操作是否成功
     */
    public static boolean enableNotification(BluetoothGatt gatt, boolean enabled) {
        return setNotify(gatt, SERVICE_UUID, NOTIFY_CHARACTERISTIC_UUID, enabled);
    }

    /**
     * 启用或禁用备用服务通知特征的通知。
     *
     * @param gatt    BluetoothGatt
     * @param enabled true 表示启用通知，false 表示禁用
     * @return 操作是否成功
     */
    public static boolean enableSecondaryNotification(BluetoothGatt gatt, boolean enabled) {
        return setNotify(gatt, SECONDARY_SERVICE_UUID, SECONDARY_NOTIFY_UUID, enabled);
    }

    /**
     * 设置指定服务和特征的通知状态。
     * 启用通知需要向 CCCD（客户端特征配置描述符）写入值。
     *
     * @param gatt         BluetoothGatt 实例
     * @param serviceUuid  服务 UUID
     * @param charUuid     特征 UUID
     * @param enabled      true 启用通知，false 禁用
     * @return 操作是否成功
     */
    private static boolean setNotify(BluetoothGatt gatt, UUID serviceUuid, UUID charUuid, boolean enabled) {
        if (gatt == null) return false;
        BluetoothGattCharacteristic characteristic = findCharacteristic(gatt, serviceUuid, charUuid);
        if (characteristic == null) return false;
        int charaProp = characteristic.getProperties();
        if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
            boolean notificationSet = gatt.setCharacteristicNotification(characteristic, enabled);
            String stringBuilder = "uuid:" + charUuid + ",enable:" + enabled + ",setCharacteristicNotification:" + notificationSet;
            if (notificationSet) {
                if (charUuid.equals(characteristic.getUuid())) {
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
                    descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    return gatt.writeDescriptor(descriptor);
                }
            }
        }
        return false;
    }

    /**
     * 根据服务 UUID 和特征 UUID 从 GATT 对象中查找 BluetoothGattCharacteristic。
     *
     * @param gatt       BluetoothGatt 实例
     * @param serviceUuid 服务 UUID
     * @param charUuid    特征 UUID
     * @return 找到的特征，未找到返回 null
     */
    private static BluetoothGattCharacteristic findCharacteristic(BluetoothGatt gatt, UUID serviceUuid, UUID charUuid) {
        if (gatt == null) return null;
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service != null) {
            return service.getCharacteristic(charUuid);
        }
        return null;
    }
}

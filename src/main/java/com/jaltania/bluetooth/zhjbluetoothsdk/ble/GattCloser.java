package com.jaltania.bluetooth.zhjbluetoothsdk.ble;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.lang.reflect.Method;

/**
 * GATT 关闭/刷新工具类。
 * 提供以下功能：
 * - isScreenOn()：判断屏幕是否点亮
 * - refreshGatt()：通过反射调用 BluetoothGatt 内部的 refresh 方法清理缓存
 * - isDfuMode()：判断已连接的 GATT 是否包含目标服务（升级模式）
 */
public class GattCloser {

    public GattCloser() {
    }

    /**
     * 判断屏幕是否真正点亮（API 20+ 使用 isInteractive，否则使用 isScreenOn）。
     * 如果 PowerManager 不可用，则默认返回 true。
     *
     * @return true 屏幕亮着，false 屏幕已熄灭
     */
    public static boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) BleHelper.appContext.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) return true;
        return Build.VERSION.SDK_INT >= 20 ? powerManager.isInteractive() : powerManager.isScreenOn();
    }

    /**
     * 通过反射调用 BluetoothGatt 的隐藏 refresh() 方法，清除缓存的 GATT 服务表。
     * 调用失败时忽略异常。
     *
     * @param gatt 要刷新的 BluetoothGatt 实例
     */
    public static void refreshGatt(BluetoothGatt gatt) {
        try {
            Method refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                refresh.invoke(gatt);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 判断当前 GATT 连接是否包含 BleConnectionManager.TARGET_UUID 指定的服务。
     *
     * @param gatt BluetoothGatt 实例
     * @return true 表示存在目标服务，false 表示不存在
     */
    public static boolean isDfuMode(BluetoothGatt gatt) {
        return gatt.getService(BleConnectionManager.TARGET_UUID) != null;
    }
}

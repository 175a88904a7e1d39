/*
 * Maps advertised scale names to device types and fills shared static UUID lists with the GATT
 * service, notify, write and device-information UUIDs for one chosen type. Callers pick the type
 * either directly with configureByType or from a name through configureByName. The lists then hold
 * that type's UUIDs until the next configure call replaces them. The same five names appear in
 * deviceNames, typeFromName and matchesDevice, so adding a device means editing each of these as
 * well as the configureByType switch.
 */
package com.ixdelix.bleoperator.connect.uuid;

import com.ixdelix.bleoperator.api.enums.DeviceType;
import com.ixdelix.bleoperator.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class UuidConfig {

    /**
     * Reverse of typeFromName, from type to advertised name. It is filled once by the static block
     * and read by getDeviceName.
     */
    public static HashMap<DeviceType, String> deviceNames = new HashMap<>();
    /**
     * These lists are global mutable state rewritten by every configureByType call. Each holds at
     * most one UUID afterwards, and readers see whichever type was configured last.
     */
    public static ArrayList<UUID> serviceUuids = new ArrayList<>();
    public static ArrayList<UUID> writeServiceUuids = new ArrayList<>();
    public static ArrayList<UUID> notifyUuids = new ArrayList<>();
    public static ArrayList<UUID> writeUuids = new ArrayList<>();
    public static ArrayList<UUID> deviceInfoServiceUuids = new ArrayList<>();
    public static ArrayList<UUID> serialNumberUuids = new ArrayList<>();

    static {
        deviceNames.put(DeviceType.Device_Bl_Scale_TF, "VScale");
        deviceNames.put(DeviceType.Device_Bl_Scale_NAIO8, "IXDELIX8FAT");
        deviceNames.put(DeviceType.Device_Bl_Scale_NAIO, "IXDELIX");
        deviceNames.put(DeviceType.Device_Bl_Scale_FOOD, "SenHe-BLE");
        deviceNames.put(DeviceType.Device_Bl_Scale_AIO, "BIANLAAIO");
    }

    public static void configureByName(String deviceName) {
        Logger.logError("uuid config", "deviceName" + deviceName);
        // A null or unknown name maps to null, and switching on a null enum in configureByType
        // throws NullPointerException. That happens after the lists were cleared, so they are left
        // empty.
        configureByType(typeFromName(deviceName));
    }

    /**
     * Exact, case-sensitive match: "IXDELIX8FAT" gives Device_Bl_Scale_NAIO8, while "ixdelix" or
     * "IXDELIX-1" gives null.
     */
    public static DeviceType typeFromName(String deviceName) {
        if (deviceName == null) {
            return null;
        }

        switch (deviceName) {
            case "VScale":
                return DeviceType.Device_Bl_Scale_TF;
            case "IXDELIX":
                return DeviceType.Device_Bl_Scale_NAIO;
            case "IXDELIX8FAT":
                return DeviceType.Device_Bl_Scale_NAIO8;
            case "SenHe-BLE":
                return DeviceType.Device_Bl_Scale_FOOD;
            case "BIANLAAIO":
                return DeviceType.Device_Bl_Scale_AIO;
            default:
                return null;
        }
    }

    public static void configureByType(DeviceType deviceType) {
        Logger.logError("uuid config", "deviceType" + deviceType);
        // Clearing before the switch keeps each list limited to the chosen type's UUIDs, so
        // nothing carries over from an earlier configuration.
        serviceUuids.clear();
        writeServiceUuids.clear();
        notifyUuids.clear();
        writeUuids.clear();
        deviceInfoServiceUuids.clear();
        serialNumberUuids.clear();

        switch (deviceType) {
            // NAIO8 writes through a different service (ffe5) from the one it notifies on (ffe0).
            case Device_Bl_Scale_NAIO8:
                serviceUuids.add(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
                writeServiceUuids.add(UUID.fromString("0000ffe5-0000-1000-8000-00805f9b34fb"));
                notifyUuids.add(UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb"));
                writeUuids.add(UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb"));
                break;
            // These three types share one service (fff0) for both notify and write, with
            // notifications on fff1 and writes on fff2.
            case Device_Bl_Scale_NAIO:
            case Device_Bl_Scale_AIO:
            case Device_Bl_Scale_FOOD:
                serviceUuids.add(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                writeServiceUuids.add(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                notifyUuids.add(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                writeUuids.add(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
                break;
            // Only this branch fills the device-information service (0x180A) and serial-number
            // characteristic (0x2A25) lists. The other branches leave them empty.
            case Device_Bl_Scale_TF:
                serviceUuids.add(UUID.fromString("f433bd80-75b8-11e2-97d9-0002a5d5c51b"));
                writeServiceUuids.add(UUID.fromString("f433bd80-75b8-11e2-97d9-0002a5d5c51b"));
                notifyUuids.add(UUID.fromString("1a2ea400-75b9-11e2-be05-0002a5d5c51b"));
                writeUuids.add(UUID.fromString("29f11080-75b9-11e2-8bf6-0002a5d5c51b"));
                deviceInfoServiceUuids.add(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"));
                serialNumberUuids.add(UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb"));
                break;
            default:
                serviceUuids.add(UUID.fromString("00000000-0000-0000-0000-00000000000"));
                notifyUuids.add(UUID.fromString("00000000-0000-0000-0000-00000000000"));
                writeUuids.add(UUID.fromString("00000000-0000-0000-0000-00000000000"));
                deviceInfoServiceUuids.add(UUID.fromString("00000000-0000-0000-0000-00000000000"));
                serialNumberUuids.add(UUID.fromString("00000000-0000-0000-0000-00000000000"));
        }
    }


    /**
     * Returns null for any type not in deviceNames, including null.
     */
    public static String getDeviceName(DeviceType deviceType) {
        return deviceNames.get(deviceType);
    }

    /**
     * 判断搜索到的设备广播名字是否属于所需的设备类型
     * 匹配设备
     */
    public static boolean matchesDevice(String name, ArrayList<DeviceType> types) {
        // Either argument null gives false. Otherwise the name must exactly equal one of the five
        // known names and its type must be in the wanted list. For example, "VScale" with
        // [Device_Bl_Scale_TF] gives true, but with [Device_Bl_Scale_FOOD] it gives false.
        if (name != null && types != null) {
            if (name.equals("IXDELIX") && types.contains(DeviceType.Device_Bl_Scale_NAIO)) {
                return true;
            }

            if (name.equals("BIANLAAIO") && types.contains(DeviceType.Device_Bl_Scale_AIO)) {
                return true;
            }

            if (name.equals("IXDELIX8FAT") && types.contains(DeviceType.Device_Bl_Scale_NAIO8)) {
                return true;
            }

            if (name.equals("VScale") && types.contains(DeviceType.Device_Bl_Scale_TF)) {
                return true;
            }

            if (name.equals("SenHe-BLE") && types.contains(DeviceType.Device_Bl_Scale_FOOD)) {
                return true;
            }
        }

        return false;
    }
}

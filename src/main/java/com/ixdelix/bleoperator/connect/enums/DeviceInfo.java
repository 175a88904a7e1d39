package com.ixdelix.bleoperator.connect.enums;

/**
 * 设备信息类型（扫描到设备时不附带）
 */
public enum DeviceInfo {
}

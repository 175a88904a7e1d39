package com.ixdelix.bleoperator.device.ixdelix;

/**
 * 变啦普通秤：与一体秤同一协议（协议层模式 0）
 */
public class NaioMeasureDevice extends AioMeasureDevice {
}

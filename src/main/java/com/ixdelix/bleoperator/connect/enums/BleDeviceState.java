package com.ixdelix.bleoperator.connect.enums;

/**
 * 蓝牙状态
 */
public enum BleDeviceState {

    Ble_Not_Support,//不支持蓝牙4.0

    Ble_Disable,//蓝牙未打开

    Ble_Search_Starting,//开始搜索

    Ble_Search_Stop,//主动停止搜索

    Ble_Search_Finshed,//搜索完成

    Ble_Connect_Starting,//开始连接

    Ble_Connect_Success,//连接成功

    Ble_Connect_Faile,//连接失败

    Ble_Connect_Lost,//连接丢失

    Ble_DisConnectting,//正在断开

    Ble_DisConnected//已断开
}

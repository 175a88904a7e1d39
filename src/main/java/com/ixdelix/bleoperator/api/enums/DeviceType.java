package com.ixdelix.bleoperator.api.enums;

/**
 * 可搜索的设备类型
 */
public enum DeviceType {

    Device_Bl_Scale_TF,//同方体脂秤

    Device_Bl_Scale_NAIO,//变啦普通秤

    Device_Bl_Scale_AIO,//变啦一体秤

    Device_Bl_Scale_NAIO8,//变啦八电秤

    Device_Bl_Scale_FOOD//变啦食物秤
}

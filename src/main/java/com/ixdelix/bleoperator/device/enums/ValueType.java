/*
 * Kinds of measured value reported through MeasureValueCallback. AioMeasureHandler emits
 * Value_Bl_Stable with a ScaleBean, Value_Bl_Stable_Origin with a BlOriginBean, and
 * Value_Bl_Instable.
 */
package com.ixdelix.bleoperator.device.enums;

public enum ValueType {

    Value_Bl_Stable,//变啦稳定数据

    Value_Bl_Instable,//变啦不稳定数据

    Value_Bl_Stable_Origin,//变啦稳定的原始数据

    Value_Bl_MotherBaby,//母婴模式

    Value_TF_Stable,//同方稳定数据

    Value_TF_Instable,//同方不稳定数据

    Value_Bl_Food_Stable,

    Value_Bl_Food_Instable,

    //8电极
    Value_Bl8_Instable_Weight,

    Value_Bl8_Stable_Weight,

    Value_Bl8_Scale_Origin,

    Value_Bl8_Res_progress,

    Value_Bl8_Eight_Res_Result,

    Value_Bl8_Four_Res_Result
}
